/*
 * Fills OverStockActivity's four view fields from the inflated layout and clears them again in
 * unbind. Each lookup is required and type-checked, so a layout that lacks one of these ids, or
 * holds a different view type, fails at bind time. No click handlers are wired, so unbind only has
 * to null the fields.
 */
package com.cytatix.operator.biz.stockWarning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverStockActivity_ViewBinding implements Unbinder {
  private OverStockActivity target;

  @UiThread
  public OverStockActivity_ViewBinding(OverStockActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.simpleBar = Utils.findRequiredViewAsType(source, R.id.overstock_actionbar, "field 'simpleBar'", SimpleActionBar.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'topTextView'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverStockActivity target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.simpleBar = null;
    target.topTextView = null;
    target.refreshLayout = null;
  }
}
