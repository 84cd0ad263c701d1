/*
 * Exposes a SwipeMenuLayout root through the ViewBinding contract; getRoot returns whatever the
 * rootView field holds, binding no child views.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterFastStockBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
