/*
 * Binds FastOrderActivity's three view fields to views found by id under the given root, and
 * clears them again on unbind. Every lookup is required, so a layout missing one of the ids fails
 * in the constructor.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastOrderActivity_ViewBinding implements Unbinder {
  private FastOrderActivity target;

  @UiThread
  public FastOrderActivity_ViewBinding(FastOrderActivity target, View source) {
    this.target = target;

    target.tvOrderCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_count_title, "field 'tvOrderCountTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastOrderActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later unbind reaches the exception above.
    this.target = null;

    target.tvOrderCountTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
