/*
 * Wraps a ConstraintLayout root for ViewBinding; the getRoot override narrows the return type and
 * returns the rootView field.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCostSettingBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
