/*
 * Connects the checkout screen's layout to the CheckOutActivity that shows it, using ButterKnife.
 * The constructor looks up each required view under the root `source` and stores it in a field of
 * the activity. On selected views it also installs a debounced click listener that forwards every
 * click to the activity's single `onViewClicked` method. Views that carry a listener are also kept
 * in this object's own fields, so `unbind` can detach those listeners after it has nulled the
 * activity's view fields. Construction must happen after the layout exists, and `unbind` may run
 * only once.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Acts as the activity's Unbinder: one instance belongs to one activity for the life of its view
 * tree, and it holds the only references needed to undo the binding.
 */
public class CheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in `unbind`. Its being null is the only sign that the
   * bindings have already been released.
   */
  private CheckOutActivity target;

  /**
   * Every `...View` field below holds a clickable view for one reason only: so that `unbind` can
   * call `setOnClickListener(null)` on it. These fields are never read anywhere else.
   */
  private View sjHandlerView;

  private View saveDraftView;

  private View saveView;

  private View sjRemarkView;

  private View llPayTypeView;

  private View llDiscountView;

  private View sjStoreView;

  private View sjWarehouseView;

  private View llOrderDateView;

  private View llBatchDeliverWayView;

  private View sjDeliveryDateView;

  private View sjReceiveAddressView;

  private View llPrintTypeView;

  private View ivMorePrintTypeView;

  private View llDeliverSurfaceOrderPrintView;

  private View tvDeliverSurfaceOrderPrintView;

  private View sjInputExpressView;

  /**
   * This field and the four after it hold views that get a click listener but no field on the
   * activity. This object is therefore the only place that still refers to them after
   * construction.
   */
  private View tvIntView;

  private View tvOrderDateHintView;

  private View tvBatchDeliverWayHintView;

  private View tvSettingView;

  private View llLocalPrintView;

  /**
   * Must be called on the main thread, once the layout containing every listed id has been
   * inflated under `source`. If any id is missing, or a view has the wrong class, ButterKnife
   * throws an IllegalStateException, and binding stops partway.
   */
  @UiThread
  public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
    this.target = target;

    // A single scratch variable is reused for each view that needs both a field and a listener. It
    // is reassigned before every use, so it never carries a value from one step to the next.
    View view;
    // `findRequiredViewAsType` both finds and casts the view. The quoted description appears only
    // in the exception message when the id is absent or the type does not match.
    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", NumberEditTextView.class);
    target.etReceivable = Utils.findRequiredViewAsType(source, R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    target.etReceived = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    // For views that take a field and a click handler, binding runs in four steps: find the view,
    // cast it for the activity's field, keep the uncast reference here, then attach the listener.
    // The description names both the field and the method, so an error points at both.
    view = Utils.findRequiredView(source, R.id.sj_handler, "field 'sjHandler' and method 'onViewClicked'");
    target.sjHandler = Utils.castView(view, R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    sjHandlerView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has finished on the main thread. A quick double tap on a control such as save therefore
    // reaches the activity once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same method with the view that was clicked.
        // The activity has to tell controls apart by that view's id, so a new clickable id needs a
        // matching branch there.
        target.onViewClicked(clicked);
      }
    });

    // Both the draft and final save controls are TextViews that go through `onViewClicked`. Which
    // save path runs is decided entirely inside the activity.
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'tvSaveDraft' and method 'onViewClicked'");
    target.tvSaveDraft = Utils.castView(view, R.id.tv_save_draft, "field 'tvSaveDraft'", TextView.class);
    saveDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Plain lookups like this one attach no listener. If such a view needs a click handler later,
    // it must also get a field here and a matching removal in `unbind`.
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", NumberTextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source, R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_remark, "field 'sjRemark' and method 'onViewClicked'");
    target.sjRemark = Utils.castView(view, R.id.sj_remark, "field 'sjRemark'", SettingJumpItem.class);
    sjRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    // The resource id here is `tv_use_customer_balance_value`, which differs from the field name.
    // Any search for the view in the layout has to use the id, not the field.
    target.tvUseBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_use_customer_balance_value, "field 'tvUseBalanceValue'", NumberTextView.class);
    target.tvResidueBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_residue_customer_balance, "field 'tvResidueBalanceValue'", TextView.class);
    // Bound as a SwitchCompat even though the field is prefixed like the CheckBoxes further down.
    // The layout element must really be a SwitchCompat, or the cast fails at startup.
    target.cbCustomerBalance = Utils.findRequiredViewAsType(source, R.id.cb_customer_balance, "field 'cbCustomerBalance'", SwitchCompat.class);
    target.llCustomerBalance = Utils.findRequiredViewAsType(source, R.id.ll_customer_balance, "field 'llCustomerBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.llInputReceivable = Utils.findRequiredViewAsType(source, R.id.ll_input_receivable, "field 'llInputReceivable'", LinearLayout.class);
    // The store and warehouse pickers are SettingJumpItem widgets. They are wired in exactly the
    // same way as the LinearLayout and TextView click targets.
    view = Utils.findRequiredView(source, R.id.sj_store, "field 'sjStore' and method 'onViewClicked'");
    target.sjStore = Utils.castView(view, R.id.sj_store, "field 'sjStore'", SettingJumpItem.class);
    sjStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.sj_warehouse, "field 'sjWarehouse' and method 'onViewClicked'");
    target.sjWarehouse = Utils.castView(view, R.id.sj_warehouse, "field 'sjWarehouse'", SettingJumpItem.class);
    sjWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate' and method 'onViewClicked'");
    target.llOrderDate = Utils.castView(view, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    llOrderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    // The separator lines are bound as plain View with no cast, so any kind of widget in the
    // layout satisfies this lookup.
    target.lineHandler = Utils.findRequiredView(source, R.id.line_handler, "field 'lineHandler'");
    target.lineBatchDeliverWay = Utils.findRequiredView(source, R.id.line_batch_deliver_way, "field 'lineBatchDeliverWay'");
    target.tvBatchDeliverWay = Utils.findRequiredViewAsType(source, R.id.tv_batch_deliver_way, "field 'tvBatchDeliverWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch_deliver_way, "field 'llBatchDeliverWay' and method 'onViewClicked'");
    target.llBatchDeliverWay = Utils.castView(view, R.id.ll_batch_deliver_way, "field 'llBatchDeliverWay'", LinearLayout.class);
    llBatchDeliverWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.lineDeliveryDate = Utils.findRequiredView(source, R.id.line_delivery_date, "field 'lineDeliveryDate'");
    view = Utils.findRequiredView(source, R.id.sj_delivery_date, "field 'sjDeliveryDate' and method 'onViewClicked'");
    target.sjDeliveryDate = Utils.castView(view, R.id.sj_delivery_date, "field 'sjDeliveryDate'", SettingJumpItem.class);
    sjDeliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.lineReceiveAddress = Utils.findRequiredView(source, R.id.line_receive_address, "field 'lineReceiveAddress'");
    view = Utils.findRequiredView(source, R.id.sj_receive_address, "field 'sjReceiveAddress' and method 'onViewClicked'");
    target.sjReceiveAddress = Utils.castView(view, R.id.sj_receive_address, "field 'sjReceiveAddress'", SettingJumpItem.class);
    sjReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Like the separator lines, `empty` and `empty1` are typed as plain View. The activity can
    // show or hide them without knowing their concrete class.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    view = Utils.findRequiredView(source, R.id.ll_print_type, "field 'llPrintType' and method 'onViewClicked'");
    target.llPrintType = Utils.castView(view, R.id.ll_print_type, "field 'llPrintType'", LinearLayout.class);
    llPrintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The row `ll_print_type` and the icon `iv_more_print_type` inside the same area each get
    // their own listener. A tap on either one reaches `onViewClicked`, but with a different
    // clicked view.
    view = Utils.findRequiredView(source, R.id.iv_more_print_type, "field 'ivMorePrintType' and method 'onViewClicked'");
    target.ivMorePrintType = Utils.castView(view, R.id.iv_more_print_type, "field 'ivMorePrintType'", ImageView.class);
    ivMorePrintTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvPrintType = Utils.findRequiredViewAsType(source, R.id.tv_print_type, "field 'tvPrintType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deliver_surface_order_print, "field 'llDeliverSurfaceOrderPrint' and method 'onViewClicked'");
    target.llDeliverSurfaceOrderPrint = Utils.castView(view, R.id.ll_deliver_surface_order_print, "field 'llDeliverSurfaceOrderPrint'", LinearLayout.class);
    llDeliverSurfaceOrderPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The id is `tv_deliver_surface_order`, while the field and the error text use
    // `tvDeliverSurfaceOrderPrint`. That name is kept everywhere in this class, so the two are
    // easy to mix up.
    view = Utils.findRequiredView(source, R.id.tv_deliver_surface_order, "field 'tvDeliverSurfaceOrderPrint' and method 'onViewClicked'");
    target.tvDeliverSurfaceOrderPrint = Utils.castView(view, R.id.tv_deliver_surface_order, "field 'tvDeliverSurfaceOrderPrint'", TextView.class);
    tvDeliverSurfaceOrderPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The three print CheckBoxes receive no listener here. Any toggling or state reading happens
    // in the activity, probably through the clickable rows bound nearby.
    target.cbPrintType = Utils.findRequiredViewAsType(source, R.id.cb_print_type, "field 'cbPrintType'", CheckBox.class);
    target.cbLocalPrint = Utils.findRequiredViewAsType(source, R.id.cb_local_print, "field 'cbLocalPrint'", CheckBox.class);
    target.cbDeliverSurfaceOrderPrint = Utils.findRequiredViewAsType(source, R.id.cb_deliver_surface_order_print, "field 'cbDeliverSurfaceOrderPrint'", CheckBox.class);
    // The scroll container and its root layout are bound so that the activity can change the
    // scroll position or its children directly.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.scrollRootView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_root_view, "field 'scrollRootView'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomPrint = Utils.findRequiredViewAsType(source, R.id.ll_bottom_print, "field 'llBottomPrint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_input_express, "field 'sjInputExpress' and method 'onViewClicked'");
    target.sjInputExpress = Utils.castView(view, R.id.sj_input_express, "field 'sjInputExpress'", SettingJumpItem.class);
    sjInputExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.lineInputExpress = Utils.findRequiredView(source, R.id.line_input_express, "field 'lineInputExpress'");
    // Listener-only bindings: the description names just the method, because no activity field
    // receives the view. From here to the end of the constructor, the uncast View is stored only
    // in this object.
    view = Utils.findRequiredView(source, R.id.tv_int, "method 'onViewClicked'");
    tvIntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_order_date_hint, "method 'onViewClicked'");
    tvOrderDateHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_batch_deliver_way_hint, "method 'onViewClicked'");
    tvBatchDeliverWayHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // `ll_local_print` has a click handler but no field, while its CheckBox `cb_local_print` has a
    // field but no handler. The activity gets the row click and reaches the box through
    // `cbLocalPrint`.
    view = Utils.findRequiredView(source, R.id.ll_local_print, "method 'onViewClicked'");
    llLocalPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    CheckOutActivity target = this.target;
    // A second call finds `target` already null and throws. Callers must therefore call `unbind`
    // once per construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this field first marks the binding as released before any view is touched, so a
    // later repeat call fails at the check above.
    this.target = null;

    // Nulling each activity field drops its hold on the inflated views. Any code that touches
    // these fields after unbinding gets a NullPointerException instead of working on a dead
    // layout.
    target.simpleActionBar = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.etFreight = null;
    target.etReceivable = null;
    target.etReceived = null;
    target.sjHandler = null;
    target.tvSaveDraft = null;
    target.tvSave = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.llLastDebt = null;
    target.llReceived = null;
    target.sjRemark = null;
    target.tvCustomerName = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvAvailableBalance = null;
    target.tvUseBalanceValue = null;
    target.tvResidueBalanceValue = null;
    target.cbCustomerBalance = null;
    target.llCustomerBalance = null;
    target.llDiscount = null;
    target.llInputReceivable = null;
    target.sjStore = null;
    target.sjWarehouse = null;
    target.tvOrderDate = null;
    target.llOrderDate = null;
    target.llFreight = null;
    target.lineHandler = null;
    target.lineBatchDeliverWay = null;
    target.tvBatchDeliverWay = null;
    target.llBatchDeliverWay = null;
    target.lineRemark = null;
    target.lineDeliveryDate = null;
    target.sjDeliveryDate = null;
    target.lineReceiveAddress = null;
    target.sjReceiveAddress = null;
    target.empty = null;
    target.empty1 = null;
    target.llPrintType = null;
    target.ivMorePrintType = null;
    target.tvPrintType = null;
    target.llDeliverSurfaceOrderPrint = null;
    target.tvDeliverSurfaceOrderPrint = null;
    target.cbPrintType = null;
    target.cbLocalPrint = null;
    target.cbDeliverSurfaceOrderPrint = null;
    target.scrollView = null;
    target.scrollRootView = null;
    target.llBottom = null;
    target.llBottomPrint = null;
    target.sjInputExpress = null;
    // Any field added to the constructor must be nulled in this block. Otherwise the activity
    // keeps pointing at a view from a released layout.
    target.lineInputExpress = null;

    // Each listener is an anonymous class that captured the activity as `target`. Removing the
    // listeners cuts the path from the view tree back to the activity. It also stops a late click
    // from calling `onViewClicked` after the fields above are null.
    sjHandlerView.setOnClickListener(null);
    sjHandlerView = null;
    // Clicks on the save controls can no longer reach the activity once this listener is gone,
    // even if the view is still on screen.
    saveDraftView.setOnClickListener(null);
    saveDraftView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sjRemarkView.setOnClickListener(null);
    sjRemarkView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    sjStoreView.setOnClickListener(null);
    sjStoreView = null;
    sjWarehouseView.setOnClickListener(null);
    sjWarehouseView = null;
    llOrderDateView.setOnClickListener(null);
    llOrderDateView = null;
    llBatchDeliverWayView.setOnClickListener(null);
    llBatchDeliverWayView = null;
    sjDeliveryDateView.setOnClickListener(null);
    sjDeliveryDateView = null;
    sjReceiveAddressView.setOnClickListener(null);
    sjReceiveAddressView = null;
    llPrintTypeView.setOnClickListener(null);
    llPrintTypeView = null;
    ivMorePrintTypeView.setOnClickListener(null);
    ivMorePrintTypeView = null;
    llDeliverSurfaceOrderPrintView.setOnClickListener(null);
    llDeliverSurfaceOrderPrintView = null;
    tvDeliverSurfaceOrderPrintView.setOnClickListener(null);
    tvDeliverSurfaceOrderPrintView = null;
    sjInputExpressView.setOnClickListener(null);
    sjInputExpressView = null;
    // The listener-only views are released last. Only these fields ever held them, so this is
    // their one point of cleanup.
    tvIntView.setOnClickListener(null);
    tvIntView = null;
    tvOrderDateHintView.setOnClickListener(null);
    tvOrderDateHintView = null;
    tvBatchDeliverWayHintView.setOnClickListener(null);
    tvBatchDeliverWayHintView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    llLocalPrintView.setOnClickListener(null);
    // After this line every reference this object took in the constructor has been dropped, and
    // the instance holds no views or activity.
    llLocalPrintView = null;
  }
}
