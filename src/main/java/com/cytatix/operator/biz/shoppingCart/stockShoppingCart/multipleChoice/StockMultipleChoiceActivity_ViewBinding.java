/*
 * Binds the action bar and the fragment container of StockMultipleChoiceActivity from its view,
 * and unbind sets both fields back to null. The binding keeps a reference to the activity until
 * unbind, and a second unbind throws IllegalStateException.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class StockMultipleChoiceActivity_ViewBinding implements Unbinder {
  private StockMultipleChoiceActivity target;

  @UiThread
  public StockMultipleChoiceActivity_ViewBinding(StockMultipleChoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given type. ButterKnife
    // uses the string to name the field in its error when the view is absent or has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMultipleChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.fragmentContainer = null;
  }
}
