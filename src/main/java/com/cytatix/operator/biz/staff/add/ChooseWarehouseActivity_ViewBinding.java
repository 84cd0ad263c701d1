/*
 * Butter Knife binding for ChooseWarehouseActivity: the constructor finds the required
 * rv_warehouse RecyclerView and top_bar SimpleActionBar in the source view and assigns them to
 * rvWarehouse and topBar, and unbind nulls both fields.
 */
package com.cytatix.operator.biz.staff.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ChooseWarehouseActivity_ViewBinding implements Unbinder {
  private ChooseWarehouseActivity target;

  @UiThread
  public ChooseWarehouseActivity_ViewBinding(ChooseWarehouseActivity target, View source) {
    this.target = target;

    target.rvWarehouse = Utils.findRequiredViewAsType(source, R.id.rv_warehouse, "field 'rvWarehouse'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWarehouseActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call cleared
    // the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWarehouse = null;
    target.topBar = null;
  }
}
