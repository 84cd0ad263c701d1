/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the view stored in the
 * rootView field, and no child views are looked up.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityStockFindOrderBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
