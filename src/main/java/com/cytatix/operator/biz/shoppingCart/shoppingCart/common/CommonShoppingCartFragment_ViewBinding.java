/*
 * Binds the fragment's view fields to the views of its inflated layout, and wires the filter row's
 * click to onViewClicked; unbind undoes this. Each lookup is required, so a layout missing one of
 * these ids fails at bind time instead of leaving a null field.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonShoppingCartFragment_ViewBinding implements Unbinder {
    private CommonShoppingCartFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View filterView;

    @UiThread
    public CommonShoppingCartFragment_ViewBinding(final CommonShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
        target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        filterView = view;
        // The debouncing listener ignores rapid repeated taps instead of forwarding each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonShoppingCartFragment target = this.target;
        if (target == null) {
            // A second unbind is an error, since the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.llFilter = null;
        target.tvFilter = null;
        target.rlFilter = null;
        target.tvProductCount = null;
        target.line = null;

        // Removing the listener drops the fragment reference held by the anonymous listener.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
