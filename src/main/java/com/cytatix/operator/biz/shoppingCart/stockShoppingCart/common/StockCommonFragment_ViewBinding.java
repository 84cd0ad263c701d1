/*
 * Binds the fragment's view fields to views in its inflated layout and wires the sort bar's click
 * to onViewClicked. The constructor looks up each view by id and fails if one is missing or of
 * another type. unbind reverses this: it nulls every field and detaches the click listener. unbind
 * works only once per binding.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.view.View;
import android.widget.LinearLayout;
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

public class StockCommonFragment_ViewBinding implements Unbinder {

  private StockCommonFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View sortView;

  @UiThread
  public StockCommonFragment_ViewBinding(final StockCommonFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
        "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout,
        "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout,
        "field 'appBarLayout'", AppBarLayout.class);
    // A single lookup serves both the llSort field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    sortView = view;
    // The debouncing listener ignores taps that come too soon after a previous one, so a quick
    // double tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvSortNum = Utils.findRequiredViewAsType(source, R.id.tv_sort_num,
        "field 'tvSortNum'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockCommonFragment target = this.target;
    // target also serves as the bound flag. It is null after the first unbind, so a second call
    // fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.llSort = null;
    target.tvSortNum = null;
    target.tvSort = null;

    sortView.setOnClickListener(null);
    sortView = null;
  }
}
