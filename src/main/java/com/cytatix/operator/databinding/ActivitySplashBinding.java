/*
 * Implements ViewBinding with one FrameLayout field, which getRoot returns unchanged as the root
 * view of this binding.
 */
package com.cytatix.operator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
