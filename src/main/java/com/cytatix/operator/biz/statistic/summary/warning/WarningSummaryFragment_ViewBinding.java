/*
 * Looks up the fragment's two views by id and writes them into its fields, then clears them again
 * on unbind. findRequiredViewAsType fails when a view is missing from the layout or has the wrong
 * type.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class WarningSummaryFragment_ViewBinding implements Unbinder {
  private WarningSummaryFragment target;
  
  @UiThread
  public WarningSummaryFragment_ViewBinding(WarningSummaryFragment target, View source) {
    this.target = target;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvSummary = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'rvSummary'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    WarningSummaryFragment target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvNoData = null;
    target.rvSummary = null;
    
  }
}
