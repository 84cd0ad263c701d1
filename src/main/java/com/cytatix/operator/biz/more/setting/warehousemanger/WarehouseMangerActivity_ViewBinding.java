/*
 * Binds WarehouseMangerActivity's top bar and list fields to views found by id under the given
 * root, and clears them on unbind. A missing view or wrong type makes findRequiredViewAsType
 * throw.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class WarehouseMangerActivity_ViewBinding implements Unbinder {
  private WarehouseMangerActivity target;

  @UiThread
  public WarehouseMangerActivity_ViewBinding(WarehouseMangerActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseMangerActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvWarehouse = null;
  }
}
