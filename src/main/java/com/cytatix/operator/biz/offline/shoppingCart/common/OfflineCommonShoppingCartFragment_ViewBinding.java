/*
 * The constructor finds each required view in the source view, assigns it to the fragment's fields
 * and wires ll_filter to onViewClicked. unbind reverses each step and may run only once.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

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

/**
 * Binds the fragment's views and the filter click. unbind() clears all of it.
 */
public class OfflineCommonShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private OfflineCommonShoppingCartFragment target;

  private View filterView;

  @UiThread
  public OfflineCommonShoppingCartFragment_ViewBinding(OfflineCommonShoppingCartFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view id is absent or of another type, so the layout must
    // contain every one of these views.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_filter is kept in filterView as well, so that unbind() can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterView = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    OfflineCommonShoppingCartFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.rlFilter = null;
    target.tvProductCount = null;
    target.line = null;

    // The listener is removed through the stored view, because llFilter on the fragment is already
    // null at this point.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
