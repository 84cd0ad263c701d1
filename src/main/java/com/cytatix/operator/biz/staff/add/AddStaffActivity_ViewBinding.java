/*
 * Connects AddStaffActivity to its layout through ButterKnife. The constructor looks up each id
 * under a source view, casts it and writes it into the activity's field. Clickable views also get
 * a debounced listener, and every one of those listeners forwards to the single handler
 * onViewClicked. Views that only take clicks are kept in this object's private fields, not on the
 * activity. unbind reverses both steps, nulling the activity's fields and detaching each listener,
 * and it may run only once per instance.
 */
package com.cytatix.operator.biz.staff.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds every view field of AddStaffActivity and routes the permission rows and the role item to their click handlers; every view is required.
 */
public class AddStaffActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity, kept so unbind can clear its fields. unbind sets it to null, and a
   * null here is how a second unbind is detected.
   */
  private AddStaffActivity target;

  /**
   * Each view* field keeps one view that received a click listener, so unbind can remove that
   * listener later. The activity's own fields cannot do this job: rows such as ll_view_order have
   * no activity field, and the activity's fields are nulled before the listeners are detached.
   * Adding a clickable row means adding a field here, setting it in the constructor and clearing
   * it in unbind.
   */
  private View viewLlViewOrder;

  private View viewLlViewCustomer;

  private View viewLlDeleteCustomer;

  private View viewLlEditOrder;

  private View viewLlInvalidOrder;

  private View viewLlSmallReceiveAuthority;

  /**
   * viewLlAddProduct, viewLlEditProduct and viewLlDelProduct belong to rows that have no activity
   * field. Their CheckBoxes cbAddProduct, cbEditProduct and cbDelProduct are bound separately as
   * plain fields with no listener.
   */
  private View viewLlAddProduct;

  private View viewLlEditProduct;

  private View viewLlProfit;

  private View viewLlPayMoney;

  private View viewLlPayFlow;

  private View viewLlIncomeFlow;

  private View viewLlAllFlow;

  private View viewLlDelProduct;

  private View viewLlCloudShow;

  private View viewLlCost;

  /**
   * ll_flow is wired both ways: the activity gets llFlow, and this field keeps the same view.
   * After unbind nulls target.llFlow, the listener can still be reached and removed through
   * viewLlFlow.
   */
  private View viewLlFlow;

  private View viewLlMonitor;

  private View viewLlMonitorCustomerRemind;

  private View viewLlPrice;

  private View viewLlInStock;

  private View viewLlDelivery;

  private View viewLlTransfer;

  private View viewLlEditStock;

  private View viewLlSum;

  private View viewLlRank;

  private View viewLlRankStore;

  private View viewLlRankProduct;

  private View viewLlRankCustomer;

  private View viewLlRankAchievement;

  /**
   * ll_confirm_stock has no activity field, while its CheckBox cbConfirmStock does. The row view
   * itself is only reachable from this binding.
   */
  private View viewLlConfirmStock;

  private View viewLlInventoryProfitAndLoss;

  private View viewLlOrderLoss;

  private View viewLlOrderDiscount;

  private View viewLlProductOutOfStock;

  private View viewLlProductBacklog;

  private View viewLlProductExpire;

  /**
   * The hint icons iv_cost_hint and iv_remark_hint are click targets of their own, apart from the
   * rows ll_cost and ll_remark. All of them forward to the same onViewClicked.
   */
  private View viewIvCostHint;

  private View viewIvRemarkHint;

  private View viewLlRemark;

  private View viewSjRole;

  private View viewLlPrintSetting;

  private View viewLlEditCustomer;

  private View viewLlUpdatePrice;

  /**
   * ll_minus_stock is bound both as an activity field and with a listener. So are ll_create_order,
   * ll_pay_money, ll_delivery and ll_edit_stock.
   */
  private View viewLlMinusStock;

  private View viewLlOrderReceive;

  private View viewLlPcImportAndExport;

  private View viewIvNotice;

  private View viewLlViewCustomerPhone;

  private View viewLlStaffStore;

  private View viewLlCreateOrder;

  private View viewLlStaffWarehouse;

  private View viewLlInvalidFlow;

  private View viewLlEditFlow;

  private View viewLlViewOtherDeliveryOrder;

  private View viewIvStaffStore;

  private View viewIvStaffWarehouse;

  /**
   * ll_sales_commissions is also bound to llSalesCommissions on the activity. cbSalesCommissions
   * is its separate CheckBox field.
   */
  private View viewLlSalesCommissions;

  private View viewLlOrderStatistics;

  /**
   * Binds against the window's decor view, so the lookups cover the activity's whole window
   * content. It must be called after setContentView; otherwise the first required id is missing
   * and an IllegalStateException is thrown.
   */
  @UiThread
  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any source view that contains every id below. Lookups run top to bottom and stop at the
   * first failure: a missing id or a view of the wrong class throws IllegalStateException. Any
   * activity fields written before that point stay written.
   */
  @UiThread
  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    // Stored before any lookup so that, once construction finishes, unbind can reach the activity
    // again.
    this.target = target;

    // One local is reused for every clickable view. It holds the raw View so the same object can
    // be cast into an activity field and also stored for unbind.
    View view;
    // findRequiredViewAsType is a lookup followed by a cast. The quoted description is used only
    // in the exception message, which ties a missing or mistyped id back to the field.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_action_bar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", SettingEditItem.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", SettingEditItem.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", SettingEditItem.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    // Clickable views are first found untyped, with a description naming both the field and the
    // handler. castView then checks the class. The untyped view is the one stored in viewSjRole
    // and given the listener, so the listener is still attached after target.sjRole is nulled.
    view = Utils.findRequiredView(source, R.id.sj_role, "field 'sjRole' and method 'onViewClicked'");
    target.sjRole = Utils.castView(view, R.id.sj_role, "field 'sjRole'", SettingJumpItem.class);
    viewSjRole = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks until a
    // re-enable posted on the clicked view has run. The flag is shared by every such listener, so
    // two rows tapped within that window fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. Every listener in this binding calls the same
        // onViewClicked, so the handler can tell rows apart only by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Containers such as llStoreAndWarehouse get a field and no listener. Nothing here forwards
    // their taps to onViewClicked.
    target.llStoreAndWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_store_and_warehouse, "field 'llStoreAndWarehouse'", LinearLayout.class);
    // Each permission below comes as a pair: a clickable row (ll_sum) bound with a listener, and
    // its CheckBox (cb_sum) bound as a plain field. The binding attaches nothing to the CheckBox
    // itself, so whatever a row tap does to the CheckBox is done in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_sum, "field 'llSum' and method 'onViewClicked'");
    target.llSum = Utils.castView(view, R.id.ll_sum, "field 'llSum'", LinearLayout.class);
    viewLlSum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSum = Utils.findRequiredViewAsType(source, R.id.cb_sum, "field 'cbSum'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_flow, "field 'llFlow' and method 'onViewClicked'");
    target.llFlow = Utils.castView(view, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
    viewLlFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFlow = Utils.findRequiredViewAsType(source, R.id.cb_flow, "field 'cbFlow'", CheckBox.class);
    // ll_monitor is wired like ll_rank further down: a row field, a listener and a CheckBox field.
    view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'llMonitor' and method 'onViewClicked'");
    target.llMonitor = Utils.castView(view, R.id.ll_monitor, "field 'llMonitor'", LinearLayout.class);
    viewLlMonitor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMonitor = Utils.findRequiredViewAsType(source, R.id.cb_monitor, "field 'cbMonitor'", CheckBox.class);
    // ll_rank and the four ll_rank_* rows after it each get their own listener and CheckBox field.
    // A tap on any of the five reaches onViewClicked on its own.
    view = Utils.findRequiredView(source, R.id.ll_rank, "field 'llRank' and method 'onViewClicked'");
    target.llRank = Utils.castView(view, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    viewLlRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field cbRank is filled from id iv_cb_rank, not cb_rank like its siblings. The lookup
    // goes by that id and castView still requires a CheckBox, so changing either the id or the
    // widget class in the layout throws here.
    target.cbRank = Utils.findRequiredViewAsType(source, R.id.iv_cb_rank, "field 'cbRank'", CheckBox.class);
    target.llRankDetail = Utils.findRequiredViewAsType(source, R.id.ll_rank_detail, "field 'llRankDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_store, "field 'llRankStore' and method 'onViewClicked'");
    target.llRankStore = Utils.castView(view, R.id.ll_rank_store, "field 'llRankStore'", LinearLayout.class);
    viewLlRankStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRankStore = Utils.findRequiredViewAsType(source, R.id.cb_rank_store, "field 'cbRankStore'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_product, "field 'llRankProduct' and method 'onViewClicked'");
    target.llRankProduct = Utils.castView(view, R.id.ll_rank_product, "field 'llRankProduct'", LinearLayout.class);
    viewLlRankProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRankProduct = Utils.findRequiredViewAsType(source, R.id.cb_rank_product, "field 'cbRankProduct'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_customer, "field 'llRankCustomer' and method 'onViewClicked'");
    target.llRankCustomer = Utils.castView(view, R.id.ll_rank_customer, "field 'llRankCustomer'", LinearLayout.class);
    viewLlRankCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRankCustomer = Utils.findRequiredViewAsType(source, R.id.cb_rank_customer, "field 'cbRankCustomer'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_achievement, "field 'llRankAchievement' and method 'onViewClicked'");
    target.llRankAchievement = Utils.castView(view, R.id.ll_rank_achievement, "field 'llRankAchievement'", LinearLayout.class);
    viewLlRankAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRankAchievement = Utils.findRequiredViewAsType(source, R.id.cb_rank_achievement, "field 'cbRankAchievement'", CheckBox.class);
    // Of the monitor rows, only ll_monitor and ll_monitor_customer_remind get listeners.
    // llMonitorDetail is a plain field.
    target.llMonitorDetail = Utils.findRequiredViewAsType(source, R.id.ll_monitor_detail, "field 'llMonitorDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_monitor_customer_remind, "field 'llMonitorCustomerRemind' and method 'onViewClicked'");
    target.llMonitorCustomerRemind = Utils.castView(view, R.id.ll_monitor_customer_remind, "field 'llMonitorCustomerRemind'", LinearLayout.class);
    viewLlMonitorCustomerRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMonitorCustomerRemind = Utils.findRequiredViewAsType(source, R.id.cb_monitor_customer_remind, "field 'cbMonitorCustomerRemind'", CheckBox.class);
    // The stock rows from here to ll_product_expire follow the same row-plus-CheckBox pattern.
    // Removing one pair means deleting its lookups, its view* field and its two lines in unbind.
    // If the lookup goes but the unbind lines stay, unbind throws NullPointerException on the null
    // view.
    view = Utils.findRequiredView(source, R.id.ll_inventory_profit_and_loss, "field 'llInventoryProfitAndLoss' and method 'onViewClicked'");
    target.llInventoryProfitAndLoss = Utils.castView(view, R.id.ll_inventory_profit_and_loss, "field 'llInventoryProfitAndLoss'", LinearLayout.class);
    viewLlInventoryProfitAndLoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbInventoryProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.cb_inventory_profit_and_loss, "field 'cbInventoryProfitAndLoss'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_order_loss, "field 'llOrderLoss' and method 'onViewClicked'");
    target.llOrderLoss = Utils.castView(view, R.id.ll_order_loss, "field 'llOrderLoss'", LinearLayout.class);
    viewLlOrderLoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbOrderLoss = Utils.findRequiredViewAsType(source, R.id.cb_order_loss, "field 'cbOrderLoss'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_order_discount, "field 'llOrderDiscount' and method 'onViewClicked'");
    target.llOrderDiscount = Utils.castView(view, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
    viewLlOrderDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbOrderDiscount = Utils.findRequiredViewAsType(source, R.id.cb_order_discount, "field 'cbOrderDiscount'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_product_out_of_stock, "field 'llProductOutOfStock' and method 'onViewClicked'");
    target.llProductOutOfStock = Utils.castView(view, R.id.ll_product_out_of_stock, "field 'llProductOutOfStock'", LinearLayout.class);
    viewLlProductOutOfStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProductOutOfStock = Utils.findRequiredViewAsType(source, R.id.cb_product_out_of_stock, "field 'cbProductOutOfStock'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_product_backlog, "field 'llProductBacklog' and method 'onViewClicked'");
    target.llProductBacklog = Utils.castView(view, R.id.ll_product_backlog, "field 'llProductBacklog'", LinearLayout.class);
    viewLlProductBacklog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProductBacklog = Utils.findRequiredViewAsType(source, R.id.cb_product_backlog, "field 'cbProductBacklog'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_product_expire, "field 'llProductExpire' and method 'onViewClicked'");
    target.llProductExpire = Utils.castView(view, R.id.ll_product_expire, "field 'llProductExpire'", LinearLayout.class);
    viewLlProductExpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbProductExpire = Utils.findRequiredViewAsType(source, R.id.cb_product_expire, "field 'cbProductExpire'", CheckBox.class);
    // The section switches scSale, scWarehouse, scFund, scStatistics, scRebate and scLive are
    // bound as SwitchCompat fields only. No listener of any kind is attached to them here.
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    target.scSale = Utils.findRequiredViewAsType(source, R.id.sc_sale, "field 'scSale'", SwitchCompat.class);
    // cbLookOtherOrder is looked up under cb_view_other_order. Its row ll_view_order is wired
    // further down with no activity field.
    target.cbLookOtherOrder = Utils.findRequiredViewAsType(source, R.id.cb_view_other_order, "field 'cbLookOtherOrder'", CheckBox.class);
    // These customer and order CheckBoxes get no listener. Their rows ll_view_customer,
    // ll_edit_customer, ll_delete_customer, ll_edit_order, ll_invalid_order and ll_order_receive
    // are bound for clicks only, in the block at the end.
    target.cbViewCustomer = Utils.findRequiredViewAsType(source, R.id.cb_view_customer, "field 'cbViewCustomer'", CheckBox.class);
    target.cbEditCustomer = Utils.findRequiredViewAsType(source, R.id.cb_edit_customer, "field 'cbEditCustomer'", CheckBox.class);
    target.cbDeleteCustomer = Utils.findRequiredViewAsType(source, R.id.cb_delete_customer, "field 'cbDeleteCustomer'", CheckBox.class);
    target.cbEditOrder = Utils.findRequiredViewAsType(source, R.id.cb_edit_order, "field 'cbEditOrder'", CheckBox.class);
    target.cbInvalidOrder = Utils.findRequiredViewAsType(source, R.id.cb_invalid_order, "field 'cbInvalidOrder'", CheckBox.class);
    target.cbOrderReceive = Utils.findRequiredViewAsType(source, R.id.cb_order_receive, "field 'cbOrderReceive'", CheckBox.class);
    // The small-receive permission is shown by an ImageView and a TextView instead of a CheckBox.
    // The customer-phone permission further down works the same way. Their rows
    // ll_small_receive_authority and ll_view_customer_phone take clicks but have no activity
    // field.
    target.ivSmallReceiveAuthority = Utils.findRequiredViewAsType(source, R.id.iv_small_receive_authority, "field 'ivSmallReceiveAuthority'", ImageView.class);
    target.tvSmallReceiveAuthority = Utils.findRequiredViewAsType(source, R.id.tv_small_receive_authority, "field 'tvSmallReceiveAuthority'", TextView.class);
    target.cbProfit = Utils.findRequiredViewAsType(source, R.id.cb_profit, "field 'cbProfit'", CheckBox.class);
    target.cbUpdatePrice = Utils.findRequiredViewAsType(source, R.id.cb_update_price, "field 'cbUpdatePrice'", CheckBox.class);
    // ll_minus_stock and ll_create_order follow the row-plus-CheckBox pattern. Unlike the order
    // and customer rows above, their rows are kept as activity fields as well.
    view = Utils.findRequiredView(source, R.id.ll_minus_stock, "field 'llMinusStock' and method 'onViewClicked'");
    target.llMinusStock = Utils.castView(view, R.id.ll_minus_stock, "field 'llMinusStock'", LinearLayout.class);
    viewLlMinusStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbMinusStock = Utils.findRequiredViewAsType(source, R.id.cb_minus_stock, "field 'cbMinusStock'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_create_order, "field 'llCreateOrder' and method 'onViewClicked'");
    target.llCreateOrder = Utils.castView(view, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    viewLlCreateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCreateOrder = Utils.findRequiredViewAsType(source, R.id.cb_create_order, "field 'cbCreateOrder'", CheckBox.class);
    // In the warehouse bindings, the switch and the two containers get no listener. ll_in_stock,
    // ll_transfer and ll_confirm_stock are wired only in the listener-only block. ll_pay_money,
    // ll_delivery and ll_edit_stock below get both a field and a listener.
    target.llWarehouse = Utils.findRequiredViewAsType(source, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    target.scWarehouse = Utils.findRequiredViewAsType(source, R.id.sc_warehouse, "field 'scWarehouse'", SwitchCompat.class);
    target.llWarehouseDetail = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_detail, "field 'llWarehouseDetail'", LinearLayout.class);
    target.cbInStock = Utils.findRequiredViewAsType(source, R.id.cb_in_stock, "field 'cbInStock'", CheckBox.class);
    target.llInStockDetail = Utils.findRequiredViewAsType(source, R.id.ll_in_stock_detail, "field 'llInStockDetail'", LinearLayout.class);
    target.cbConfirmStock = Utils.findRequiredViewAsType(source, R.id.cb_confirm_stock, "field 'cbConfirmStock'", CheckBox.class);
    // ll_pay_money sits among the warehouse bindings in lookup order, yet it reaches the same
    // onViewClicked as every other row. Lookup order has no effect on which handler runs.
    view = Utils.findRequiredView(source, R.id.ll_pay_money, "field 'llPayMoney' and method 'onViewClicked'");
    target.llPayMoney = Utils.castView(view, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    viewLlPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPayMoney = Utils.findRequiredViewAsType(source, R.id.cb_pay_money, "field 'cbPayMoney'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    viewLlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbDelivery = Utils.findRequiredViewAsType(source, R.id.cb_delivery, "field 'cbDelivery'", CheckBox.class);
    target.llDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.ll_delivery_detail, "field 'llDeliveryDetail'", LinearLayout.class);
    target.cbViewOtherDeliveryOrder = Utils.findRequiredViewAsType(source, R.id.cb_view_other_delivery_order, "field 'cbViewOtherDeliveryOrder'", CheckBox.class);
    target.cbTransfer = Utils.findRequiredViewAsType(source, R.id.cb_transfer, "field 'cbTransfer'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_stock, "field 'llEditStock' and method 'onViewClicked'");
    target.llEditStock = Utils.castView(view, R.id.ll_edit_stock, "field 'llEditStock'", LinearLayout.class);
    viewLlEditStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbEditStock = Utils.findRequiredViewAsType(source, R.id.cb_edit_stock, "field 'cbEditStock'", CheckBox.class);
    // Among the add, edit, delete, cloud-show, cost, price and remark rows, only ll_cloud_show
    // gets an activity field. The others are clickable only through the block at the end.
    target.llProductAndComm = Utils.findRequiredViewAsType(source, R.id.ll_product_and_comm, "field 'llProductAndComm'", LinearLayout.class);
    target.cbAddProduct = Utils.findRequiredViewAsType(source, R.id.cb_add_product, "field 'cbAddProduct'", CheckBox.class);
    target.cbEditProduct = Utils.findRequiredViewAsType(source, R.id.cb_edit_product, "field 'cbEditProduct'", CheckBox.class);
    target.cbDelProduct = Utils.findRequiredViewAsType(source, R.id.cb_del_product, "field 'cbDelProduct'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_cloud_show, "field 'llCloudShow' and method 'onViewClicked'");
    target.llCloudShow = Utils.castView(view, R.id.ll_cloud_show, "field 'llCloudShow'", LinearLayout.class);
    viewLlCloudShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbCloudShow = Utils.findRequiredViewAsType(source, R.id.cb_cloud_show, "field 'cbCloudShow'", CheckBox.class);
    target.cbCost = Utils.findRequiredViewAsType(source, R.id.cb_cost, "field 'cbCost'", CheckBox.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    target.cbRemark = Utils.findRequiredViewAsType(source, R.id.cb_remark, "field 'cbRemark'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_commissions, "field 'llSalesCommissions' and method 'onViewClicked'");
    target.llSalesCommissions = Utils.castView(view, R.id.ll_sales_commissions, "field 'llSalesCommissions'", LinearLayout.class);
    viewLlSalesCommissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSalesCommissions = Utils.findRequiredViewAsType(source, R.id.cb_sales_commissions, "field 'cbSalesCommissions'", CheckBox.class);
    // In the fund section, only ll_pay_flow gets a field and a listener. ll_income_flow,
    // ll_all_flow, ll_edit_flow and ll_invalid_flow are clickable only through the listener-only
    // block, and llAllFlowDetail is a plain field.
    target.llFund = Utils.findRequiredViewAsType(source, R.id.ll_fund, "field 'llFund'", LinearLayout.class);
    target.scFund = Utils.findRequiredViewAsType(source, R.id.sc_fund, "field 'scFund'", SwitchCompat.class);
    target.llFundDetail = Utils.findRequiredViewAsType(source, R.id.ll_fund_detail, "field 'llFundDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_flow, "field 'llPayFlow' and method 'onViewClicked'");
    target.llPayFlow = Utils.castView(view, R.id.ll_pay_flow, "field 'llPayFlow'", LinearLayout.class);
    viewLlPayFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPayFlow = Utils.findRequiredViewAsType(source, R.id.cb_pay_flow, "field 'cbPayFlow'", CheckBox.class);
    target.cbIncomeFlow = Utils.findRequiredViewAsType(source, R.id.cb_income_flow, "field 'cbIncomeFlow'", CheckBox.class);
    target.cbAllFlow = Utils.findRequiredViewAsType(source, R.id.cb_all_flow, "field 'cbAllFlow'", CheckBox.class);
    target.llAllFlowDetail = Utils.findRequiredViewAsType(source, R.id.ll_all_flow_detail, "field 'llAllFlowDetail'", LinearLayout.class);
    target.cbEditFlow = Utils.findRequiredViewAsType(source, R.id.cb_edit_flow, "field 'cbEditFlow'", CheckBox.class);
    target.cbInvalidFlow = Utils.findRequiredViewAsType(source, R.id.cb_invalid_flow, "field 'cbInvalidFlow'", CheckBox.class);
    // Of the CheckBoxes bound here, cb_print_setting and cb_order_statistics have rows that are
    // clickable only through the listener-only block: ll_print_setting and ll_order_statistics.
    target.scStatistics = Utils.findRequiredViewAsType(source, R.id.sc_statistics, "field 'scStatistics'", SwitchCompat.class);
    target.llStatisticsDetail = Utils.findRequiredViewAsType(source, R.id.ll_statistics_detail, "field 'llStatisticsDetail'", LinearLayout.class);
    target.cbPrintSetting = Utils.findRequiredViewAsType(source, R.id.cb_print_setting, "field 'cbPrintSetting'", CheckBox.class);
    target.cbOrderStatistics = Utils.findRequiredViewAsType(source, R.id.cb_order_statistics, "field 'cbOrderStatistics'", CheckBox.class);
    // The description spells the activity field llPCImportAndExport, while this binding's own
    // reference is viewLlPcImportAndExport. The two names differ only in case and refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.ll_pc_import_and_export, "field 'llPCImportAndExport' and method 'onViewClicked'");
    target.llPCImportAndExport = Utils.castView(view, R.id.ll_pc_import_and_export, "field 'llPCImportAndExport'", LinearLayout.class);
    viewLlPcImportAndExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbPCImportAndExport = Utils.findRequiredViewAsType(source, R.id.cb_pc_import_and_export, "field 'cbPCImportAndExport'", CheckBox.class);
    // rvBossPermission is only looked up and cast to RecyclerView here. This binding sets no
    // layout manager, adapter or listener on it.
    target.llBossPermission = Utils.findRequiredViewAsType(source, R.id.ll_boss_permission, "field 'llBossPermission'", LinearLayout.class);
    target.rvBossPermission = Utils.findRequiredViewAsType(source, R.id.rv_boss_permission, "field 'rvBossPermission'", RecyclerView.class);
    target.ivViewCustomerPhone = Utils.findRequiredViewAsType(source, R.id.iv_view_customer_phone, "field 'ivViewCustomerPhone'", ImageView.class);
    target.tvViewCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_view_customer_phone, "field 'tvViewCustomerPhone'", TextView.class);
    // ll_staff_store is bound with a field and a listener, and its icon iv_staff_store gets a
    // separate listener near the end. ll_staff_warehouse and iv_staff_warehouse are bound the same
    // way.
    view = Utils.findRequiredView(source, R.id.ll_staff_store, "field 'llStaffStore' and method 'onViewClicked'");
    target.llStaffStore = Utils.castView(view, R.id.ll_staff_store, "field 'llStaffStore'", LinearLayout.class);
    viewLlStaffStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStaffStore = Utils.findRequiredViewAsType(source, R.id.tv_staff_store, "field 'tvStaffStore'", TextView.class);
    target.scRebate = Utils.findRequiredViewAsType(source, R.id.sc_rebate, "field 'scRebate'", SwitchCompat.class);
    target.scLive = Utils.findRequiredViewAsType(source, R.id.sc_live, "field 'scLive'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.ll_staff_warehouse, "field 'llStaffWarehouse' and method 'onViewClicked'");
    target.llStaffWarehouse = Utils.castView(view, R.id.ll_staff_warehouse, "field 'llStaffWarehouse'", LinearLayout.class);
    viewLlStaffWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStaffWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_staff_warehouse, "field 'tvStaffWarehouse'", TextView.class);
    target.tvViewOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_view_order_hint, "field 'tvViewOrderHint'", TextView.class);
    target.tvViewOtherDeliveryOrderHint = Utils.findRequiredViewAsType(source, R.id.tv_view_other_delivery_order_hint, "field 'tvViewOtherDeliveryOrderHint'", TextView.class);
    // From here on each view gets only a listener, and the description names only the method. The
    // activity has no field for these views, so the view* reference is the only one the binding
    // keeps for unbind.
    view = Utils.findRequiredView(source, R.id.ll_view_order, "method 'onViewClicked'");
    viewLlViewOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_customer, "method 'onViewClicked'");
    viewLlViewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_customer, "method 'onViewClicked'");
    viewLlDeleteCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_order, "method 'onViewClicked'");
    viewLlEditOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invalid_order, "method 'onViewClicked'");
    viewLlInvalidOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The small-receive row takes clicks, although its image and text were bound as fields above.
    // A tap on those inner views reaches this listener only while they are not clickable
    // themselves.
    view = Utils.findRequiredView(source, R.id.ll_small_receive_authority, "method 'onViewClicked'");
    viewLlSmallReceiveAuthority = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_product, "method 'onViewClicked'");
    viewLlAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_product, "method 'onViewClicked'");
    viewLlEditProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_profit is clickable, but the activity holds only cbProfit. When the row is tapped, the
    // handler gets the row as p0.
    view = Utils.findRequiredView(source, R.id.ll_profit, "method 'onViewClicked'");
    viewLlProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_flow, "method 'onViewClicked'");
    viewLlIncomeFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_flow, "method 'onViewClicked'");
    viewLlAllFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del_product, "method 'onViewClicked'");
    viewLlDelProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_cost and ll_price are listener-only rows. Their CheckBoxes cbCost and cbPrice, bound
    // above, are the views the activity keeps.
    view = Utils.findRequiredView(source, R.id.ll_cost, "method 'onViewClicked'");
    viewLlCost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_in_stock, "method 'onViewClicked'");
    viewLlInStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onViewClicked'");
    viewLlTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_stock, "method 'onViewClicked'");
    viewLlConfirmStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only views such as iv_cost_hint are found as plain Views with no cast. The layout
    // may therefore give them any widget class without breaking this lookup.
    view = Utils.findRequiredView(source, R.id.iv_cost_hint, "method 'onViewClicked'");
    viewIvCostHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remark_hint, "method 'onViewClicked'");
    viewIvRemarkHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print_setting, "method 'onViewClicked'");
    viewLlPrintSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_customer, "method 'onViewClicked'");
    viewLlEditCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_price, "method 'onViewClicked'");
    viewLlUpdatePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_receive, "method 'onViewClicked'");
    viewLlOrderReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_notice is clickable but has no activity field. viewIvNotice is the only reference to it,
    // and unbind uses that reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_view_customer_phone goes with the ImageView and TextView bound above instead of a
    // CheckBox.
    view = Utils.findRequiredView(source, R.id.ll_view_customer_phone, "method 'onViewClicked'");
    viewLlViewCustomerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invalid_flow, "method 'onViewClicked'");
    viewLlInvalidFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_flow, "method 'onViewClicked'");
    viewLlEditFlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_other_delivery_order, "method 'onViewClicked'");
    viewLlViewOtherDeliveryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_staff_store and iv_staff_warehouse get listeners apart from their rows' listeners. Each
    // store and warehouse entry therefore has two listeners, and unbind must detach both.
    view = Utils.findRequiredView(source, R.id.iv_staff_store, "method 'onViewClicked'");
    viewIvStaffStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_staff_warehouse, "method 'onViewClicked'");
    viewIvStaffWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener bound. Once construction gets past this line, every view* field is
    // non-null, and unbind relies on that when it calls setOnClickListener(null) on each one with
    // no null check.
    view = Utils.findRequiredView(source, R.id.ll_order_statistics, "method 'onViewClicked'");
    viewLlOrderStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // After these lines, any activity code that reads a bound field gets null, so the activity
    // must not touch these views after unbind.
    target.simpleTextActionBar = null;
    target.tvHint = null;
    target.etName = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etEmail = null;
    target.tvVerified = null;
    target.sjRole = null;
    target.llStoreAndWarehouse = null;
    target.llSum = null;
    target.cbSum = null;
    target.llFlow = null;
    target.cbFlow = null;
    target.llMonitor = null;
    target.cbMonitor = null;
    target.llRank = null;
    target.cbRank = null;
    target.llRankDetail = null;
    target.llRankStore = null;
    target.cbRankStore = null;
    target.llRankProduct = null;
    target.cbRankProduct = null;
    target.llRankCustomer = null;
    target.cbRankCustomer = null;
    target.llRankAchievement = null;
    target.cbRankAchievement = null;
    target.llMonitorDetail = null;
    target.llMonitorCustomerRemind = null;
    target.cbMonitorCustomerRemind = null;
    target.llInventoryProfitAndLoss = null;
    target.cbInventoryProfitAndLoss = null;
    target.llOrderLoss = null;
    target.cbOrderLoss = null;
    target.llOrderDiscount = null;
    target.cbOrderDiscount = null;
    target.llProductOutOfStock = null;
    target.cbProductOutOfStock = null;
    target.llProductBacklog = null;
    target.cbProductBacklog = null;
    target.llProductExpire = null;
    target.cbProductExpire = null;
    target.llSale = null;
    target.scSale = null;
    target.cbLookOtherOrder = null;
    target.cbViewCustomer = null;
    target.cbEditCustomer = null;
    target.cbDeleteCustomer = null;
    target.cbEditOrder = null;
    target.cbInvalidOrder = null;
    target.cbOrderReceive = null;
    target.ivSmallReceiveAuthority = null;
    target.tvSmallReceiveAuthority = null;
    target.cbProfit = null;
    target.cbUpdatePrice = null;
    target.llMinusStock = null;
    target.cbMinusStock = null;
    target.llCreateOrder = null;
    target.cbCreateOrder = null;
    target.llWarehouse = null;
    target.scWarehouse = null;
    target.llWarehouseDetail = null;
    target.cbInStock = null;
    target.llInStockDetail = null;
    target.cbConfirmStock = null;
    target.llPayMoney = null;
    target.cbPayMoney = null;
    target.llDelivery = null;
    target.cbDelivery = null;
    target.llDeliveryDetail = null;
    target.cbViewOtherDeliveryOrder = null;
    target.cbTransfer = null;
    target.llEditStock = null;
    target.cbEditStock = null;
    target.llProductAndComm = null;
    target.cbAddProduct = null;
    target.cbEditProduct = null;
    target.cbDelProduct = null;
    target.llCloudShow = null;
    target.cbCloudShow = null;
    target.cbCost = null;
    target.cbPrice = null;
    target.cbRemark = null;
    target.llSalesCommissions = null;
    target.cbSalesCommissions = null;
    target.llFund = null;
    target.scFund = null;
    target.llFundDetail = null;
    target.llPayFlow = null;
    target.cbPayFlow = null;
    target.cbIncomeFlow = null;
    target.cbAllFlow = null;
    target.llAllFlowDetail = null;
    target.cbEditFlow = null;
    target.cbInvalidFlow = null;
    target.scStatistics = null;
    target.llStatisticsDetail = null;
    target.cbPrintSetting = null;
    target.cbOrderStatistics = null;
    target.llPCImportAndExport = null;
    target.cbPCImportAndExport = null;
    target.llBossPermission = null;
    target.rvBossPermission = null;
    target.ivViewCustomerPhone = null;
    target.tvViewCustomerPhone = null;
    target.llStaffStore = null;
    target.tvStaffStore = null;
    target.scRebate = null;
    target.scLive = null;
    target.llStaffWarehouse = null;
    target.tvStaffWarehouse = null;
    target.tvViewOrderHint = null;
    target.tvViewOtherDeliveryOrderHint = null;

    // Each listener is an anonymous class that holds the captured target. A view that outlives
    // this binding would keep the activity reachable until its listener is removed here. The
    // reference is then dropped, so the binding holds no view either.
    viewLlViewOrder.setOnClickListener(null);
    viewLlViewOrder = null;
    viewLlViewCustomer.setOnClickListener(null);
    viewLlViewCustomer = null;
    viewLlDeleteCustomer.setOnClickListener(null);
    viewLlDeleteCustomer = null;
    viewLlEditOrder.setOnClickListener(null);
    viewLlEditOrder = null;
    viewLlInvalidOrder.setOnClickListener(null);
    viewLlInvalidOrder = null;
    viewLlSmallReceiveAuthority.setOnClickListener(null);
    viewLlSmallReceiveAuthority = null;
    viewLlAddProduct.setOnClickListener(null);
    viewLlAddProduct = null;
    viewLlEditProduct.setOnClickListener(null);
    viewLlEditProduct = null;
    viewLlProfit.setOnClickListener(null);
    viewLlProfit = null;
    viewLlPayMoney.setOnClickListener(null);
    viewLlPayMoney = null;
    viewLlPayFlow.setOnClickListener(null);
    viewLlPayFlow = null;
    viewLlIncomeFlow.setOnClickListener(null);
    viewLlIncomeFlow = null;
    viewLlAllFlow.setOnClickListener(null);
    viewLlAllFlow = null;
    viewLlDelProduct.setOnClickListener(null);
    viewLlDelProduct = null;
    viewLlCloudShow.setOnClickListener(null);
    viewLlCloudShow = null;
    viewLlCost.setOnClickListener(null);
    viewLlCost = null;
    viewLlFlow.setOnClickListener(null);
    viewLlFlow = null;
    viewLlMonitor.setOnClickListener(null);
    viewLlMonitor = null;
    viewLlMonitorCustomerRemind.setOnClickListener(null);
    viewLlMonitorCustomerRemind = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlInStock.setOnClickListener(null);
    viewLlInStock = null;
    viewLlDelivery.setOnClickListener(null);
    viewLlDelivery = null;
    viewLlTransfer.setOnClickListener(null);
    viewLlTransfer = null;
    viewLlEditStock.setOnClickListener(null);
    viewLlEditStock = null;
    // viewLlSum and the ranking views are detached here, well after their place in the
    // constructor. Each removal needs only its own view* field, not the activity field nulled
    // above.
    viewLlSum.setOnClickListener(null);
    viewLlSum = null;
    viewLlRank.setOnClickListener(null);
    viewLlRank = null;
    viewLlRankStore.setOnClickListener(null);
    viewLlRankStore = null;
    viewLlRankProduct.setOnClickListener(null);
    viewLlRankProduct = null;
    viewLlRankCustomer.setOnClickListener(null);
    viewLlRankCustomer = null;
    viewLlRankAchievement.setOnClickListener(null);
    viewLlRankAchievement = null;
    viewLlConfirmStock.setOnClickListener(null);
    viewLlConfirmStock = null;
    viewLlInventoryProfitAndLoss.setOnClickListener(null);
    viewLlInventoryProfitAndLoss = null;
    viewLlOrderLoss.setOnClickListener(null);
    viewLlOrderLoss = null;
    viewLlOrderDiscount.setOnClickListener(null);
    viewLlOrderDiscount = null;
    viewLlProductOutOfStock.setOnClickListener(null);
    viewLlProductOutOfStock = null;
    viewLlProductBacklog.setOnClickListener(null);
    viewLlProductBacklog = null;
    viewLlProductExpire.setOnClickListener(null);
    viewLlProductExpire = null;
    viewIvCostHint.setOnClickListener(null);
    viewIvCostHint = null;
    viewIvRemarkHint.setOnClickListener(null);
    viewIvRemarkHint = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
    // viewSjRole is cleared like the rows, even though sjRole is a SettingJumpItem.
    // setOnClickListener(null) is a plain View call, so the stored View type is enough.
    viewSjRole.setOnClickListener(null);
    viewSjRole = null;
    viewLlPrintSetting.setOnClickListener(null);
    viewLlPrintSetting = null;
    viewLlEditCustomer.setOnClickListener(null);
    viewLlEditCustomer = null;
    viewLlUpdatePrice.setOnClickListener(null);
    viewLlUpdatePrice = null;
    viewLlMinusStock.setOnClickListener(null);
    viewLlMinusStock = null;
    viewLlOrderReceive.setOnClickListener(null);
    viewLlOrderReceive = null;
    viewLlPcImportAndExport.setOnClickListener(null);
    viewLlPcImportAndExport = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewLlViewCustomerPhone.setOnClickListener(null);
    viewLlViewCustomerPhone = null;
    viewLlStaffStore.setOnClickListener(null);
    viewLlStaffStore = null;
    viewLlCreateOrder.setOnClickListener(null);
    viewLlCreateOrder = null;
    viewLlStaffWarehouse.setOnClickListener(null);
    viewLlStaffWarehouse = null;
    viewLlInvalidFlow.setOnClickListener(null);
    viewLlInvalidFlow = null;
    viewLlEditFlow.setOnClickListener(null);
    viewLlEditFlow = null;
    viewLlViewOtherDeliveryOrder.setOnClickListener(null);
    viewLlViewOtherDeliveryOrder = null;
    viewIvStaffStore.setOnClickListener(null);
    viewIvStaffStore = null;
    viewIvStaffWarehouse.setOnClickListener(null);
    viewIvStaffWarehouse = null;
    viewLlSalesCommissions.setOnClickListener(null);
    viewLlSalesCommissions = null;
    // Removal order does not matter, since each listener is independent. Once the last view* field
    // is cleared, this object holds no view and no activity.
    viewLlOrderStatistics.setOnClickListener(null);
    viewLlOrderStatistics = null;
  }
}
