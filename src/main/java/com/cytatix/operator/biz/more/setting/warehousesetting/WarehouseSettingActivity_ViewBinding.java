/*
 * Binds the WarehouseSettingActivity layout's views to the activity's fields and routes three
 * tappable rows to its onViewClicked, using Butter Knife helpers. The constructor looks up every
 * view by id in source and fails on any that is missing or of the wrong type. It also keeps the
 * three clickable views so that unbind can detach their listeners. unbind undoes all of this once:
 * it nulls every bound field and listener, and it refuses a second call.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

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

public class WarehouseSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the binding is spent.
   */
  private WarehouseSettingActivity target;

  /**
   * The three clickable views are held here as well as on target because unbind nulls the target
   * fields before it removes the listeners.
   */
  private View viewOutWarehouseWay;

  private View viewCalculateCostWay;

  private View viewScanType;

  @UiThread
  public WarehouseSettingActivity_ViewBinding(final WarehouseSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable row. The untyped lookup comes first so the same view can be cast
    // into the field and then given a listener.
    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    view = Utils.findRequiredView(source, R.id.sji_out_warehouse_way, "field 'sjiOutWarehouseWay' and method 'onViewClicked'");
    target.sjiOutWarehouseWay = Utils.castView(view, R.id.sji_out_warehouse_way, "field 'sjiOutWarehouseWay'", SettingJumpItem.class);
    viewOutWarehouseWay = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once. The view is passed along so the activity can tell the
    // three rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Second of the three rows that share the single onViewClicked(View) handler.
    view = Utils.findRequiredView(source, R.id.sji_calculate_cost_way, "field 'sjiCalculateCostWay' and method 'onViewClicked'");
    target.sjiCalculateCostWay = Utils.castView(view, R.id.sji_calculate_cost_way, "field 'sjiCalculateCostWay'", SettingJumpItem.class);
    viewCalculateCostWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scFastInStock = Utils.findRequiredViewAsType(source, R.id.sc_fast_in_stock, "field 'scFastInStock'", SwitchCompat.class);
    target.scMaster = Utils.findRequiredViewAsType(source, R.id.sc_master, "field 'scMaster'", SwitchCompat.class);
    target.scSupplierManagement = Utils.findRequiredViewAsType(source, R.id.sc_supplier_management, "field 'scSupplierManagement'", SwitchCompat.class);
    target.llMaster = Utils.findRequiredViewAsType(source, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    target.scAvailableStock = Utils.findRequiredViewAsType(source, R.id.sc_available_stock, "field 'scAvailableStock'", SwitchCompat.class);
    target.cbLockUnShipped = Utils.findRequiredViewAsType(source, R.id.cb_lock_un_shipped, "field 'cbLockUnShipped'", CheckBox.class);
    target.llLockUnShipped = Utils.findRequiredViewAsType(source, R.id.ll_lock_un_shipped, "field 'llLockUnShipped'", LinearLayout.class);
    target.cbLockDraft = Utils.findRequiredViewAsType(source, R.id.cb_lock_draft, "field 'cbLockDraft'", CheckBox.class);
    target.llLockDraft = Utils.findRequiredViewAsType(source, R.id.ll_lock_draft, "field 'llLockDraft'", LinearLayout.class);
    // This id and the one for line come from com.jxccp.ui.R rather than the app's R, so the layout
    // must contain views with those library ids.
    target.llContent = Utils.findRequiredViewAsType(source, com.jxccp.ui.R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scEnteringLogistics = Utils.findRequiredViewAsType(source, R.id.sc_entering_logistics, "field 'scEnteringLogistics'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.sj_scan_type, "field 'sjScanType' and method 'onViewClicked'");
    target.sjScanType = Utils.castView(view, R.id.sj_scan_type, "field 'sjScanType'", SettingJumpItem.class);
    viewScanType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    target.scCannotSend = Utils.findRequiredViewAsType(source, R.id.sc_cannot_send, "field 'scCannotSend'", SwitchCompat.class);
    target.scExcludeStock = Utils.findRequiredViewAsType(source, R.id.sc_exclude_stock, "field 'scExcludeStock'", SwitchCompat.class);
    target.llRemindReplenishment = Utils.findRequiredViewAsType(source, R.id.ll_remind_replenishment, "field 'llRemindReplenishment'", LinearLayout.class);
    target.scRemindReplenishment = Utils.findRequiredViewAsType(source, R.id.sc_remind_replenishment, "field 'scRemindReplenishment'", SwitchCompat.class);
    target.llReplenishment = Utils.findRequiredViewAsType(source, R.id.ll_replenishment_reference, "field 'llReplenishment'", LinearLayout.class);
    target.scReplenishment = Utils.findRequiredViewAsType(source, R.id.sc_replenishment_reference, "field 'scReplenishment'", SwitchCompat.class);
    target.llFreebie = Utils.findRequiredViewAsType(source, R.id.ll_freebie, "field 'llFreebie'", LinearLayout.class);
    target.scFreebie = Utils.findRequiredViewAsType(source, R.id.sc_freebie, "field 'scFreebie'", SwitchCompat.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvSupplierHint = Utils.findRequiredViewAsType(source, R.id.tv_supplier_management_hint, "field 'tvSupplierHint'", TextView.class);
    target.tvStockHint = Utils.findRequiredViewAsType(source, R.id.tv_stock_hint, "field 'tvStockHint'", TextView.class);
  }

  /**
   * Must be called once per binding. A second call throws because the first one set target to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarehouseSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.sjiOutWarehouseWay = null;
    target.sjiCalculateCostWay = null;
    target.scFastInStock = null;
    target.scMaster = null;
    target.scSupplierManagement = null;
    target.llMaster = null;
    target.scAvailableStock = null;
    target.cbLockUnShipped = null;
    target.llLockUnShipped = null;
    target.cbLockDraft = null;
    target.llLockDraft = null;
    target.llContent = null;
    target.scEnteringLogistics = null;
    target.sjScanType = null;
    target.line = null;
    target.scCannotSend = null;
    target.scExcludeStock = null;
    target.llRemindReplenishment = null;
    target.scRemindReplenishment = null;
    target.llReplenishment = null;
    target.scReplenishment = null;
    target.llFreebie = null;
    target.scFreebie = null;
    target.llOther = null;
    target.tvSupplierHint = null;
    target.tvStockHint = null;

    // The anonymous listeners capture the activity through the final target parameter. Removing
    // them keeps a view from calling into an activity after teardown.
    viewOutWarehouseWay.setOnClickListener(null);
    viewOutWarehouseWay = null;
    viewCalculateCostWay.setOnClickListener(null);
    viewCalculateCostWay = null;
    viewScanType.setOnClickListener(null);
    viewScanType = null;
  }
}
