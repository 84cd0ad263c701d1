/*
 * Binds the two background views, the divider line and the SettingJumpItem of a
 * ProductFilterAdapter.ProductFilterHolder by id, failing in the constructor if any is missing.
 * unbind clears those four fields once and throws if called again.
 */
package com.cytatix.operator.biz.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingJumpItem;
import com.branovo.operator.R;

public class ProductFilterAdapter$ProductFilterHolder_ViewBinding implements Unbinder {
  private ProductFilterAdapter.ProductFilterHolder target;

  @UiThread
  public ProductFilterAdapter$ProductFilterHolder_ViewBinding(
      ProductFilterAdapter.ProductFilterHolder target, View source) {
    this.target = target;

    target.bgTop = Utils.findRequiredView(source, R.id.bg_top, "field 'bgTop'");
    target.bgBottom = Utils.findRequiredView(source, R.id.bg_bottom, "field 'bgBottom'");
    // The divider id comes from another module's R class, so the item layout must use that
    // resource id for the line.
    target.line = Utils.findRequiredView(source, com.jxccp.ui.R.id.line, "field 'line'");
    target.settingJumpItem = Utils.findRequiredViewAsType(source, R.id.sj_tag, "field 'settingJumpItem'", SettingJumpItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterAdapter.ProductFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgTop = null;
    target.bgBottom = null;
    target.line = null;
    target.settingJumpItem = null;
  }
}
