/*
 * Unbinder for LabelView2010. The constructor finds tv_product_no and tv_text under source and
 * stores them in the view's fields, failing with the quoted field name if a view is missing or has
 * another type.
 */
package com.cytatix.operator.widget.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LabelView2010_ViewBinding implements Unbinder {
  private LabelView2010 target;

  @UiThread
  public LabelView2010_ViewBinding(LabelView2010 target, View source) {
    this.target = target;

    target.tvProductNo = Utils.findRequiredViewAsType(source, R.id.tv_product_no, "field 'tvProductNo'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelView2010 target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNo = null;
    target.tvText = null;
  }
}
