/*
 * Implements ViewBinding with a FrameLayout root that getRoot returns directly; no other views or
 * methods are defined.
 */
package com.cytatix.operator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogOfGoodSourceMiniBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
