/*
 * Links the activity's twelve @BindView fields to views found by id under a given root view, and
 * sets them back to null on unbind. The constructor fills every field; unbind works only once per
 * binding.
 */
package com.cytatix.operator.biz.customer.debtflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DebtFlowActivity_ViewBinding implements Unbinder {
  private DebtFlowActivity target;

  /**
   * Each lookup uses the required, typed form, and the quoted field description names the field in
   * the failure message when a view is missing or has the wrong type. The target is kept so that
   * unbind can clear the same activity later.
   */
  @UiThread
  public DebtFlowActivity_ViewBinding(DebtFlowActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SimpleActionBar.class);
    target.rvDebtFlow = Utils.findRequiredViewAsType(source, R.id.rv_debt_flow, "field 'rvDebtFlow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlCalendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rlCalendar'", RelativeLayout.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvTotalReceivable = Utils.findRequiredViewAsType(source, R.id.tv_total_receivable, "field 'tvTotalReceivable'", TextView.class);
    target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtFlowActivity target = this.target;
    // this.target is set to null before the fields are cleared, so a second unbind call throws
    // IllegalStateException instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields are set to null, so the activity no longer refers to the views after
    // unbinding.
    target.actionBar = null;
    target.rvDebtFlow = null;
    target.refreshLayout = null;
    target.rlCalendar = null;
    target.tvSingle = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvTotalReceivable = null;
    target.tvTotalDebt = null;
    target.tvNoData = null;
    target.llData = null;
    target.tvTitle1 = null;
  }
}
