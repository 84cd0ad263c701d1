/*
 * Connects MinProgramIncomeActivity's topBar field to the view with id top_bar under the given
 * root, and clears it again on unbind.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class MinProgramIncomeActivity_ViewBinding implements Unbinder {
  private MinProgramIncomeActivity target;

  @UiThread
  public MinProgramIncomeActivity_ViewBinding(MinProgramIncomeActivity target, View source) {
    this.target = target;

    // Throws when the layout has no top_bar view or that view is not a SimpleActionBar.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinProgramIncomeActivity target = this.target;
    // A second unbind call throws, because the target reference is dropped the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
