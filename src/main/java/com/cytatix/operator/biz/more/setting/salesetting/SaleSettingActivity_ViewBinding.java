/*
 * Binds the views of a SaleSettingActivity layout to the activity's fields and sends clicks on
 * eight views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * id under the given root view and fails if a view is missing or has the wrong type. It also keeps
 * its own reference to every view that gets a listener. unbind undoes this once: it nulls the
 * activity's view fields, detaches each listener and drops the kept references. A second call
 * throws.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SaleSettingActivity_ViewBinding implements Unbinder {
  private SaleSettingActivity target;

  /**
   * Each view* field holds a view that was given a click listener, so unbind can clear that
   * listener later. The activity's own fields are nulled first and cannot be used for this.
   */
  private View viewTvDefaultQty;

  private View viewSjScanType;

  private View viewLlScanCustomerPaymentCode;

  private View viewLlGeneratePaymentCode;

  /**
   * This view and the three below are bound only for their clicks. The activity has no field for
   * them, so these references are the only way unbind can reach them.
   */
  private View viewSjiUserDefinedPrice;

  private View viewIvDefaultQty;

  private View viewSjiSpecPlaceOrder;

  private View viewSjiReceiveMoneyWay;

  /**
   * Every listener passes the tapped view to target.onViewClicked, which has to tell the views
   * apart by id. DebouncingOnClickListener ignores a click that arrives while an earlier one is
   * still being handled, so a fast double tap fires once.
   */
  @UiThread
  public SaleSettingActivity_ViewBinding(final SaleSettingActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    // This view needs both a typed field and a listener. It is looked up untyped first and cast
    // second, and the description names both uses so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.tv_default_qty, "field 'tvDefaultQty' and method 'onViewClicked'");
    target.tvDefaultQty = Utils.castView(view, R.id.tv_default_qty, "field 'tvDefaultQty'", TextView.class);
    viewTvDefaultQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbLastPrice = Utils.findRequiredViewAsType(source, R.id.tb_last_price, "field 'tbLastPrice'", SwitchCompat.class);
    target.tbEqReceivable = Utils.findRequiredViewAsType(source, R.id.tb_eq_receivable, "field 'tbEqReceivable'", SwitchCompat.class);
    target.llEqReceivable = Utils.findRequiredViewAsType(source, R.id.ll_eq_receivable, "field 'llEqReceivable'", LinearLayout.class);
    target.llDefaultQty = Utils.findRequiredViewAsType(source, R.id.ll_default_qty, "field 'llDefaultQty'", LinearLayout.class);
    target.tvEqReceivable = Utils.findRequiredViewAsType(source, R.id.tv_eq_receivable, "field 'tvEqReceivable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sj_scan_type, "field 'sjScanType' and method 'onViewClicked'");
    target.sjScanType = Utils.castView(view, R.id.sj_scan_type, "field 'sjScanType'", SettingJumpItem.class);
    viewSjScanType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scStockWarning = Utils.findRequiredViewAsType(source, R.id.sc_stock_warning, "field 'scStockWarning'", SwitchCompat.class);
    target.tbLimitedPrice = Utils.findRequiredViewAsType(source, R.id.tb_limited_price, "field 'tbLimitedPrice'", SwitchCompat.class);
    target.tbLastPriceOverCost = Utils.findRequiredViewAsType(source, R.id.tb_last_price_over_cost, "field 'tbLastPriceOverCost'", SwitchCompat.class);
    target.tbLastPriceUnit = Utils.findRequiredViewAsType(source, R.id.tb_last_price_unit, "field 'tbLastPriceUnit'", SwitchCompat.class);
    target.llLimitedPrice = Utils.findRequiredViewAsType(source, R.id.ll_limited_price, "field 'llLimitedPrice'", LinearLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.llLastPriceOverCost = Utils.findRequiredViewAsType(source, R.id.ll_last_price_over_cost, "field 'llLastPriceOverCost'", LinearLayout.class);
    target.llLastPriceUnit = Utils.findRequiredViewAsType(source, R.id.ll_last_price_unit, "field 'llLastPriceUnit'", LinearLayout.class);
    target.tbOpenScanCodePayment = Utils.findRequiredViewAsType(source, R.id.tb_open_scan_code_payment, "field 'tbOpenScanCodePayment'", SwitchCompat.class);
    target.cbScanCustomerPaymentCode = Utils.findRequiredViewAsType(source, R.id.cb_scan_customer_payment_code, "field 'cbScanCustomerPaymentCode'", CheckBox.class);
    target.cbGeneratePaymentCode = Utils.findRequiredViewAsType(source, R.id.cb_generate_payment_code, "field 'cbGeneratePaymentCode'", CheckBox.class);
    target.llOpenScanCodePayment = Utils.findRequiredViewAsType(source, R.id.ll_open_scan_code_payment, "field 'llOpenScanCodePayment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_customer_payment_code, "field 'llScanCustomerPaymentCode' and method 'onViewClicked'");
    target.llScanCustomerPaymentCode = Utils.castView(view, R.id.ll_scan_customer_payment_code, "field 'llScanCustomerPaymentCode'", LinearLayout.class);
    viewLlScanCustomerPaymentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_generate_payment_code, "field 'llGeneratePaymentCode' and method 'onViewClicked'");
    target.llGeneratePaymentCode = Utils.castView(view, R.id.ll_generate_payment_code, "field 'llGeneratePaymentCode'", LinearLayout.class);
    viewLlGeneratePaymentCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is wanted here, so the view is looked up without a type check and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.sji_user_defined_price, "method 'onViewClicked'");
    viewSjiUserDefinedPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_qty, "method 'onViewClicked'");
    viewIvDefaultQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_spec_place_order, "method 'onViewClicked'");
    viewSjiSpecPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_receive_money_way, "method 'onViewClicked'");
    viewSjiReceiveMoneyWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is read and cleared before anything else, so a second call finds null and throws
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SaleSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared; the four views bound only for clicks
    // have no activity field to null.
    target.simpleTextActionBar = null;
    target.tvDefaultQty = null;
    target.tbLastPrice = null;
    target.tbEqReceivable = null;
    target.llEqReceivable = null;
    target.llDefaultQty = null;
    target.tvEqReceivable = null;
    target.sjScanType = null;
    target.scStockWarning = null;
    target.tbLimitedPrice = null;
    target.tbLastPriceOverCost = null;
    target.tbLastPriceUnit = null;
    target.llLimitedPrice = null;
    target.tvOther = null;
    target.llLastPriceOverCost = null;
    target.llLastPriceUnit = null;
    target.tbOpenScanCodePayment = null;
    target.cbScanCustomerPaymentCode = null;
    target.cbGeneratePaymentCode = null;
    target.llOpenScanCodePayment = null;
    target.llScanCustomerPaymentCode = null;
    target.llGeneratePaymentCode = null;

    // Setting the listener to null drops the anonymous listener that holds the activity, so the
    // view no longer refers to it.
    viewTvDefaultQty.setOnClickListener(null);
    viewTvDefaultQty = null;
    viewSjScanType.setOnClickListener(null);
    viewSjScanType = null;
    viewLlScanCustomerPaymentCode.setOnClickListener(null);
    viewLlScanCustomerPaymentCode = null;
    viewLlGeneratePaymentCode.setOnClickListener(null);
    viewLlGeneratePaymentCode = null;
    viewSjiUserDefinedPrice.setOnClickListener(null);
    viewSjiUserDefinedPrice = null;
    viewIvDefaultQty.setOnClickListener(null);
    viewIvDefaultQty = null;
    viewSjiSpecPlaceOrder.setOnClickListener(null);
    viewSjiSpecPlaceOrder = null;
    viewSjiReceiveMoneyWay.setOnClickListener(null);
    viewSjiReceiveMoneyWay = null;
  }
}
