/*
 * Binds OrderLogActivity's tab layout field by id and attaches a debouncing click listener to
 * iv_back that calls setViewClicked. The back view is kept only in this class because the activity
 * has no field for it. unbind clears the field, detaches the listener and works only once.
 */
package com.cytatix.operator.biz.order.log;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.branovo.operator.R;

public class OrderLogActivity_ViewBinding implements Unbinder {

  private OrderLogActivity target;

  private View viewBack;

  @UiThread
  public OrderLogActivity_ViewBinding(OrderLogActivity target, View source) {
    this.target = target;

    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'setViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.commonTabLayout = null;

    // The listener captures target, so removing it stops the back view from holding on to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
