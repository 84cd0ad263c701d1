/*
 * Implements ViewBinding with a ConstraintLayout root; getRoot returns the private rootView field
 * as the top-level view of this binding.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRebateChooseDebtBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
