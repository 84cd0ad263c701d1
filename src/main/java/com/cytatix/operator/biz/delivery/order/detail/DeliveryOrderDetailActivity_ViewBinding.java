/*
 * Wires the views of the DeliveryOrderDetailActivity layout into the activity's fields and later
 * clears them, following ButterKnife's Unbinder contract. The constructor looks up each id in the
 * given source view, casts it to the field's type and assigns it to the target. Five of those
 * views also get a debouncing click listener that forwards to the activity's single onViewClicked
 * handler. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after it has nulled every target field. Construct this once after the layout
 * exists, and call unbind only once.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private DeliveryOrderDetailActivity target;

  /**
   * Kept apart from target.rlRemark so that unbind can still remove the click listener after the
   * target field has been cleared. The four view fields below exist for the same reason.
   */
  private View rlRemarkView;

  private View tvInvalidView;

  private View tvPrintView;

  private View tvCloudPrintView;

  private View tvExpressView;

  /**
   * Must run on the main thread. Every lookup is required: if the layout lacks one of these ids,
   * or the view has another type, the lookup throws and the quoted description names the field in
   * the error. Adding or renaming a view in the layout therefore has to be mirrored here.
   */
  @UiThread
  public DeliveryOrderDetailActivity_ViewBinding(DeliveryOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It first holds the raw View, so that one instance can be
    // cast into the field, stored for unbind and given a listener.
    View view;
    target.tvDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count, "field 'tvDeliveryCount'", TextView.class);
    target.tvDeliveryQty = Utils.findRequiredViewAsType(source, R.id.tv_delivery_qty, "field 'tvDeliveryQty'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onViewClicked'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    rlRemarkView = view;
    // All five clickable views share this one handler, so onViewClicked has to tell them apart by
    // v's id. The debouncing listener ignores taps that arrive in quick succession, so a double
    // tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
    target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    tvInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_print, "field 'tvCloudPrint' and method 'onViewClicked'");
    target.tvCloudPrint = Utils.castView(view, R.id.tv_cloud_print, "field 'tvCloudPrint'", TextView.class);
    tvCloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.deliveryCountTitle = Utils.findRequiredViewAsType(source, R.id.delivery_count_title, "field 'deliveryCountTitle'", TextView.class);
    target.tvInvalidName = Utils.findRequiredViewAsType(source, R.id.tv_invalid_name, "field 'tvInvalidName'", TextView.class);
    target.llInvalidName = Utils.findRequiredViewAsType(source, R.id.ll_invalid_name, "field 'llInvalidName'", LinearLayout.class);
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'onViewClicked'");
    target.tvExpress = Utils.castView(view, R.id.tv_express, "field 'tvExpress'", TextView.class);
    tvExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSaleRemark = Utils.findRequiredViewAsType(source, R.id.tv_sale_remark, "field 'tvSaleRemark'", TextView.class);
    target.rlSaleRemark = Utils.findRequiredViewAsType(source, R.id.rl_sale_remark, "field 'rlSaleRemark'", RelativeLayout.class);
    // The field name and the id differ here: rvSaleRemark is bound to rv_remark_image. Renaming
    // either side must keep this pairing.
    target.rvSaleRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark_image, "field 'rvSaleRemark'", ScrollRecyclerView.class);
    target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number, "field 'tvPrintNumber'", TextView.class);
  }

  /**
   * Undoes everything the constructor set. Subclasses that override it must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    DeliveryOrderDetailActivity target = this.target;
    // The target is read and nulled before anything else, so a repeated call fails right here
    // instead of working on an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound activity field is null, so any activity code that runs after
    // unbind must expect null views.
    target.tvDeliveryCount = null;
    target.tvDeliveryQty = null;
    target.tvProductCount = null;
    target.tvQty = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderState = null;
    target.tvHandler = null;
    target.tvWarehouse = null;
    target.tvRemark = null;
    target.rlRemark = null;
    target.recyclerView = null;
    target.tvInvalid = null;
    target.tvPrint = null;
    target.tvCloudPrint = null;
    target.llBottom = null;
    target.deliveryCountTitle = null;
    target.tvInvalidName = null;
    target.llInvalidName = null;
    target.llWarehouse = null;
    target.refreshLayout = null;
    target.tvExpress = null;
    target.tvSaleRemark = null;
    target.rlSaleRemark = null;
    target.rvSaleRemark = null;
    target.tvPrintNumber = null;

    // Listeners are removed before the stored views are dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable from its views.
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvInvalidView.setOnClickListener(null);
    tvInvalidView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvCloudPrintView.setOnClickListener(null);
    tvCloudPrintView = null;
    tvExpressView.setOnClickListener(null);
    tvExpressView = null;
  }
}
