/*
 * Connects EditCustomerActivity's fields to views in its layout and routes clicks on seven views
 * to the activity's single onViewClick(View). The constructor looks up each view by id, casts it
 * to the field's type, and keeps the clickable ones in private fields. unbind later nulls the
 * activity's fields and detaches those listeners through the stored references. Because every
 * click reaches one method, onViewClick has to tell the views apart by id.
 */
package com.cytatix.operator.biz.customer.edit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class EditCustomerActivity_ViewBinding implements Unbinder {
  private EditCustomerActivity target;

  /**
   * These View references exist only so that unbind can remove the click listeners; the activity's
   * typed fields are nulled separately.
   */
  private View tvDeleteView;

  private View sjiDefaultPriceView;

  private View sjiHandlerPersonView;

  private View ivDeleteView;

  private View tvMergeView;

  private View sjiCloudOrderAddressView;

  private View rlAreaView;

  @UiThread
  public EditCustomerActivity_ViewBinding(final EditCustomerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llCheckStatus = Utils.findRequiredViewAsType(source, R.id.ll_check_status, "field 'llCheckStatus'", LinearLayout.class);
    // A single local is reused for each clickable view: first it is found untyped, then cast into
    // the field, stored, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the rest to
    // onViewClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_default_price, "field 'sjiDefaultPrice' and method 'onViewClick'");
    target.sjiDefaultPrice = Utils.castView(view, R.id.sji_default_price, "field 'sjiDefaultPrice'", SettingJumpItem.class);
    sjiDefaultPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_handler_person, "field 'sjiHandlerPerson' and method 'onViewClick'");
    target.sjiHandlerPerson = Utils.castView(view, R.id.sji_handler_person, "field 'sjiHandlerPerson'", SettingJumpItem.class);
    sjiHandlerPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views that are only read or toggled by the activity get a typed lookup with no listener.
    target.scCloudOpen = Utils.findRequiredViewAsType(source, R.id.sc_cloud_open, "field 'scCloudOpen'", SwitchCompat.class);
    target.seiName = Utils.findRequiredViewAsType(source, R.id.set_name, "field 'seiName'", SettingEditItem.class);
    target.seiPhone = Utils.findRequiredViewAsType(source, R.id.sei_phone, "field 'seiPhone'", SettingEditItem.class);
    target.seiEmail = Utils.findRequiredViewAsType(source, R.id.sei_email, "field 'seiEmail'", SettingEditItem.class);
    target.seiCompanyName = Utils.findRequiredViewAsType(source, R.id.sei_company_name, "field 'seiCompanyName'", SettingEditItem.class);
    target.seiAddress = Utils.findRequiredViewAsType(source, R.id.sei_address, "field 'seiAddress'", SettingEditItem.class);
    target.seiRemark = Utils.findRequiredViewAsType(source, R.id.sei_remark, "field 'seiRemark'", SettingEditItem.class);
    target.seiInitDebt = Utils.findRequiredViewAsType(source, R.id.sei_init_debt, "field 'seiInitDebt'", SettingEditItem.class);
    target.seiInitBalance = Utils.findRequiredViewAsType(source, R.id.sei_init_balance, "field 'seiInitBalance'", SettingEditItem.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.rlMustPay = Utils.findRequiredViewAsType(source, R.id.rl_must_pay, "field 'rlMustPay'", RelativeLayout.class);
    target.scMustPay = Utils.findRequiredViewAsType(source, R.id.sc_must_pay, "field 'scMustPay'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.llInit = Utils.findRequiredViewAsType(source, R.id.ll_init, "field 'llInit'", LinearLayout.class);
    target.seiCode = Utils.findRequiredViewAsType(source, R.id.sei_code, "field 'seiCode'", SettingEditItem.class);
    view = Utils.findRequiredView(source, R.id.tv_merge, "field 'tvMerge' and method 'onViewClick'");
    target.tvMerge = Utils.castView(view, R.id.tv_merge, "field 'tvMerge'", TextView.class);
    tvMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress' and method 'onViewClick'");
    target.sjiCloudOrderAddress = Utils.castView(view, R.id.sji_cloud_order_address, "field 'sjiCloudOrderAddress'", SettingJumpItem.class);
    sjiCloudOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.scAllowsCopySyncProd = Utils.findRequiredViewAsType(source, R.id.sc_allows_copy_sync_prod, "field 'scAllowsCopySyncProd'", SwitchCompat.class);
    // rl_area is bound for its click only and has no field on the activity, so rlAreaView is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClick'");
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured and cleared first, so a repeat unbind hits the null check and throws.
    EditCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llCheckStatus = null;
    target.tvDelete = null;
    target.sjiDefaultPrice = null;
    target.sjiHandlerPerson = null;
    target.scCloudOpen = null;
    target.seiName = null;
    target.seiPhone = null;
    target.seiEmail = null;
    target.seiCompanyName = null;
    target.seiAddress = null;
    target.seiRemark = null;
    target.seiInitDebt = null;
    target.seiInitBalance = null;
    target.tvArea = null;
    target.rlMustPay = null;
    target.scMustPay = null;
    target.ivDelete = null;
    target.llInit = null;
    target.seiCode = null;
    target.tvMerge = null;
    target.sjiCloudOrderAddress = null;
    target.scAllowsCopySyncProd = null;

    // Listeners are detached before the references are dropped, so a later click cannot reach the
    // unbound activity.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    sjiDefaultPriceView.setOnClickListener(null);
    sjiDefaultPriceView = null;
    sjiHandlerPersonView.setOnClickListener(null);
    sjiHandlerPersonView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvMergeView.setOnClickListener(null);
    tvMergeView = null;
    sjiCloudOrderAddressView.setOnClickListener(null);
    sjiCloudOrderAddressView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
  }
}
