/*
 * Connects seven clickable views of ProductSettingActivity to its onViewClick method and detaches
 * them again. The constructor looks up each view by id in the given root, keeps a reference and
 * installs a debouncing listener that forwards the clicked view. unbind removes the same seven
 * listeners and drops every reference, so the views no longer hold the activity.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ProductSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null marks the binding as released.
     */
    private ProductSettingActivity target;

    private View userDefinedAttributeView;

    private View productCategoryView;

    private View productSpecView;

    private View defaultUnitRuleView;

    private View questionView;

    private View batchDateView;

    private View batchNumberView;

    /**
     * Runs on the UI thread. Utils.findRequiredView throws when an id is missing from source, with
     * the description in its message, so the layout must contain all seven views.
     */
    @UiThread
    public ProductSettingActivity_ViewBinding(ProductSettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sji_user_defined_attribute, "method 'onViewClick'");
        userDefinedAttributeView = view;
        // The debouncing listener ignores clicks that arrive too quickly after a previous one,
        // then passes the view to onViewClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_product_category, "method 'onViewClick'");
        productCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_product_spec, "method 'onViewClick'");
        productSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sji_default_unit_rule, "method 'onViewClick'");
        defaultUnitRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClick'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_batch_date, "method 'onViewClick'");
        batchDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_batch_number, "method 'onViewClick'");
        batchNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSettingActivity target = this.target;
        // A second unbind fails loudly instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // activity stops calling into it.
        userDefinedAttributeView.setOnClickListener(null);
        userDefinedAttributeView = null;
        productCategoryView.setOnClickListener(null);
        productCategoryView = null;
        productSpecView.setOnClickListener(null);
        productSpecView = null;
        defaultUnitRuleView.setOnClickListener(null);
        defaultUnitRuleView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        batchDateView.setOnClickListener(null);
        batchDateView = null;
        batchNumberView.setOnClickListener(null);
        batchNumberView = null;
    }
}
