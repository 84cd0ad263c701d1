/*
 * Butter Knife binding that finds the action bar and swipe recycler view by id in the given root
 * view and assigns them to the activity's fields; unbind clears both fields and the stored target.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddGraphicDetailsActivity_ViewBinding implements Unbinder {
  private AddGraphicDetailsActivity target;

  @UiThread
  public AddGraphicDetailsActivity_ViewBinding(AddGraphicDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGraphicDetailsActivity target = this.target;
    // A second unbind call throws, because the target reference was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.mRecyclerView = null;
  }
}
