/*
 * Binds the LabelView4030 fields to views found by id in its inflated layout, and clears them
 * again on unbind.
 */
package com.cytatix.operator.widget.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LabelView4030_ViewBinding implements Unbinder {
  private LabelView4030 target;

  /**
   * Each lookup must find a view of the given type. If one is missing, the lookup fails and
   * reports the field name passed in the description string.
   */
  @UiThread
  public LabelView4030_ViewBinding(LabelView4030 target, View source) {
    this.target = target;

    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'tvLine4'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelView4030 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to its child views.
    target.tvLine1 = null;
    target.tvName1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvLine4 = null;
    target.ivBarcode = null;
    target.tvCode = null;
  }
}
