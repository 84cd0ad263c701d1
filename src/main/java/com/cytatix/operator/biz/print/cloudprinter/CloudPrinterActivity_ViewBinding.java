/*
 * Looks up every view the activity needs by id when constructed, assigns each one to the matching
 * target field, and hangs a debouncing click listener on seven of them. Ten target fields are set
 * in the constructor and cleared again in unbind, which also removes each stored listener. A
 * binding is used once: after unbind the target is gone, and a second unbind throws.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills CloudPrinterActivity's view fields and routes seven click targets to onClick. Each clicked
 * view is kept here so unbind() can detach its listener.
 */
public class CloudPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private CloudPrinterActivity target;

  private View cbPrintPrepaidCloudOrderView;

  private View cbPrintUnpaidCloudOrderView;

  private View sjiTemplateView;

  private View sjiCloudPrinterView;

  private View tvBindView;

  private View llPrintUnpaidCloudOrderView;

  private View llPrintPrepaidCloudOrderView;

  /**
   * Every lookup is required, so the layout must contain each id, or the required-view lookup
   * throws and the activity is left partly bound.
   */
  @UiThread
  public CloudPrinterActivity_ViewBinding(final CloudPrinterActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrinter = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scAutoPrint = Utils.findRequiredViewAsType(source, R.id.sc_auto_print, "field 'scAutoPrint'", SwitchCompat.class);
    // The view is fetched untyped and cast afterwards because the same view needs both a field and
    // a listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.cb_print_prepaid_cloud_order, "field 'cbPrintPrepaidCloudOrder' and method 'onClick'");
    target.cbPrintPrepaidCloudOrder = Utils.castView(view, R.id.cb_print_prepaid_cloud_order, "field 'cbPrintPrepaidCloudOrder'", CheckBox.class);
    cbPrintPrepaidCloudOrderView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so fast
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_print_unpaid_cloud_order, "field 'cbPrintUnpaidCloudOrder' and method 'onClick'");
    target.cbPrintUnpaidCloudOrder = Utils.castView(view, R.id.cb_print_unpaid_cloud_order, "field 'cbPrintUnpaidCloudOrder'", CheckBox.class);
    cbPrintUnpaidCloudOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_template, "field 'sjiTemplate' and method 'onClick'");
    target.sjiTemplate = Utils.castView(view, R.id.sji_template, "field 'sjiTemplate'", SettingJumpItem.class);
    sjiTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAutoPrint = Utils.findRequiredViewAsType(source, R.id.ll_auto_print, "field 'llAutoPrint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sji_cloud_printer, "field 'sjiCloudPrinter' and method 'onClick'");
    target.sjiCloudPrinter = Utils.castView(view, R.id.sji_cloud_printer, "field 'sjiCloudPrinter'", SettingJumpItem.class);
    sjiCloudPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
    // tv_bind has a listener but no field, so only the view reference is kept, for unbind.
    tvBindView = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    tvBindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPrintUnpaidCloudOrderView = Utils.findRequiredView(source, R.id.ll_print_unpaid_cloud_order, "method 'onClick'");
    llPrintUnpaidCloudOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    llPrintPrepaidCloudOrderView = Utils.findRequiredView(source, R.id.ll_print_prepaid_cloud_order, "method 'onClick'");
    llPrintPrepaidCloudOrderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPrinterActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // once this returns.
    this.target = null;

    target.tvPrinter = null;
    target.listView = null;
    target.refreshLayout = null;
    target.scAutoPrint = null;
    target.cbPrintPrepaidCloudOrder = null;
    target.cbPrintUnpaidCloudOrder = null;
    target.sjiTemplate = null;
    target.llAutoPrint = null;
    target.sjiCloudPrinter = null;
    target.clHeader = null;

    // The anonymous listeners capture the target activity, so removing them stops these views from
    // keeping the activity reachable.
    cbPrintPrepaidCloudOrderView.setOnClickListener(null);
    cbPrintPrepaidCloudOrderView = null;
    cbPrintUnpaidCloudOrderView.setOnClickListener(null);
    cbPrintUnpaidCloudOrderView = null;
    sjiTemplateView.setOnClickListener(null);
    sjiTemplateView = null;
    sjiCloudPrinterView.setOnClickListener(null);
    sjiCloudPrinterView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    llPrintUnpaidCloudOrderView.setOnClickListener(null);
    llPrintUnpaidCloudOrderView = null;
    llPrintPrepaidCloudOrderView.setOnClickListener(null);
    llPrintPrepaidCloudOrderView = null;
  }
}
