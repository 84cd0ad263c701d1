/*
 * Binds ProductMultipleChoiceActivity's actionBar and fragmentContainer fields to views found in a
 * source view and clears them on unbind. It uses ButterKnife's required-view lookup, which fails
 * when a view is missing or has the wrong type.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class ProductMultipleChoiceActivity_ViewBinding implements Unbinder {
  private ProductMultipleChoiceActivity target;

  @UiThread
  public ProductMultipleChoiceActivity_ViewBinding(ProductMultipleChoiceActivity target,
      View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    // action_bar resolves through the imported R class, while fragment_container uses the fully
    // qualified operator R class.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMultipleChoiceActivity target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.fragmentContainer = null;
  }
}
