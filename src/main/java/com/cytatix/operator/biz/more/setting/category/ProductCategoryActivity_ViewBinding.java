/*
 * Binds ProductCategoryActivity's view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor fills all six fields, and unbind nulls them together with
 * its own target reference.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  @UiThread
  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.llParentCategory = Utils.findRequiredViewAsType(source, R.id.ll_parent_category, "field 'llParentCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvChildCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_category_title, "field 'tvChildCategoryTitle'", TextView.class);
    target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", SwipeMenuRecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.llParentCategory = null;
    target.tvCategoryName = null;
    target.tvChildCategoryTitle = null;
    target.rvGoodsCategory = null;
    target.ivEdit = null;
  }
}
