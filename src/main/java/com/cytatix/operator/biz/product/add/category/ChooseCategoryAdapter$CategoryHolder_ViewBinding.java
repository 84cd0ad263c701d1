/*
 * Connects a CategoryHolder to its item views. The constructor looks up four views in the row by
 * id, checks that each has the expected type and stores it in the holder's fields. unbind later
 * clears those fields. If any view is missing or has the wrong type, the constructor throws, so
 * the row layout must contain all four ids.
 */
package com.cytatix.operator.biz.product.add.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class ChooseCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private ChooseCategoryAdapter.CategoryHolder target;

  @UiThread
  public ChooseCategoryAdapter$CategoryHolder_ViewBinding(ChooseCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvAddChildCategory = Utils.findRequiredViewAsType(source, R.id.tv_add_child_category, "field 'tvAddChildCategory'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCategoryAdapter.CategoryHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSelect = null;
    target.tvAddChildCategory = null;
    target.swipeLayout = null;
  }
}
