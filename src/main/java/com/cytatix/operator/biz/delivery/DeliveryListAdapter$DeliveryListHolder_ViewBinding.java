/*
 * Fills the row holder's view fields by looking up each id in the row's view, and sends clicks on
 * the two swipe-menu rows (print picking order and batch delivery) to the holder's onViewClicked.
 * The constructor does every lookup at once, so the layout must contain every id or binding fails.
 * unbind reverses the work: it nulls the holder's fields, then removes the two click listeners,
 * and may run only once per binding.
 */
package com.cytatix.operator.biz.delivery;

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

public class DeliveryListAdapter$DeliveryListHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a second unbind call is detected.
   */
  private DeliveryListAdapter.DeliveryListHolder target;

  /**
   * Kept only so unbind can remove the click listener after the holder's own field has been
   * nulled.
   */
  private View viewPrintPickingOrder;

  private View viewBatchDeliveryOrder;

  @UiThread
  public DeliveryListAdapter$DeliveryListHolder_ViewBinding(
      final DeliveryListAdapter.DeliveryListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ivMultiple = Utils.findRequiredViewAsType(source, R.id.iv_multiple, "field 'ivMultiple'", ImageView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumberAndHandler = Utils.findRequiredViewAsType(source, R.id.tv_order_number_and_handler, "field 'tvOrderNumberAndHandler'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvShipper = Utils.findRequiredViewAsType(source, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_customer_address, "field 'tvCustomerAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tvPrintPickingOrder = Utils.findRequiredViewAsType(source, R.id.tv_print_picking_order, "field 'tvPrintPickingOrder'", TextView.class);
    // Looked up as a plain View first because the same view feeds both the field and the click
    // method; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_print_picking_order, "field 'llPrintPickingOrder' and method 'onViewClicked'");
    target.llPrintPickingOrder = Utils.castView(view, R.id.ll_print_picking_order, "field 'llPrintPickingOrder'", LinearLayout.class);
    viewPrintPickingOrder = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending on the main thread, so a double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both menu rows call the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_delivery_order, "field 'llBatchDeliveryOrder' and method 'onViewClicked'");
    target.llBatchDeliveryOrder = Utils.castView(view, R.id.ll_batch_delivery_order, "field 'llBatchDeliveryOrder'", LinearLayout.class);
    viewBatchDeliveryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before touching any field means every later call fails at the check below
    // with IllegalStateException.
    DeliveryListAdapter.DeliveryListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMultiple = null;
    target.tvOrderTime = null;
    target.tvOrderNumberAndHandler = null;
    target.tvProgress = null;
    target.tvCustomerName = null;
    target.tvShipper = null;
    target.tvCustomerAddress = null;
    target.tvRemark = null;
    target.empty = null;
    target.tvPrintPickingOrder = null;
    target.llPrintPickingOrder = null;
    target.llBatchDeliveryOrder = null;
    target.swipeLayout = null;

    // Listeners are detached through the saved views because the holder fields above are already
    // null.
    viewPrintPickingOrder.setOnClickListener(null);
    viewPrintPickingOrder = null;
    viewBatchDeliveryOrder.setOnClickListener(null);
    viewBatchDeliveryOrder = null;
  }
}
