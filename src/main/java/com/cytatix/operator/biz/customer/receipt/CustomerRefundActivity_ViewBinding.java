/*
 * Connects CustomerRefundActivity's fields to views found by id in a source view. Taps on five
 * views (history icon, store item, remark row, pay type row and close icon) are routed to the
 * activity's onViewClicked. The constructor looks up each view and throws if one is missing or of
 * the wrong type. unbind reverses all of this and may run only once.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class CustomerRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private CustomerRefundActivity target;

  /**
   * Kept only so unbind can remove the listener. The remark, pay type and close views have no
   * field on the activity, so the matching fields below are the only handles to them here.
   */
  private View viewIvHistory;

  private View viewSjiStore;

  private View viewIvClose;

  private View viewLlRemark;

  private View viewLlPayTypeName;

  /**
   * Must run on the UI thread. The description string passed to each lookup names the field or
   * method in the exception thrown when a required view is absent.
   */
  @UiThread
  public CustomerRefundActivity_ViewBinding(final CustomerRefundActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", SuperEditText.class);
    target.etGive = Utils.findRequiredViewAsType(source, R.id.et_give, "field 'etGive'", SuperEditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The history icon is both a field and a click target, so it is found once, cast into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is released,
    // then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llReceiptHint = Utils.findRequiredViewAsType(source, R.id.ll_receipt_hint, "field 'llReceiptHint'", LinearLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The store item follows the same pattern: one lookup feeds both the sjiStore field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sji_store, "field 'sjiStore' and method 'onViewClicked'");
    target.sjiStore = Utils.castView(view, R.id.sji_store, "field 'sjiStore'", SettingJumpItem.class);
    viewSjiStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMaxHint = Utils.findRequiredViewAsType(source, R.id.tv_max_hint, "field 'tvMaxHint'", TextView.class);
    target.tvRealCharge = Utils.findRequiredViewAsType(source, R.id.tv_real_charge, "field 'tvRealCharge'", TextView.class);
    target.tvGiveCharge = Utils.findRequiredViewAsType(source, R.id.tv_give_charge, "field 'tvGiveCharge'", TextView.class);
    target.tvRefundTotal = Utils.findRequiredViewAsType(source, R.id.tv_refund_total, "field 'tvRefundTotal'", TextView.class);
    target.lyMaxTip = Utils.findRequiredViewAsType(source, R.id.ly_max_tip, "field 'lyMaxTip'", RelativeLayout.class);
    // The remark, pay type and close views only need the click handler, so they are looked up
    // without a cast and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    viewLlPayTypeName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CustomerRefundActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the view fields stops the activity from holding views after unbinding.
    target.topBar = null;
    target.tvCustomerName = null;
    target.tvPayTypeName = null;
    target.etMoney = null;
    target.etGive = null;
    target.tvRemark = null;
    target.ivHistory = null;
    target.llBalance = null;
    target.tvBalance = null;
    target.llReceiptHint = null;
    target.tvStore = null;
    target.sjiStore = null;
    target.tvMaxHint = null;
    target.tvRealCharge = null;
    target.tvGiveCharge = null;
    target.tvRefundTotal = null;
    target.lyMaxTip = null;

    // Each anonymous listener captured the activity, so removing them means these views no longer
    // reference it.
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewSjiStore.setOnClickListener(null);
    viewSjiStore = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
    viewLlPayTypeName.setOnClickListener(null);
    viewLlPayTypeName = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
