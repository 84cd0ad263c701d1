/*
 * Wires the two option views of DataCrushActivity to its onViewClicked through debouncing click
 * listeners, and keeps each view so unbind can detach it.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class DataCrushActivity_ViewBinding implements Unbinder {
  private DataCrushActivity target;

  private View type1View;

  private View type2View;

  @UiThread
  public DataCrushActivity_ViewBinding(DataCrushActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the string only names the binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.data_crush_type1, "method 'onViewClicked'");
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_crush_type2, "method 'onViewClicked'");
    type2View = view;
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
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners means these views no longer hold the activity through the anonymous
    // listeners that capture it.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
  }
}
