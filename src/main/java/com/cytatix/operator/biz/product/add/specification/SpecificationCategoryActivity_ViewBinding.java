/*
 * Binds the activity's annotated fields to views found in the given root, and routes clicks on
 * search, exit-search, preview and save to target.onViewClicked through debouncing listeners.
 * unbind undoes this by clearing the fields and detaching the listeners, and a second call throws.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SpecificationCategoryActivity_ViewBinding implements Unbinder {

    private SpecificationCategoryActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the target's
     * fields are cleared.
     */
    private View viewIvSearch;
    private View viewTvSave;
    private View viewIvExitSearch;
    private View viewTvPreview;

    @UiThread
    public SpecificationCategoryActivity_ViewBinding(final SpecificationCategoryActivity target,
            View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if a view is missing or of the wrong type, so the layout
        // must contain every id bound here.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
        target.rvSpecificationCategory = Utils.findRequiredViewAsType(source, R.id.rv_specification_category,
                "field 'rvSpecificationCategory'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_exit_search, "field 'ivExitSearch' and method 'onViewClicked'");
        target.ivExitSearch = Utils.castView(view, R.id.iv_exit_search, "field 'ivExitSearch'", ImageView.class);
        viewIvExitSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'",
                ClearableEditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvTopHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'tvTopHint'", TextView.class);
        target.lyConfirmWrap = Utils.findRequiredViewAsType(source, R.id.ly_confirm_wrap, "field 'lyConfirmWrap'",
                LinearLayout.class);
        target.lySaveWrap = Utils.findRequiredViewAsType(source, R.id.ly_save_wrap, "field 'lySaveWrap'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onViewClicked'");
        target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        viewTvPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Save has no field in the activity, so only its click is wired.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecificationCategoryActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that this binding stops referencing the
        // activity.
        this.target = null;

        target.topBar = null;
        target.rvSpecificationCategory = null;
        target.ivSearch = null;
        target.ivExitSearch = null;
        target.cetSearch = null;
        target.llSearch = null;
        target.tvEmpty = null;
        target.tvTopHint = null;
        target.lyConfirmWrap = null;
        target.lySaveWrap = null;
        target.tvPreview = null;

        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewIvExitSearch.setOnClickListener(null);
        viewIvExitSearch = null;
        viewTvPreview.setOnClickListener(null);
        viewTvPreview = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
