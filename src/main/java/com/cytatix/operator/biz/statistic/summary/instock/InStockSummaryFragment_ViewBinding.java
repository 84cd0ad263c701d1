/*
 * Connects the summary fragment's list field and no-data field to views under a given root, and
 * clears both on unbind.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class InStockSummaryFragment_ViewBinding implements Unbinder {
  private InStockSummaryFragment target;

  @UiThread
  public InStockSummaryFragment_ViewBinding(InStockSummaryFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or the view has another class.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InStockSummaryFragment target = this.target;
    // Unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.rvSummary = null;
  }
}
