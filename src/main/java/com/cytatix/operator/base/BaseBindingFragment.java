/*
 * Fragment base for view-binding screens. The final createContentView inflates the view through
 * the subclass's createBinding and returns its root. After the host activity is created, the hooks
 * beforeInitViews, initViews and initListeners run in that order. If the inherited inflateFailed
 * flag is set, the fragment closes its host and shows a toast instead. onDestroyView clears the
 * binding, so it is null between view destruction and the next inflation.
 */
package com.cytatix.operator.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding版本Fragment的基类。
 */

public abstract class BaseBindingFragment<R extends ViewBinding> extends BaseFragment {

    /**
     * Assigned only in onActivityCreated when inflation succeeded, so it is null inside
     * createBinding.
     */
    protected Activity activity;
    protected R binding;

    @Override
    protected boolean usesButterKnife() {
        // Binding does not need ButterKnife.
        return false;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container, savedInstanceState);

        return binding.getRoot();
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!inflateFailed) {
            activity = getActivity();

            beforeInitViews();
            initViews();
            initListeners();
        } else {
            // The host activity is finished rather than just this fragment, and the hooks are
            // never called.
            getActivity().finish();
            showToastMessage("inflate xml error!");
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    protected void beforeInitViews() {
        // Override this method to prepare before initViews.
    }

    protected abstract void initViews();

    protected void initListeners() {
        // Override this method to set listeners.
    }

    protected abstract R createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
