/*
 * Wires BalanceFlowActivity's nine annotated view fields to views found under a root view, and
 * clears them again. The constructor must run before the activity uses any of those fields. unbind
 * works once per binding; a second call throws.
 */
package com.cytatix.operator.biz.customer.balance;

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

/**
 * Looks up each bound view in source by id and assigns it to the activity's fields. unbind()
 * undoes this by nulling them.
 */
public class BalanceFlowActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity. It becomes null after unbind, which marks the
   * binding as used.
   */
  private BalanceFlowActivity target;

  @UiThread
  public BalanceFlowActivity_ViewBinding(BalanceFlowActivity target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required variant, which throws when the id is not found under
    // source. The quoted field name is used in that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'actionBar'", SimpleActionBar.class);
    target.rvBalanceFlow = Utils.findRequiredViewAsType(source, R.id.rv_balance_flow, "field 'rvBalanceFlow'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'tvTotalExpense'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.actionBar = null;
    target.rvBalanceFlow = null;
    target.refreshLayout = null;
    target.rlFilter = null;
    target.tvTotalIncome = null;
    target.tvTotalExpense = null;
    target.tvNoData = null;
    target.llData = null;
    target.llSummary = null;
  }
}
