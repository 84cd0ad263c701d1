/*
 * Binds the widgets of BindCloudPrinterActivity from a root view and routes clicks on save, scan
 * and the two option rows to its onViewClicked. The constructor looks up each required view,
 * assigns it to the activity field and keeps the clickable views so unbind can detach their
 * listeners. unbind then clears every field it set. Each lookup is required, so a layout lacking
 * one of these ids fails at bind time instead of leaving a null field.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class BindCloudPrinterActivity_ViewBinding implements Unbinder {
  private BindCloudPrinterActivity target;

  private View viewSave;

  private View viewScan;

  private View viewSingle;

  private View viewTwo;

  @UiThread
  public BindCloudPrinterActivity_ViewBinding(final BindCloudPrinterActivity target,
      View source) {
    this.target = target;

    View view;
    target.cbSingle = Utils.findRequiredViewAsType(source, R.id.cb_single, "field 'cbSingle'", CheckBox.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.tvSingleHint = Utils.findRequiredViewAsType(source, R.id.tv_single_hint, "field 'tvSingleHint'", TextView.class);
    target.etDeviceNo = Utils.findRequiredViewAsType(source, R.id.et_device_no, "field 'etDeviceNo'", EditText.class);
    target.etCheckNo = Utils.findRequiredViewAsType(source, R.id.et_check_no, "field 'etCheckNo'", EditText.class);
    // tv_save is both a field and a click target, so it is found once, cast to TextView and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeat clicks before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_single, "method 'onViewClicked'");
    viewSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    viewTwo = view;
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
    BindCloudPrinterActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSingle = null;
    target.tvSingle = null;
    target.cbTwo = null;
    target.tvSingleHint = null;
    target.etDeviceNo = null;
    target.etCheckNo = null;
    target.tvSave = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSingle.setOnClickListener(null);
    viewSingle = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
  }
}
