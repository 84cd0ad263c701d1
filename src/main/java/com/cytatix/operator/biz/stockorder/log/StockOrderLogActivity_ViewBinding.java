/*
 * Binds the activity's `topBar` field to the view with id `top_bar` and clears it on unbind.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

public class StockOrderLogActivity_ViewBinding implements Unbinder {
  private StockOrderLogActivity target;

  @UiThread
  public StockOrderLogActivity_ViewBinding(StockOrderLogActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CommonTabActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockOrderLogActivity target = this.target;
    // A second `unbind` call fails fast, because the target reference is cleared after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
