/*
 * Wires PrintSettingActivity to its layout: the constructor looks up each view by id in source,
 * stores typed references in the activity's fields, and attaches a debouncing click listener that
 * forwards every click to the single target.onViewClicked method. It also keeps its own reference
 * to each clickable view so unbind can later detach the listeners. The constructor runs first and
 * unbind at most once: unbind clears the activity's fields and listeners and drops the target, so
 * a second call fails.
 */
package com.cytatix.operator.biz.print;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

/**
 * Returned as an Unbinder so its owner can release every binding through one call.
 */
public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null here is how unbind detects a
   * repeat call.
   */
  private PrintSettingActivity target;

  /**
   * Each View field below holds a view that got a click listener and is kept only so unbind can
   * clear that listener; views bound without a listener have no field here.
   */
  private View rlPrinterView;

  private View rlQrCodeView;

  private View rlProSettingView;

  private View rlPaperSizeView;

  private View rlPrintModeView;

  private View rlOrderTemplateView;

  private View rlStockOrderTemplateView;

  private View rlDeliveryTemplateView;

  private View rlPickOrderTemplateView;

  private View rlTransferOrderTemplateView;

  private View rlCustomerFinanceTemplateView;

  private View rlSupplierFinanceTemplateView;

  private View rlServicePrinterView;

  private View sjOrderStyleView;

  private View rlStockOrderElectronicBillingView;

  private View remotePrintHintView;

  private View sjOrderTableView;

  private View feiETemplateView;

  /**
   * Must run on the main thread because it reads and changes views; source is the root view that
   * holds every id looked up below.
   */
  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target, View source) {
    this.target = target;

    // Scratch variable: each lookup stores into it, and it is copied to a field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws if the id is absent from source; the string only feeds that error
    // message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_printer, "field 'rlPrinter' and method 'onViewClicked'");
    // castView checks that the view is a SettingJumpItem and throws with a similar message if the
    // layout holds another type.
    target.rlPrinter = Utils.castView(view, R.id.rl_printer, "field 'rlPrinter'", SettingJumpItem.class);
    rlPrinterView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main thread,
    // so a fast double tap reaches onViewClicked once; the clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same steps repeat for each clickable item: look it up, cast it and store it in the
    // activity field, then remember the view and attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_qr_code, "field 'rlQrCode' and method 'onViewClicked'");
    target.rlQrCode = Utils.castView(view, R.id.rl_qr_code, "field 'rlQrCode'", SettingJumpItem.class);
    rlQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pro_setting, "field 'rlProSetting' and method 'onViewClicked'");
    target.rlProSetting = Utils.castView(view, R.id.rl_pro_setting, "field 'rlProSetting'", SettingJumpItem.class);
    rlProSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_paper_size, "field 'rlPaperSize' and method 'onViewClicked'");
    target.rlPaperSize = Utils.castView(view, R.id.rl_paper_size, "field 'rlPaperSize'", SettingJumpItem.class);
    rlPaperSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_print_mode, "field 'rlPrintMode' and method 'onViewClicked'");
    target.rlPrintMode = Utils.castView(view, R.id.rl_print_mode, "field 'rlPrintMode'", SettingJumpItem.class);
    rlPrintModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_template, "field 'rlOrderTemplate' and method 'onViewClicked'");
    target.rlOrderTemplate = Utils.castView(view, R.id.rl_order_template, "field 'rlOrderTemplate'", SettingJumpItem.class);
    rlOrderTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_order_template, "field 'rlStockOrderTemplate' and method 'onViewClicked'");
    target.rlStockOrderTemplate = Utils.castView(view, R.id.rl_stock_order_template, "field 'rlStockOrderTemplate'", SettingJumpItem.class);
    rlStockOrderTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery_template, "field 'rlDeliveryTemplate' and method 'onViewClicked'");
    target.rlDeliveryTemplate = Utils.castView(view, R.id.rl_delivery_template, "field 'rlDeliveryTemplate'", SettingJumpItem.class);
    rlDeliveryTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pick_order_template, "field 'rlPickOrderTemplate' and method 'onViewClicked'");
    target.rlPickOrderTemplate = Utils.castView(view, R.id.rl_pick_order_template, "field 'rlPickOrderTemplate'", SettingJumpItem.class);
    rlPickOrderTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transfer_order_template, "field 'rlTransferOrderTemplate' and method 'onViewClicked'");
    target.rlTransferOrderTemplate = Utils.castView(view, R.id.rl_transfer_order_template, "field 'rlTransferOrderTemplate'", SettingJumpItem.class);
    rlTransferOrderTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_finance_template, "field 'rlCustomerFinanceTemplate' and method 'onViewClicked'");
    target.rlCustomerFinanceTemplate = Utils.castView(view, R.id.rl_customer_finance_template, "field 'rlCustomerFinanceTemplate'", SettingJumpItem.class);
    rlCustomerFinanceTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supplier_finance_template, "field 'rlSupplierFinanceTemplate' and method 'onViewClicked'");
    target.rlSupplierFinanceTemplate = Utils.castView(view, R.id.rl_supplier_finance_template, "field 'rlSupplierFinanceTemplate'", SettingJumpItem.class);
    rlSupplierFinanceTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound by type only, with no listener, so unbind just nulls their fields
    // and has no View entry for them.
    target.tbRemotePrint = Utils.findRequiredViewAsType(source, R.id.tb_remote_print, "field 'tbRemotePrint'", SwitchCompat.class);
    target.llRemotePrint = Utils.findRequiredViewAsType(source, R.id.ll_remote_print, "field 'llRemotePrint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_service_printer, "field 'rlServicePrinter' and method 'onViewClicked'");
    target.rlServicePrinter = Utils.castView(view, R.id.rl_service_printer, "field 'rlServicePrinter'", SettingJumpItem.class);
    rlServicePrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as above for tvOrderTips and llSaleElectronicBilling: typed fields with no click
    // handling.
    target.tvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'tvOrderTips'", TextView.class);
    target.llSaleElectronicBilling = Utils.findRequiredViewAsType(source, R.id.ll_sale_electronic_billing, "field 'llSaleElectronicBilling'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sj_order_style, "field 'sjOrderStyle' and method 'onViewClicked'");
    target.sjOrderStyle = Utils.castView(view, R.id.sj_order_style, "field 'sjOrderStyle'", SettingJumpItem.class);
    sjOrderStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stock_order_electronic_billing, "field 'rlStockOrderElectronicBilling' and method 'onViewClicked'");
    target.rlStockOrderElectronicBilling = Utils.castView(view, R.id.rl_stock_order_electronic_billing, "field 'rlStockOrderElectronicBilling'", SettingJumpItem.class);
    rlStockOrderElectronicBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views get a listener but no activity field, so the activity reacts to their
    // clicks without holding them; the error message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_remote_print_hint, "method 'onViewClicked'");
    remotePrintHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_order_table, "method 'onViewClicked'");
    sjOrderTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fei_e_template, "method 'onViewClicked'");
    feiETemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version so all fields and listeners are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrintSettingActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest runs, so if a later step threw, a retry would still stop
    // at the check above.
    this.target = null;

    // Drops the activity's references to the bound views; any later use of these fields gets null.
    target.rlPrinter = null;
    target.rlQrCode = null;
    target.rlProSetting = null;
    target.rlPaperSize = null;
    target.rlPrintMode = null;
    target.rlOrderTemplate = null;
    target.rlStockOrderTemplate = null;
    target.rlDeliveryTemplate = null;
    target.rlPickOrderTemplate = null;
    target.rlTransferOrderTemplate = null;
    target.rlCustomerFinanceTemplate = null;
    target.rlSupplierFinanceTemplate = null;
    target.tbRemotePrint = null;
    target.llRemotePrint = null;
    target.rlServicePrinter = null;
    target.tvOrderTips = null;
    target.llSaleElectronicBilling = null;
    target.sjOrderStyle = null;
    target.rlStockOrderElectronicBilling = null;

    // Each anonymous listener captures the activity, so removing it keeps a view from holding the
    // activity alive; the View field is then nulled as well.
    rlPrinterView.setOnClickListener(null);
    rlPrinterView = null;
    rlQrCodeView.setOnClickListener(null);
    rlQrCodeView = null;
    rlProSettingView.setOnClickListener(null);
    rlProSettingView = null;
    rlPaperSizeView.setOnClickListener(null);
    rlPaperSizeView = null;
    rlPrintModeView.setOnClickListener(null);
    rlPrintModeView = null;
    rlOrderTemplateView.setOnClickListener(null);
    rlOrderTemplateView = null;
    rlStockOrderTemplateView.setOnClickListener(null);
    rlStockOrderTemplateView = null;
    rlDeliveryTemplateView.setOnClickListener(null);
    rlDeliveryTemplateView = null;
    rlPickOrderTemplateView.setOnClickListener(null);
    rlPickOrderTemplateView = null;
    rlTransferOrderTemplateView.setOnClickListener(null);
    rlTransferOrderTemplateView = null;
    rlCustomerFinanceTemplateView.setOnClickListener(null);
    rlCustomerFinanceTemplateView = null;
    rlSupplierFinanceTemplateView.setOnClickListener(null);
    rlSupplierFinanceTemplateView = null;
    rlServicePrinterView.setOnClickListener(null);
    rlServicePrinterView = null;
    sjOrderStyleView.setOnClickListener(null);
    sjOrderStyleView = null;
    rlStockOrderElectronicBillingView.setOnClickListener(null);
    rlStockOrderElectronicBillingView = null;
    remotePrintHintView.setOnClickListener(null);
    remotePrintHintView = null;
    sjOrderTableView.setOnClickListener(null);
    sjOrderTableView = null;
    // The last three views were bound only for clicks, so clearing the listener and the reference
    // is all the cleanup they need.
    feiETemplateView.setOnClickListener(null);
    feiETemplateView = null;
  }
}
