/*
 * Binds the views of a StockCheckOutActivity layout to the activity's fields and routes taps on 17
 * views to the activity's single onViewClicked method. The constructor finds each id under the
 * given source view and fails with an exception if a view is missing or has the wrong type. It
 * keeps a private reference to every clickable view so that unbind can detach its listener later.
 * unbind clears the activity's view fields and those listeners, and it can run only once per
 * binding.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class StockCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and a second unbind call detects
   * that.
   */
  private StockCheckOutActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener. The constructor
   * assigns it and unbind sets it back to null.
   */
  private View tvDiscountView;

  private View ivDiscountView;

  private View sjHandlerView;

  private View tvAllInStockView;

  private View llPayTypeView;

  private View sjWarehouseView;

  private View ivHistoryView;

  private View sjOtherView;

  private View sjStockOrderDateView;

  private View tvBatchInStockView;

  private View tvIntView;

  private View llPrintView;

  private View llAddRemarkView;

  private View tvSaveView;

  private View llCloudPrintView;

  private View ivExpensesPayableView;

  private View tvExpensesPayableView;

  /**
   * Runs on the UI thread after the activity's content exists, because every lookup is by id under
   * source.
   */
  @UiThread
  public StockCheckOutActivity_ViewBinding(StockCheckOutActivity target, View source) {
    this.target = target;

    target.simpleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'simpleActionBar'", SimpleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // view is reused for each clickable view. It is found without a type, cast to the field's
    // type, stored for unbind, and then given a listener.
    View view;
    // The description string names both the field and the method, so a missing view gives an error
    // message that points at both.
    view = Utils.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
    // castView checks the view against TextView and throws IllegalStateException naming the field
    // if the type differs.
    target.tvDiscount = Utils.castView(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    tvDiscountView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked only once. Every bound view passes
    // itself as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_discount, "field 'ivDiscount' and method 'onViewClicked'");
    target.ivDiscount = Utils.castView(view, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    ivDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The receivable and received inputs get no listener here, so any text handling must be
    // attached by the activity itself.
    target.etReceivable = Utils.findRequiredViewAsType(source, R.id.et_receivable, "field 'etReceivable'", NumberEditTextView.class);
    target.etReceived = Utils.findRequiredViewAsType(source, R.id.et_received, "field 'etReceived'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, R.id.sj_handler, "field 'sjHandler' and method 'onViewClicked'");
    target.sjHandler = Utils.castView(view, R.id.sj_handler, "field 'sjHandler'", SettingJumpItem.class);
    sjHandlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The print checkboxes get no click binding; the ll_print and ll_cloud_print rows further down
    // are the clickable parts.
    target.cbPrint = Utils.findRequiredViewAsType(source, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    target.cbCloudPrint = Utils.findRequiredViewAsType(source, R.id.cb_cloud_print, "field 'cbCloudPrint'", CheckBox.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The id tv_all_in_stock fills the field tvSaveAndInStock and is also stored as
    // tvAllInStockView; all three names refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_all_in_stock, "field 'tvSaveAndInStock' and method 'onViewClicked'");
    target.tvSaveAndInStock = Utils.castView(view, R.id.tv_all_in_stock, "field 'tvSaveAndInStock'", TextView.class);
    tvAllInStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last-debt title, amount and row are bound for display only and have no listener.
    target.tvLastDebtTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", NumberTextView.class);
    target.llLastDebt = Utils.findRequiredViewAsType(source, R.id.ll_last_debt, "field 'llLastDebt'", LinearLayout.class);
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_icon, "field 'ivPayType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onViewClicked'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    // The supplier balance switch has no click binding here, so toggling it is not routed to
    // onViewClicked.
    target.tbSupplierBalance = Utils.findRequiredViewAsType(source, R.id.tb_supplier_balance, "field 'tbSupplierBalance'", SwitchCompat.class);
    target.llSupplierBalance = Utils.findRequiredViewAsType(source, R.id.ll_supplier_balance, "field 'llSupplierBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_warehouse, "field 'sjWarehouse' and method 'onViewClicked'");
    target.sjWarehouse = Utils.castView(view, R.id.sj_warehouse, "field 'sjWarehouse'", SettingJumpItem.class);
    sjWarehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llReceivableEt = Utils.findRequiredViewAsType(source, R.id.ll_receivable_et, "field 'llReceivableEt'", LinearLayout.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    target.llSupplierInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
    // The remark image list is bound without an adapter; the view's contents are set elsewhere.
    target.rvRemarkImage = Utils.findRequiredViewAsType(source, R.id.rv_remark_image, "field 'rvRemarkImage'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    ivHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_other, "field 'sjOther' and method 'onViewClicked'");
    target.sjOther = Utils.castView(view, R.id.sj_other, "field 'sjOther'", SettingJumpItem.class);
    sjOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llExpensesPayable = Utils.findRequiredViewAsType(source, R.id.ll_expenses_payable, "field 'llExpensesPayable'", LinearLayout.class);
    target.tvUseBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_use_balance_value, "field 'tvUseBalanceValue'", NumberTextView.class);
    // tvResidueBalanceValue is found under the id tv_residue_balance and typed as a plain
    // TextView, while tvUseBalanceValue is a NumberTextView.
    target.tvResidueBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_residue_balance, "field 'tvResidueBalanceValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sj_stock_order_date, "field 'sjStockOrderDate' and method 'onViewClicked'");
    target.sjStockOrderDate = Utils.castView(view, R.id.sj_stock_order_date, "field 'sjStockOrderDate'", SettingJumpItem.class);
    sjStockOrderDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvExpensesPayable = Utils.findRequiredViewAsType(source, R.id.rv_expenses_payable, "field 'rvExpensesPayable'", ScrollRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_batch_in_stock, "field 'tvBatchInStock' and method 'onViewClicked'");
    target.tvBatchInStock = Utils.castView(view, R.id.tv_batch_in_stock, "field 'tvBatchInStock'", TextView.class);
    tvBatchInStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click-only: no activity field receives them, so the reference
    // stored here is the only handle that unbind has.
    view = Utils.findRequiredView(source, R.id.tv_int, "method 'onViewClicked'");
    tvIntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "method 'onViewClicked'");
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    llAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cloud_print, "method 'onViewClicked'");
    llCloudPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The expenses-payable icon and text both call the same handler. Each keeps its own stored
    // view so that both listeners get cleared.
    view = Utils.findRequiredView(source, R.id.iv_expenses_payable, "method 'onViewClicked'");
    ivExpensesPayableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenses_payable, "method 'onViewClicked'");
    tvExpensesPayableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this once, when the activity's views are going away. A second call throws
   * IllegalStateException because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockCheckOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the rest of the method keep working on the activity after the field is
    // cleared.
    this.target = null;

    // Once these fields are null, any later code that uses them on the activity will throw
    // NullPointerException.
    target.simpleActionBar = null;
    target.tvTotalMoney = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.etReceivable = null;
    target.etReceived = null;
    target.sjHandler = null;
    target.cbPrint = null;
    target.cbCloudPrint = null;
    target.tvRemark = null;
    target.tvSaveAndInStock = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.llLastDebt = null;
    target.llReceived = null;
    target.llRemark = null;
    target.tvSupplierName = null;
    target.tvPayType = null;
    target.ivPayType = null;
    target.llPayType = null;
    target.tvAvailableBalance = null;
    target.tbSupplierBalance = null;
    target.llSupplierBalance = null;
    target.sjWarehouse = null;
    target.llReceivableEt = null;
    target.llTotalMoney = null;
    target.llSupplierInfo = null;
    target.rvRemarkImage = null;
    target.ivHistory = null;
    target.sjOther = null;
    target.llDiscount = null;
    target.llExpensesPayable = null;
    target.tvUseBalanceValue = null;
    target.tvResidueBalanceValue = null;
    target.sjStockOrderDate = null;
    target.rvExpensesPayable = null;
    target.tvBatchInStock = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so a view that outlives this call would otherwise keep the activity reachable.
    tvDiscountView.setOnClickListener(null);
    tvDiscountView = null;
    ivDiscountView.setOnClickListener(null);
    ivDiscountView = null;
    sjHandlerView.setOnClickListener(null);
    sjHandlerView = null;
    tvAllInStockView.setOnClickListener(null);
    tvAllInStockView = null;
    llPayTypeView.setOnClickListener(null);
    llPayTypeView = null;
    sjWarehouseView.setOnClickListener(null);
    sjWarehouseView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
    sjOtherView.setOnClickListener(null);
    sjOtherView = null;
    sjStockOrderDateView.setOnClickListener(null);
    sjStockOrderDateView = null;
    tvBatchInStockView.setOnClickListener(null);
    tvBatchInStockView = null;
    // The click-only views lose their listeners here as well, since none of them had an activity
    // field to clear above.
    tvIntView.setOnClickListener(null);
    tvIntView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llCloudPrintView.setOnClickListener(null);
    llCloudPrintView = null;
    ivExpensesPayableView.setOnClickListener(null);
    ivExpensesPayableView = null;
    tvExpensesPayableView.setOnClickListener(null);
    tvExpensesPayableView = null;
  }
}
