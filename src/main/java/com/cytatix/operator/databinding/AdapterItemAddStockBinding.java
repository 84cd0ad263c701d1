/*
 * Returns the AddStockEditStockView held in rootView as the binding's root, typed as that widget
 * so callers skip a cast.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.AddStockEditStockView;

public final class AdapterItemAddStockBinding implements ViewBinding {
  @NonNull
  private AddStockEditStockView rootView;

  @Override
  @NonNull
  public AddStockEditStockView getRoot() {
    return rootView;
  }
}
