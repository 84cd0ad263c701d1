/*
 * Butter Knife view binding for the price dialog: the constructor looks up each of the dialog's
 * thirteen views by id in the given root view and assigns it to the matching field, and unbind
 * clears them again. An instance can be unbound only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class UpdateSpecPriceBottomDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private UpdateSpecPriceBottomDialog target;

  @UiThread
  public UpdateSpecPriceBottomDialog_ViewBinding(UpdateSpecPriceBottomDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the stated class, so the layout and the field types must agree.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    target.tvLastSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_spec_price, "field 'tvLastSpecPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceWarning = Utils.findRequiredViewAsType(source, R.id.ll_price_warning, "field 'llPriceWarning'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.rlOriginalPrice = Utils.findRequiredViewAsType(source, R.id.rl_originalPrice, "field 'rlOriginalPrice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSpecPriceBottomDialog target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind sees the bindings as already gone.
    this.target = null;

    // Nulling every view field drops the dialog's references to the view tree; these fields must
    // not be used after this point.
    target.tvTitle = null;
    target.tvSpecName = null;
    target.tvLastSpecPrice = null;
    target.tvPriceType = null;
    target.tvPrice = null;
    target.llPriceWarning = null;
    target.etPrice = null;
    target.etDiscount = null;
    target.tvPriceUnit = null;
    target.tvSave = null;
    target.ivClose = null;
    target.tvPriceTitle = null;
    target.rlOriginalPrice = null;
  }
}
