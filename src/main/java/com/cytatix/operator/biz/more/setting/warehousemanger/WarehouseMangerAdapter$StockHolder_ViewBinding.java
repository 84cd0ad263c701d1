/*
 * Fills the six view fields of a warehouse row holder from its item view by id, and clears them on
 * unbind. Each lookup requires a view with that id and the stated type or it throws, so the item
 * layout must keep these ids.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class WarehouseMangerAdapter$StockHolder_ViewBinding implements Unbinder {
  private WarehouseMangerAdapter.StockHolder target;

  @UiThread
  public WarehouseMangerAdapter$StockHolder_ViewBinding(WarehouseMangerAdapter.StockHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception text when a lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvStopUse = Utils.findRequiredViewAsType(source, R.id.tv_stop_use, "field 'tvStopUse'", TextView.class);
    target.tvStartUse = Utils.findRequiredViewAsType(source, R.id.tv_start_use, "field 'tvStartUse'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseMangerAdapter.StockHolder target = this.target;
    // Guards against a second unbind, which throws once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvEdit = null;
    target.tvStopUse = null;
    target.tvStartUse = null;
    target.swipeLayout = null;
  }
}
