/*
 * Binds AddPriceActivity's annotated view fields to views found by id in the given root, and
 * clears them again on unbind. The constructor must run before the activity touches any of those
 * fields. unbind may run only once, because the first call drops the target reference.
 */
package com.cytatix.operator.biz.product.add.price;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class AddPriceActivity_ViewBinding implements Unbinder {
  private AddPriceActivity target;

  @UiThread
  public AddPriceActivity_ViewBinding(AddPriceActivity target, View source) {
    this.target = target;

    // findRequiredView variants fail with an error naming the field when the id is missing from
    // the layout or has the wrong type, rather than leaving the field null.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.etThree = Utils.findRequiredViewAsType(source, R.id.et_three, "field 'etThree'", EditText.class);
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.line3 = Utils.findRequiredView(source, com.jxccp.ui.R.id.line3, "field 'line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPriceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later unbind call is
    // rejected at the check above.
    this.target = null;

    target.simpleTextActionBar = null;
    target.tvOne = null;
    target.etOne = null;
    target.tvTwo = null;
    target.etTwo = null;
    target.llTwo = null;
    target.line2 = null;
    target.tvThree = null;
    target.etThree = null;
    target.llThree = null;
    target.line3 = null;
  }
}
