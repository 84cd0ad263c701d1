/*
 * Implements ViewBinding for a layout whose root is a SwipeMenuLayout; getRoot returns the
 * rootView field as that type.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterTransferOrderListBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return this.rootView;
  }
}
