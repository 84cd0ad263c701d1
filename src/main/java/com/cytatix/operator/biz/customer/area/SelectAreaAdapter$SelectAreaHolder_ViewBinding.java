/*
 * Binds a SelectAreaHolder's name TextView from the row's root view; Utils.findRequiredViewAsType
 * fails if the view with that id is missing or has another type. unbind clears the field and the
 * stored target.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SelectAreaAdapter$SelectAreaHolder_ViewBinding implements Unbinder {
  private SelectAreaAdapter.SelectAreaHolder target;

  @UiThread
  public SelectAreaAdapter$SelectAreaHolder_ViewBinding(SelectAreaAdapter.SelectAreaHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_string_radio_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaAdapter.SelectAreaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind throws IllegalStateException instead of
    // clearing the fields twice.
    this.target = null;

    target.tvName = null;
  }
}
