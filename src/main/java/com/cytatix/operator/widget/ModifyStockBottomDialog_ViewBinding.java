/*
 * Connects ModifyStockBottomDialog's fields to views found by id in the given root and routes taps
 * on the save view to onViewClicked. The save view is kept so unbind can remove its click
 * listener. unbind also nulls every bound field and throws if it is called twice.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ModifyStockBottomDialog_ViewBinding implements Unbinder {
  private ModifyStockBottomDialog target;

  private View saveView;

  @UiThread
  public ModifyStockBottomDialog_ViewBinding(ModifyStockBottomDialog target, View source) {
    this.target = target;

    View view;
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    target.editStockView = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'editStockView'", EditStockView.class);
    target.tvRealQuantity = Utils.findRequiredViewAsType(source, R.id.tv_real_quantity, "field 'tvRealQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on save calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyStockBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmpty = null;
    target.editStockView = null;
    target.tvRealQuantity = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
