/*
 * Unbinder for LabelView3020. The constructor finds the four line views, the name view, the
 * barcode image and the code view under source by id, and stores them in the view's fields.
 * findRequiredViewAsType fails with the quoted field name when a view is missing or has another
 * type.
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

public class LabelView3020_ViewBinding implements Unbinder {
  private LabelView3020 target;

  @UiThread
  public LabelView3020_ViewBinding(LabelView3020 target, View source) {
    this.target = target;

    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    // tvName1 is bound to the id tv_name.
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
    LabelView3020 target = this.target;
    // Target is dropped before the seven fields are nulled, so unbind works once and throws on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine1 = null;
    target.tvName1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvLine4 = null;
    target.ivBarcode = null;
    target.tvCode = null;
  }
}
