/*
 * Connects the fragment's four view fields to views in its inflated layout and clears them again
 * on unbind. The constructor looks up each id in source with findRequiredViewAsType, which
 * requires the view to be present and of the given type. unbind nulls the fragment's fields and
 * its own reference, so the views are not kept after the fragment's view goes away.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.HistoryView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesmanStatisticFragment_ViewBinding implements Unbinder {
  private SalesmanStatisticFragment target;

  @UiThread
  public SalesmanStatisticFragment_ViewBinding(SalesmanStatisticFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvSalesmanRank = Utils.findRequiredViewAsType(source, R.id.rv_salesman_rank, "field 'rvSalesmanRank'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesmanStatisticFragment target = this.target;
    // A second unbind throws. Because target is cleared first, the fields can be released only
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSalesmanRank = null;
    target.historyView = null;
    target.ivEmpty = null;
  }
}
