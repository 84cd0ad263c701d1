/*
 * Implements ViewBinding by returning the CoordinatorLayout held in rootView as the root of its
 * layout; getRoot is the only method.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCommonShoppingCartBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
