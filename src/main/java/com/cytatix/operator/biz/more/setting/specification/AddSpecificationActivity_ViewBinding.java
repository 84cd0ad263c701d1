/*
 * Binds the action bar, the name field and the swipe recycler of an AddSpecificationActivity by
 * id, failing on a missing or wrongly typed view. Clicks on tv_add_attribute go to
 * onViewClicked(), which takes no view argument. unbind runs once: it nulls the three fields,
 * detaches the listener and drops the stored view, and a second call throws.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddSpecificationActivity_ViewBinding implements Unbinder {
  private AddSpecificationActivity target;

  /**
   * Kept only so unbind can clear this view's listener, since the activity has no field for it.
   */
  private View viewTvAddAttribute;

  @UiThread
  public AddSpecificationActivity_ViewBinding(final AddSpecificationActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.seSpecificationName = Utils.findRequiredViewAsType(source, R.id.se_specification_name, "field 'seSpecificationName'", SettingEditItem.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycleView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attribute, "method 'onViewClicked'");
    viewTvAddAttribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecificationActivity target = this.target;
    // target is cleared right after this check, so calling unbind twice reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.seSpecificationName = null;
    target.mRecycleView = null;

    viewTvAddAttribute.setOnClickListener(null);
    viewTvAddAttribute = null;
  }
}
