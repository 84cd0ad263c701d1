/*
 * Fragment for the deliver print settings screen, built on BaseMvpBindingFragment. It inflates
 * ActivityDeliverPrintSettingBinding and gives the base class an injected
 * DeliverPrintSettingPresenter.
 */
package com.cytatix.operator.biz.print.deliver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import javax.inject.Inject;

public final class DeliverPrintFragment extends BaseMvpBindingFragment<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter> implements BaseView {
    /**
     * Filled in by injection. It must be set before createPresenter runs, or that method throws an
     * uninitialized-property exception.
     */
    @Inject
    public DeliverPrintSettingPresenter deliverPrintSettingPresenter;

    @Override
    protected void initViews() {
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    protected ActivityDeliverPrintSettingBinding createBinding(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The container is passed only for layout params. attachToParent is false, so the inflater
        // does not add the view to it.
        ActivityDeliverPrintSettingBinding inflate = ActivityDeliverPrintSettingBinding.inflate(layoutInflater, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "ActivityDeliverPrintSett…flater, container, false)");
        return inflate;
    }

    @Override
    protected DeliverPrintSettingPresenter createPresenter() {
        DeliverPrintSettingPresenter presenter = this.deliverPrintSettingPresenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deliverPrintSettingPresenter");
        // This line is never reached. It only ends the method in place of a return.
        throw null;
    }

    private HashMap cache;

    /**
     * A null cache is left alone; otherwise its entries are removed.
     */
    public void clearCache() {
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown so the cache is emptied each time the view is destroyed.
        clearCache();
    }
}
