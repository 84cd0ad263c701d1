/*
 * Implements ViewBinding with a LinearLayout as its root, which getRoot returns from the rootView
 * field.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFundBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
