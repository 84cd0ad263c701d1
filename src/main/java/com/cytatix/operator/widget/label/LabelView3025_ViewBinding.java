/*
 * Unbinder for LabelView3025. The constructor fills the view's product number, name, price,
 * barcode image, code and content container fields from the views with matching ids under source.
 * findRequiredViewAsType checks that each view exists and has the expected type, and fails with
 * the quoted field name otherwise.
 */
package com.cytatix.operator.widget.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class LabelView3025_ViewBinding implements Unbinder {
  private LabelView3025 target;

  @UiThread
  public LabelView3025_ViewBinding(LabelView3025 target, View source) {
    this.target = target;

    target.tvProductNo = Utils.findRequiredViewAsType(source, R.id.tv_product_no, "field 'tvProductNo'", TextView.class);
    // tvName1 is bound to the id tv_name1 here.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelView3025 target = this.target;
    // Clearing target first makes unbind a one-time call; a repeat call throws
    // IllegalStateException before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductNo = null;
    target.tvName1 = null;
    target.tvPrice = null;
    target.ivBarcode = null;
    target.tvCode = null;
    target.clContent = null;
  }
}
