/*
 * Meets the ViewBinding contract by handing back its ConstraintLayout root view from getRoot, and
 * exposes nothing else at all.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityCloudLabelTemplateBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
