/*
 * Assigns the activity's recycler, total-stock text and etEmpty fields from the source view by id;
 * unbind sets them back to null.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class AddMultiWarehouseStockActivity_ViewBinding implements Unbinder {
  private AddMultiWarehouseStockActivity target;

  @UiThread
  public AddMultiWarehouseStockActivity_ViewBinding(AddMultiWarehouseStockActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Clears the stored target first, so a second unbind throws IllegalStateException.
    AddMultiWarehouseStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTotalStock = null;
    target.etEmpty = null;
  }
}
