/*
 * ButterKnife binding for NumberDecimalActivity. Its constructor looks up the RecyclerView and
 * SimpleActionBar in the source view and stores them in the activity's fields. unbind nulls both
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class NumberDecimalActivity_ViewBinding implements Unbinder {

  private NumberDecimalActivity target;

  @UiThread
  public NumberDecimalActivity_ViewBinding(NumberDecimalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another view type; the quoted
    // field name appears in that error.
    target.rvNumberDecimal = Utils.findRequiredViewAsType(source, R.id.rv_number_decimal, "field 'rvNumberDecimal'",
        RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberDecimalActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later unbind hits the null check above.
    this.target = null;

    target.rvNumberDecimal = null;
    target.topBar = null;
  }
}
