/*
 * Unbinder for LabelView3010. The constructor looks up tv_product_no and tv_text under source as
 * required TextViews and assigns them to the view, naming the field in the failure when one is
 * absent.
 */
package com.cytatix.operator.widget.label;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LabelView3010_ViewBinding implements Unbinder {
  private LabelView3010 target;

  @UiThread
  public LabelView3010_ViewBinding(LabelView3010 target, View source) {
    this.target = target;

    target.tvProductNo = Utils.findRequiredViewAsType(source, R.id.tv_product_no, "field 'tvProductNo'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelView3010 target = this.target;
    // unbind works only once: target is cleared first, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNo = null;
    target.tvText = null;
  }
}
