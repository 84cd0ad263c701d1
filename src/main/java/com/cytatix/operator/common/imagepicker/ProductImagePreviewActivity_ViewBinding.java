/*
 * Binds the preview screen's action bar, pager, rotate label and image count views onto the
 * activity's fields, and clears them again on unbind.
 */
package com.cytatix.operator.common.imagepicker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.lzy.imagepicker.view.ViewPagerFixed;

public class ProductImagePreviewActivity_ViewBinding implements Unbinder {
  private ProductImagePreviewActivity target;

  @UiThread
  public ProductImagePreviewActivity_ViewBinding(ProductImagePreviewActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view is not of the expected class,
    // and the message names the field.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.tv_rotate, "field 'ivRotate'", TextView.class);
    target.tvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_image_count, "field 'tvImageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImagePreviewActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.mViewPager = null;
    target.ivRotate = null;
    target.tvImageCount = null;
  }
}
