/*
 * Binds the layout's top_bar view into FinanceFlowActivity.topBar when constructed, and clears the
 * field again on unbind.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

public class FinanceFlowActivity_ViewBinding implements Unbinder {
  private FinanceFlowActivity target;

  @UiThread
  public FinanceFlowActivity_ViewBinding(FinanceFlowActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CommonTabActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceFlowActivity target = this.target;
    // unbind works only once: the target is nulled before the field is cleared, so a second call
    // throws instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
