/*
 * Binds the checkout layout's views into OfflineCheckOutActivity's fields and routes clicks on
 * seventeen views to the activity's single onViewClicked handler; unbind then undoes both. The
 * constructor needs the inflated layout and must run on the UI thread. Each lookup throws at once
 * if an id is missing or has the wrong type. The private view fields exist so that unbind can
 * detach the listeners it set. After unbind the activity's bound fields are null, so any later
 * code that touches them must allow for that.
 */
package com.cytatix.operator.biz.offline.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class OfflineCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its marker that the bindings
   * were already cleared.
   */
  private OfflineCheckOutActivity target;

  /**
   * Each private view field keeps the raw clickable view so that unbind can remove its listener.
   * It works even though the matching activity field is nulled first.
   */
  private View viewLlDiscount;

  private View viewLlPayType;

  private View viewSjStore;

  private View viewSjWarehouse;

  private View viewTvSaveDraft;

  private View viewTvSave;

  private View viewLlOrderDate;

  private View viewSjRemark;

  private View viewLlBatchDeliverWay;

  private View viewSjDeliveryDate;

  private View viewSjReceiveAddress;

  /**
   * This field and the five below it hold views that are bound only for clicks. The activity has
   * no field for them, so these are the binding's only references to those views.
   */
  private View viewTvInt;

  private View viewLlLocalPrint;

  private View viewTvSavePrint;

  private View viewTvOrderDateHint;

  private View viewTvBatchDeliverWayHint;

  private View viewLlFreightPayType;

  @UiThread
  public OfflineCheckOutActivity_ViewBinding(final OfflineCheckOutActivity target, View source) {
    this.target = target;

    // A single temporary is reused for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The quoted description only
    // appears in the exception message when the id is absent or the cast fails.
    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    // Views with both a field and a click handler are looked up untyped first, then cast. The
    // untyped reference gets the listener and the typed one goes into the activity field. The
    // description names both uses, so an error points at whichever binding failed.
    view = Utils.findRequiredView(source, R.id.ll_discount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    viewLlDiscount = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach doClick.
    // A double tap on this row therefore calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seventeen listeners call the same handler. The view passed in is the only thing that
        // tells onViewClicked which control was tapped, so a new clickable view also needs
        // handling there.
        target.onViewClicked(v);
      }
    });
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", NumberEditTextView.class);
    target.etReceivable = Utils.findRequiredViewAsType(source, R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    target.llInputReceivable = Utils.findRequiredViewAsType(source, R.id.ll_input_receivable, "field 'llInputReceivable'", LinearLayout.class);
    target.etReceived = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_icon, "field 'ivPayTypeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    viewLlPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_store, "field 'sjStore' and method 'onViewClicked'");
    target.sjStore = Utils.castView(view, R.id.sj_store, "field 'sjStore'", SettingJumpItem.class);
    viewSjStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_warehouse, "field 'sjWarehouse' and method 'onViewClicked'");
    target.sjWarehouse = Utils.castView(view, R.id.sj_warehouse, "field 'sjWarehouse'", SettingJumpItem.class);
    viewSjWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sjHandler = Utils.findRequiredViewAsType(source, R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    // Divider-style views are bound as plain View with no cast, so any view type with this id will
    // match.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = Utils.findRequiredView(source, R.id.tv_save_draft, "field 'tvSaveDraft' and method 'onViewClicked'");
    target.tvSaveDraft = Utils.castView(view, R.id.tv_save_draft, "field 'tvSaveDraft'", TextView.class);
    viewTvSaveDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source, R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate' and method 'onViewClicked'");
    target.llOrderDate = Utils.castView(view, R.id.ll_order_date, "field 'llOrderDate'", LinearLayout.class);
    viewLlOrderDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_remark, "field 'sjRemark' and method 'onViewClicked'");
    target.sjRemark = Utils.castView(view, R.id.sj_remark, "field 'sjRemark'", SettingJumpItem.class);
    viewSjRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFreightPayType = Utils.findRequiredViewAsType(source, R.id.tv_freight_pay_type, "field 'tvFreightPayType'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.lineHandler = Utils.findRequiredView(source, R.id.line_handler, "field 'lineHandler'");
    target.lineBatchDeliverWay = Utils.findRequiredView(source, R.id.line_batch_deliver_way, "field 'lineBatchDeliverWay'");
    target.tvBatchDeliverWay = Utils.findRequiredViewAsType(source, R.id.tv_batch_deliver_way, "field 'tvBatchDeliverWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_batch_deliver_way, "field 'llBatchDeliverWay' and method 'onViewClicked'");
    target.llBatchDeliverWay = Utils.castView(view, R.id.ll_batch_deliver_way, "field 'llBatchDeliverWay'", LinearLayout.class);
    viewLlBatchDeliverWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.lineDeliveryDate = Utils.findRequiredView(source, R.id.line_delivery_date, "field 'lineDeliveryDate'");
    view = Utils.findRequiredView(source, R.id.sj_delivery_date, "field 'sjDeliveryDate' and method 'onViewClicked'");
    target.sjDeliveryDate = Utils.castView(view, R.id.sj_delivery_date, "field 'sjDeliveryDate'", SettingJumpItem.class);
    viewSjDeliveryDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineReceiveAddress = Utils.findRequiredView(source, R.id.line_receive_address, "field 'lineReceiveAddress'");
    view = Utils.findRequiredView(source, R.id.sj_receive_address, "field 'sjReceiveAddress' and method 'onViewClicked'");
    target.sjReceiveAddress = Utils.castView(view, R.id.sj_receive_address, "field 'sjReceiveAddress'", SettingJumpItem.class);
    viewSjReceiveAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both spacer views are bound untyped, like the divider lines.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.cbLocalPrint = Utils.findRequiredViewAsType(source, R.id.cb_local_print, "field 'cbLocalPrint'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.scrollRootView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_root_view, "field 'scrollRootView'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llBottomPrint = Utils.findRequiredViewAsType(source, R.id.ll_bottom_print, "field 'llBottomPrint'", LinearLayout.class);
    // Bound for its click only: the description has no field part, and nothing is assigned into
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_int, "method 'onViewClicked'");
    viewTvInt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local_print, "method 'onViewClicked'");
    viewLlLocalPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_print, "method 'onViewClicked'");
    viewTvSavePrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_date_hint, "method 'onViewClicked'");
    viewTvOrderDateHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_deliver_way_hint, "method 'onViewClicked'");
    viewTvBatchDeliverWayHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click binding. Any clickable view added to the layout needs a private field above, a
    // block here and a release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_freight_pay_type, "method 'onViewClicked'");
    viewLlFreightPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineCheckOutActivity target = this.target;
    // A second call throws instead of running twice, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even a call that fails partway through is
    // recorded as cleared.
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views, so the
    // views are not reachable through the activity after unbind.
    target.simpleActionBar = null;
    target.tvCustomerName = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.llDiscount = null;
    target.etFreight = null;
    target.etReceivable = null;
    target.llInputReceivable = null;
    target.etReceived = null;
    target.tvPayType = null;
    target.ivPayTypeIcon = null;
    target.llPayType = null;
    target.llReceived = null;
    target.sjStore = null;
    target.sjWarehouse = null;
    target.sjHandler = null;
    target.lineBottom = null;
    target.tvSaveDraft = null;
    target.tvSave = null;
    target.tvLastDebt = null;
    target.llLastDebt = null;
    target.tvOrderDate = null;
    target.llOrderDate = null;
    target.sjRemark = null;
    target.tvFreightPayType = null;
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
    target.cbLocalPrint = null;
    target.scrollView = null;
    target.scrollRootView = null;
    target.llBottom = null;
    target.llBottomPrint = null;

    // The anonymous listeners capture the activity. Setting each listener to null breaks the link
    // from view back to activity, and nulling the private field then drops the binding's own
    // reference.
    viewLlDiscount.setOnClickListener(null);
    viewLlDiscount = null;
    viewLlPayType.setOnClickListener(null);
    viewLlPayType = null;
    viewSjStore.setOnClickListener(null);
    viewSjStore = null;
    viewSjWarehouse.setOnClickListener(null);
    viewSjWarehouse = null;
    viewTvSaveDraft.setOnClickListener(null);
    viewTvSaveDraft = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewLlOrderDate.setOnClickListener(null);
    viewLlOrderDate = null;
    viewSjRemark.setOnClickListener(null);
    viewSjRemark = null;
    viewLlBatchDeliverWay.setOnClickListener(null);
    viewLlBatchDeliverWay = null;
    viewSjDeliveryDate.setOnClickListener(null);
    viewSjDeliveryDate = null;
    viewSjReceiveAddress.setOnClickListener(null);
    viewSjReceiveAddress = null;
    viewTvInt.setOnClickListener(null);
    viewTvInt = null;
    viewLlLocalPrint.setOnClickListener(null);
    viewLlLocalPrint = null;
    viewTvSavePrint.setOnClickListener(null);
    viewTvSavePrint = null;
    viewTvOrderDateHint.setOnClickListener(null);
    viewTvOrderDateHint = null;
    viewTvBatchDeliverWayHint.setOnClickListener(null);
    viewTvBatchDeliverWayHint = null;
    viewLlFreightPayType.setOnClickListener(null);
    viewLlFreightPayType = null;
  }
}
