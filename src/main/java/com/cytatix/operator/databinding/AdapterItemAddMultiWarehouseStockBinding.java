/*
 * Exposes the AddMultiWarehouseStockEditStockView kept in rootView as the binding's root, typed as
 * that widget so callers need no cast.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.AddMultiWarehouseStockEditStockView;

public final class AdapterItemAddMultiWarehouseStockBinding implements ViewBinding {
  @NonNull
  private AddMultiWarehouseStockEditStockView rootView;

  @Override
  @NonNull
  public AddMultiWarehouseStockEditStockView getRoot() {
    return rootView;
  }
}
