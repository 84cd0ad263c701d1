/*
 * Binds an order row's view fields to the views inside its inflated layout and wires four of those
 * views to the holder's single click handler, in the pattern ButterKnife generates. The
 * constructor looks up each view by id, stores it on the holder and keeps the four clickable views
 * in its own fields. unbind later clears the holder's fields and removes those click listeners.
 * unbind may run only once per binding, because a second call finds the target already cleared.
 */
package com.cytatix.operator.biz.stockorder.orderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class StockOrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private StockOrderListAdapter.OrderViewHolder target;

  /**
   * This and the next three fields keep the clickable views so unbind can still detach their
   * listeners after the holder's own fields are cleared.
   */
  private View printView;

  private View cloudPrintView;

  private View inStockView;

  private View editView;

  @UiThread
  public StockOrderListAdapter$OrderViewHolder_ViewBinding(
      final StockOrderListAdapter.OrderViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing from the layout or the
    // view is not of the requested class, so a layout mismatch surfaces when the holder is created
    // rather than at bind time.
    target.tvSupplierInfo = Utils.findRequiredViewAsType(source, R.id.tv_supplier_info, "field 'tvSupplierInfo'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Clickable views are looked up once, then cast into the holder field and kept in a binding
    // field, so the same instance gets the listener and can have it cleared later.
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClick'");
    target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    printView = view;
    // The debouncing listener drops a click that arrives before the previous one has been let
    // through on the main thread and forwards the rest to onViewClick, which switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_print, "field 'llCloudPrint' and method 'onViewClick'");
    target.llCloudPrint = Utils.castView(view, R.id.ll_service_print, "field 'llCloudPrint'", LinearLayout.class);
    cloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_stock, "field 'llInStock' and method 'onViewClick'");
    target.llInStock = Utils.castView(view, R.id.ll_in_stock, "field 'llInStock'", LinearLayout.class);
    inStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.ivCompleted = Utils.findRequiredViewAsType(source, R.id.iv_completed, "field 'ivCompleted'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number, "field 'tvPrintNumber'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    // vieRemark is a plain View, so no cast is applied.
    target.vieRemark = Utils.findRequiredView(source, R.id.view_remark, "field 'vieRemark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the holder can still be
    // cleared below.
    StockOrderListAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplierInfo = null;
    target.tvDebt = null;
    target.tvOrderTime = null;
    target.tvMoney = null;
    target.tvOrderNumber = null;
    target.tvRemark = null;
    target.llPrint = null;
    target.llCloudPrint = null;
    target.llInStock = null;
    target.tvOrderType = null;
    target.tvWarehouseName = null;
    target.swipeLayout = null;
    target.ivCompleted = null;
    target.llEdit = null;
    target.tvPrintNumber = null;
    target.tvQuantity = null;
    target.vieRemark = null;

    // Listeners are removed through the kept views, because the holder's fields were just set to
    // null.
    printView.setOnClickListener(null);
    printView = null;
    cloudPrintView.setOnClickListener(null);
    cloudPrintView = null;
    inStockView.setOnClickListener(null);
    inStockView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
