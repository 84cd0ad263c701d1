/*
 * Binds one specification row's swipe layout, title and value views into a
 * SpecificationListHolder, and sends clicks on its delete view to the holder's onViewClicked. The
 * constructor does every lookup once. unbind later clears those fields and the listener, and it
 * may run only once per binding.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class SpecificationListActivity$SpecificationListHolder_ViewBinding implements Unbinder {
  private SpecificationListActivity.SpecificationListHolder target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View deleteView;

  @UiThread
  public SpecificationListActivity$SpecificationListHolder_ViewBinding(
      final SpecificationListActivity.SpecificationListHolder target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // A required lookup, so a row layout without tv_del makes binding throw instead of leaving the
    // click unwired.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationListActivity.SpecificationListHolder target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.tvTitle = null;
    target.tvValue = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
