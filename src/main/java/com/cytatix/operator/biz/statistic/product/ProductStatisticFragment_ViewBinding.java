/*
 * Finds the fragment's five view fields by id in the given root view and assigns them, and unbind
 * sets them back to null. Butterknife's findRequiredViewAsType throws when a view is missing or
 * has the wrong type, so the layout must contain all five ids.
 */
package com.cytatix.operator.biz.statistic.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.HistoryView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductStatisticFragment_ViewBinding implements Unbinder {
  private ProductStatisticFragment target;

  @UiThread
  public ProductStatisticFragment_ViewBinding(ProductStatisticFragment target, View source) {
    // Kept so unbind can find the fragment whose fields it must clear.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProductRank = Utils.findRequiredViewAsType(source, R.id.rv_product_rank, "field 'rvProductRank'", RecyclerView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'historyView'", HistoryView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStatisticFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvProductRank = null;
    target.llData = null;
    target.historyView = null;
    target.ivEmpty = null;
  }
}
