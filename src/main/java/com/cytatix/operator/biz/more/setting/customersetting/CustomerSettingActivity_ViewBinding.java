/*
 * Connects CustomerSettingActivity's fields to the views in its layout and sends clicks on the
 * four setting rows to onViewClicked. The constructor looks up and casts each view by id and
 * stores it in the activity. It keeps the clickable rows so that unbind can later clear the fields
 * and detach the listeners.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerSettingActivity_ViewBinding implements Unbinder {
  private CustomerSettingActivity target;

  /**
   * These four row views are kept only so that unbind can remove their click listeners.
   */
  private View addCustomerView;

  private View defaultCustomerView;

  private View customerTagView;

  private View debtCalculateView;

  @UiThread
  public CustomerSettingActivity_ViewBinding(final CustomerSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    view = Utils.findRequiredView(source, R.id.sji_add_customer, "field 'sjiAddCustomer' and method 'onViewClicked'");
    target.sjiAddCustomer = Utils.castView(view, R.id.sji_add_customer, "field 'sjiAddCustomer'", SettingJumpItem.class);
    addCustomerView = view;
    // Each of the four rows gets its own debouncing listener that forwards the clicked view.
    // onViewClicked then tells the rows apart by id, so a quick double tap opens only one dialog
    // or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_default_customer, "field 'sjiDefaultCustomer' and method 'onViewClicked'");
    target.sjiDefaultCustomer = Utils.castView(view, R.id.sji_default_customer, "field 'sjiDefaultCustomer'", SettingJumpItem.class);
    defaultCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scCustomerBalance = Utils.findRequiredViewAsType(source, R.id.sc_customer_balance, "field 'scCustomerBalance'", SwitchCompat.class);
    target.scCustomerFinance = Utils.findRequiredViewAsType(source, R.id.sc_customer_finance, "field 'scCustomerFinance'", SwitchCompat.class);
    target.scCustomerClearDebt = Utils.findRequiredViewAsType(source, R.id.sc_customer_clear_debt, "field 'scCustomerClearDebt'", SwitchCompat.class);
    target.rlCustomerBalance = Utils.findRequiredViewAsType(source, R.id.rl_customer_balance, "field 'rlCustomerBalance'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sji_customer_tag, "field 'sjiCustomerTag' and method 'onViewClicked'");
    target.sjiCustomerTag = Utils.castView(view, R.id.sji_customer_tag, "field 'sjiCustomerTag'", SettingJumpItem.class);
    customerTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_debt_calculate, "field 'sjiDebtCalculate' and method 'onViewClicked'");
    target.sjiDebtCalculate = Utils.castView(view, R.id.sji_debt_calculate, "field 'sjiDebtCalculate'", SettingJumpItem.class);
    debtCalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSettingActivity target = this.target;
    // A second call throws instead of running on with cleared fields, so unbind must be called
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.sjiAddCustomer = null;
    target.sjiDefaultCustomer = null;
    target.scCustomerBalance = null;
    target.scCustomerFinance = null;
    target.scCustomerClearDebt = null;
    target.rlCustomerBalance = null;
    target.sjiCustomerTag = null;
    target.sjiDebtCalculate = null;

    // Removing the listeners drops their reference to the activity held through target.
    addCustomerView.setOnClickListener(null);
    addCustomerView = null;
    defaultCustomerView.setOnClickListener(null);
    defaultCustomerView = null;
    customerTagView.setOnClickListener(null);
    customerTagView = null;
    debtCalculateView.setOnClickListener(null);
    debtCalculateView = null;
  }
}
