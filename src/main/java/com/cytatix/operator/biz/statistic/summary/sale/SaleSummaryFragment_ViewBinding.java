/*
 * Connects SaleSummaryFragment's tvNoData and rvSummary fields to views in the fragment layout on
 * construction. unbind nulls them and may run only once per binding.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SaleSummaryFragment_ViewBinding implements Unbinder {
  private SaleSummaryFragment target;

  @UiThread
  public SaleSummaryFragment_ViewBinding(SaleSummaryFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view has the wrong class.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleSummaryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.rvSummary = null;
  }
}
