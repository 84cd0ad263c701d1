/*
 * Connects TransactionFlowFragment's @BindView fields to views in an inflated layout. The
 * constructor looks up each of the 25 ids in the source view and assigns the view, cast to the
 * field's declared type. unbind sets the same 25 fields back to null and drops its reference to
 * the fragment. The fragment therefore has usable view fields only between these two calls, and a
 * binding can be cleared only once.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment until unbind. Once it is null, the binding counts as cleared.
 */
public class TransactionFlowFragment_ViewBinding implements Unbinder {
  private TransactionFlowFragment target;

  /**
   * Each lookup uses Butter Knife's findRequiredViewAsType, which throws an exception naming the
   * field when the id is missing from the layout or the view has another type. A layout change
   * that drops any of these ids therefore fails at bind time.
   */
  @UiThread
  public TransactionFlowFragment_ViewBinding(TransactionFlowFragment target, View source) {
    this.target = target;

    target.tvCurrentPeriodDebt = Utils.findRequiredViewAsType(source, R.id.tv_current_period_debt, "field 'tvCurrentPeriodDebt'", NumberTextView.class);
    target.tvDateStartDebt = Utils.findRequiredViewAsType(source, R.id.tv_date_start_debt, "field 'tvDateStartDebt'", NumberTextView.class);
    target.tvDateEndDebt = Utils.findRequiredViewAsType(source, R.id.tv_date_end_debt, "field 'tvDateEndDebt'", NumberTextView.class);
    target.llSummary = Utils.findRequiredViewAsType(source, R.id.ll_summary, "field 'llSummary'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    // The list and its load-more wrapper that the fragment's initData and initListeners configure.
    target.rvReconciliation = Utils.findRequiredViewAsType(source, R.id.rv_reconciliation, "field 'rvReconciliation'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvReceivable = Utils.findRequiredViewAsType(source, R.id.tv_receivable, "field 'tvReceivable'", NumberTextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", NumberTextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", NumberTextView.class);
    target.tvCurrentPeriodDebtText = Utils.findRequiredViewAsType(source, R.id.tv_current_period_debt_text, "field 'tvCurrentPeriodDebtText'", TextView.class);
    target.tvDateStartDebtText = Utils.findRequiredViewAsType(source, R.id.tv_date_start_debt_text, "field 'tvDateStartDebtText'", TextView.class);
    target.tvDateEndDebtText = Utils.findRequiredViewAsType(source, R.id.tv_date_end_debt_text, "field 'tvDateEndDebtText'", TextView.class);
    target.ivCorpLogo = Utils.findRequiredViewAsType(source, R.id.iv_corp_logo, "field 'ivCorpLogo'", ImageView.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayout.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of nulling the
   * fields again. Afterwards every bound field is null, so a callback that reaches the fragment
   * later, such as a load result, finds null views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransactionFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment no longer holds views from the
    // destroyed layout.
    target.tvCurrentPeriodDebt = null;
    target.tvDateStartDebt = null;
    target.tvDateEndDebt = null;
    target.llSummary = null;
    target.tvDate = null;
    target.ivDate = null;
    target.llDate = null;
    target.tvSort = null;
    target.llSort = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.rvReconciliation = null;
    target.refreshLayout = null;
    target.llData = null;
    target.tvNoData = null;
    target.tvReceivable = null;
    target.tvReceived = null;
    target.tvDebt = null;
    target.tvCurrentPeriodDebtText = null;
    target.tvDateStartDebtText = null;
    target.tvDateEndDebtText = null;
    target.ivCorpLogo = null;
    target.llGuide = null;
    target.tvGuide = null;
  }
}
