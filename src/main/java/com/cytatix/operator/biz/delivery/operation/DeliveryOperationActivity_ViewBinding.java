/*
 * Attaches the views of a delivery-operation layout to fields of a DeliveryOperationActivity and
 * sends clicks on nine of those views to its onViewClicked method, passing the clicked view so the
 * activity can branch on its id. The constructor looks up every view under the given root, writes
 * it into the activity, and keeps its own reference to each clickable view. unbind reverses this:
 * it nulls the activity's fields, detaches the nine listeners and drops its own references. Call
 * the constructor first; unbind may run only once, because a second call finds target already null
 * and throws.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class DeliveryOperationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and a null value means the bindings
   * are gone.
   */
  private DeliveryOperationActivity target;

  /**
   * Each of these nine fields holds one clickable view. They exist only so unbind can remove the
   * listener, including for views the activity has no field for.
   */
  private View llFilterView;

  private View llWarehouseView;

  private View tvCompleteView;

  private View tvInputExpressView;

  private View llAllSelectView;

  private View llPrintView;

  private View tvCancelView;

  private View ivSearchBackView;

  private View llCloudPrintView;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id, or a view of the wrong
   * class, makes Utils throw, and the quoted description string names the field or method in that
   * error. So the layout passed as source must contain every id used below.
   */
  @UiThread
  public DeliveryOperationActivity_ViewBinding(DeliveryOperationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up once, then cast into the activity field,
    // stored for unbind, and given a listener.
    View view;
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.llCustomerPhone = Utils.findRequiredViewAsType(source, R.id.ll_customer_phone, "field 'llCustomerPhone'", LinearLayout.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_number_title, "field 'tvOrderNumberTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvSelectWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_select_warehouse, "field 'tvSelectWarehouse'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvProductCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_count_title, "field 'tvProductCountTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // The description names both the field and the handler, so an error for a missing view tells
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned, and uses the
    // same description if it is not.
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick. Every
    // clickable view calls the same activity method, which tells the source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'tvProductQty'", TextView.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.cbCloudPrint = Utils.findRequiredViewAsType(source, R.id.cb_cloud_print, "field 'cbCloudPrint'", CheckBox.class);
    // The warehouse row follows the same find, cast, store and listen pattern as the filter row.
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClicked'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    llWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The complete button is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvSalesReturnQty = Utils.findRequiredViewAsType(source, R.id.tv_sales_return_qty, "field 'tvSalesReturnQty'", TextView.class);
    target.tvSalesReturnTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_sales_return_total_qty, "field 'tvSalesReturnTotalQty'", TextView.class);
    target.tvProductTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_product_total_count, "field 'tvProductTotalCount'", TextView.class);
    // The layout id tv_product_total_qty fills the field tvTotalQty. The id and field names
    // differ, so renaming either one means updating this line.
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_product_total_qty, "field 'tvTotalQty'", TextView.class);
    target.llSalesReturn = Utils.findRequiredViewAsType(source, R.id.ll_sales_return, "field 'llSalesReturn'", LinearLayout.class);
    target.llDeliver = Utils.findRequiredViewAsType(source, R.id.ll_deliver, "field 'llDeliver'", LinearLayout.class);
    // The express-input text view is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_input_express, "field 'tvInputExpress' and method 'onViewClicked'");
    target.tvInputExpress = Utils.castView(view, R.id.tv_input_express, "field 'tvInputExpress'", TextView.class);
    tvInputExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvSaleRemark = Utils.findRequiredViewAsType(source, R.id.rv_remark_image, "field 'rvSaleRemark'", ScrollRecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // The action bar is found under the id simple_text_actionBar and must be a SimpleActionBar.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'actionBar'", SimpleActionBar.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.llDistribution = Utils.findRequiredViewAsType(source, R.id.ll_distribution, "field 'llDistribution'", LinearLayout.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.rvDistribution = Utils.findRequiredViewAsType(source, R.id.rv_distribution_image, "field 'rvDistribution'", ScrollRecyclerView.class);
    target.tvOrderBatch = Utils.findRequiredViewAsType(source, R.id.tv_order_batch, "field 'tvOrderBatch'", TextView.class);
    target.llOrderBatch = Utils.findRequiredViewAsType(source, R.id.ll_order_batch, "field 'llOrderBatch'", LinearLayout.class);
    // From here on, the five views have no field in the activity; they are bound only for clicks.
    // The reference kept here is the only handle that lets unbind detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cloud_print, "method 'onViewClicked'");
    llCloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the guard above holds even if a later step
    // throws.
    this.target = null;

    // The target is read from the local copy, since this.target is already null. Each field the
    // constructor set is nulled again here.
    target.tvCustomerName = null;
    target.llCustomerPhone = null;
    target.tvCustomerPhone = null;
    target.tvAddress = null;
    target.tvOrderNumberTitle = null;
    target.tvOrderNumber = null;
    target.tvSelectWarehouse = null;
    target.tvRemark = null;
    target.tvProductCountTitle = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.recyclerView = null;
    target.tvProductCount = null;
    target.tvProductQty = null;
    target.cbAllSelect = null;
    target.cbPrint = null;
    target.cbCloudPrint = null;
    target.llWarehouse = null;
    target.appBarLayout = null;
    target.llAddress = null;
    target.llRemark = null;
    target.tvComplete = null;
    target.tvSalesReturnQty = null;
    target.tvSalesReturnTotalQty = null;
    target.tvProductTotalCount = null;
    target.tvTotalQty = null;
    target.llSalesReturn = null;
    target.llDeliver = null;
    target.tvInputExpress = null;
    target.rvSaleRemark = null;
    target.etSearch = null;
    target.llSearch = null;
    target.actionBar = null;
    target.hint = null;
    target.llDistribution = null;
    target.tvDistribution = null;
    target.rvDistribution = null;
    target.tvOrderBatch = null;
    target.llOrderBatch = null;

    // The listeners are detached before the references are dropped. Otherwise each listener's
    // anonymous class would keep holding the activity through the view.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llWarehouseView.setOnClickListener(null);
    llWarehouseView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvInputExpressView.setOnClickListener(null);
    tvInputExpressView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
    llCloudPrintView.setOnClickListener(null);
    llCloudPrintView = null;
  }
}
