/*
 * Connects RebateClearDebtActivity's view fields and its onViewClicked handler to the views under
 * a given root. The constructor looks up each view by id and casts it into the activity's
 * package-visible fields. Clicks on tv_type, tv_remark, tv_save, iv_arrow and iv_remark go through
 * debouncing listeners to onViewClicked. unbind undoes all of this and fails if called twice.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public class RebateClearDebtActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind uses that to detect the repeat.
     */
    private RebateClearDebtActivity target;

    /**
     * These view references are kept separately so that unbind can still detach the listeners
     * after the activity's fields have been nulled.
     */
    private View viewTvType;

    private View viewTvRemark;

    private View viewTvSave;

    private View viewIvArrow;

    private View viewIvRemark;

    @UiThread
    public RebateClearDebtActivity_ViewBinding(final RebateClearDebtActivity target, View source) {
        this.target = target;

        View view;
        // The description string only serves the exception message that is raised when the id is
        // missing from the layout or has the wrong type.
        target.tvNameAndCompany = Utils.findRequiredViewAsType(source, R.id.tv_name_and_company, "field 'tvNameAndCompany'", TextView.class);
        target.tvtRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'tvtRebateMoney'", NumberTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap is not
        // normally delivered twice to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", NumberEditTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
        target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        viewTvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The arrow has no field on the activity, only the click binding, so this reference is the
        // one place it is held.
        view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onViewClicked'");
        viewIvArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remark icon is bound the same way as the arrow: click handler only, no field.
        view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onViewClicked'");
        viewIvRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the fields can still be cleared after
        // this.target is set to null.
        RebateClearDebtActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNameAndCompany = null;
        target.tvtRebateMoney = null;
        target.tvType = null;
        target.etMoney = null;
        target.tvRemark = null;
        target.tvSave = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvRemark.setOnClickListener(null);
        viewTvRemark = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
        viewIvArrow.setOnClickListener(null);
        viewIvArrow = null;
        viewIvRemark.setOnClickListener(null);
        viewIvRemark = null;
    }
}
