/*
 * Wires LabelPrintSettingActivity's three setting rows to its fields and its click handler, and
 * undoes this on unbind. For each row the constructor finds the required view, casts it into the
 * activity field, and sets a debouncing listener that forwards to onViewClicked. The views are
 * kept so unbind can clear their listeners. Only one unbind is allowed; a second call throws.
 */
package com.cytatix.operator.biz.print.label;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class LabelPrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LabelPrintSettingActivity target;

  private View printerView;

  private View templateView;

  private View typeView;

  @UiThread
  public LabelPrintSettingActivity_ViewBinding(LabelPrintSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so each of these ids must exist in the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.rl_printer, "field 'rlPrinter' and method 'onViewClicked'");
    target.rlPrinter = Utils.castView(view, R.id.rl_printer, "field 'rlPrinter'", SettingJumpItem.class);
    printerView = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_label_template, "field 'rlLabelTemplate' and method 'onViewClicked'");
    target.rlLabelTemplate = Utils.castView(view, R.id.rl_label_template, "field 'rlLabelTemplate'", SettingJumpItem.class);
    templateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", SettingJumpItem.class);
    typeView = view;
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
    LabelPrintSettingActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPrinter = null;
    target.rlLabelTemplate = null;
    target.rlType = null;

    // Listeners are cleared so the views no longer hold a reference to the activity.
    printerView.setOnClickListener(null);
    printerView = null;
    templateView.setOnClickListener(null);
    templateView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
