/*
 * Connects SupplierDetailActivity's view fields and its onViewClicked handler to views found in a
 * source view tree, then releases them in unbind. The constructor looks up each id, casts it when
 * the activity has a typed field for it, and stores it on the target. For the seven clickable ids
 * it attaches a debouncing listener that forwards to target.onViewClicked, and it keeps each of
 * those views in its own field. unbind clears the target's fields, removes those listeners and
 * drops the references. A second call to unbind throws.
 */
package com.cytatix.operator.biz.supplier.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SupplierDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; unbind uses its null state to detect a second
   * call.
   */
  private SupplierDetailActivity target;

  /**
   * This and the next six fields keep the clickable views so unbind can remove their listeners;
   * sji_balance and tv_finance_flow have no field in the activity, so these are the only
   * references to them.
   */
  private View viewSupplierPhone;

  private View viewNearDeal;

  private View viewClearDebt;

  private View viewOrderDebt;

  private View viewClosingCost;

  private View viewFinanceFlow;

  private View viewBalance;

  @UiThread
  public SupplierDetailActivity_ViewBinding(final SupplierDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the binding in the error raised when the id is missing or the
    // view has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    // The phone view is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_supplier_phone, "field 'tvSupplierPhone' and method 'onViewClicked'");
    target.tvSupplierPhone = Utils.castView(view, R.id.tv_supplier_phone, "field 'tvSupplierPhone'", TextView.class);
    viewSupplierPhone = view;
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tvTurnover'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvOrderDebt = Utils.findRequiredViewAsType(source, R.id.tv_order_debt, "field 'tvOrderDebt'", TextView.class);
    target.tvTotalDebt = Utils.findRequiredViewAsType(source, R.id.tv_total_debt, "field 'tvTotalDebt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sji_near_deal, "field 'sjiNearDeal' and method 'onViewClicked'");
    target.sjiNearDeal = Utils.castView(view, R.id.sji_near_deal, "field 'sjiNearDeal'", SettingJumpItem.class);
    viewNearDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_debt, "field 'tvClearDebt' and method 'onViewClicked'");
    target.tvClearDebt = Utils.castView(view, R.id.tv_clear_debt, "field 'tvClearDebt'", TextView.class);
    viewClearDebt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTurnover = Utils.findRequiredViewAsType(source, R.id.ll_turnover, "field 'llTurnover'", LinearLayout.class);
    // viewLine is declared as a plain View, so it is stored without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sji_order_debt, "field 'sjiOrderDebt' and method 'onViewClicked'");
    target.sjiOrderDebt = Utils.castView(view, R.id.sji_order_debt, "field 'sjiOrderDebt'", SettingJumpItem.class);
    viewOrderDebt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_closing_cost, "field 'sjiClosingCost' and method 'onViewClicked'");
    target.sjiClosingCost = Utils.castView(view, R.id.sji_closing_cost, "field 'sjiClosingCost'", SettingJumpItem.class);
    viewClosingCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.sji_balance, "method 'onViewClicked'");
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also bound for its click alone; onViewClicked opens the finance flow screen for it.
    view = Utils.findRequiredView(source, R.id.tv_finance_flow, "method 'onViewClicked'");
    viewFinanceFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled below, before the target's view fields are
    // cleared.
    SupplierDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first, so that any later unbind fails at the check above.
    this.target = null;

    // Clearing these fields leaves the activity holding no references to the views.
    target.topBar = null;
    target.tvSupplierName = null;
    target.tvSupplierPhone = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.llUserInfo = null;
    target.tvTurnover = null;
    target.tvOrderCount = null;
    target.tvBalance = null;
    target.tvOrderDebt = null;
    target.tvTotalDebt = null;
    target.sjiNearDeal = null;
    target.tvClearDebt = null;
    target.llTurnover = null;
    target.viewLine = null;
    target.llMoney = null;
    target.llBottom = null;
    target.sjiOrderDebt = null;
    target.sjiClosingCost = null;

    // Each listener holds the target, so removing it stops the views from keeping the activity
    // reachable.
    viewSupplierPhone.setOnClickListener(null);
    viewSupplierPhone = null;
    viewNearDeal.setOnClickListener(null);
    viewNearDeal = null;
    viewClearDebt.setOnClickListener(null);
    viewClearDebt = null;
    viewOrderDebt.setOnClickListener(null);
    viewOrderDebt = null;
    viewClosingCost.setOnClickListener(null);
    viewClosingCost = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewFinanceFlow.setOnClickListener(null);
    viewFinanceFlow = null;
  }
}
