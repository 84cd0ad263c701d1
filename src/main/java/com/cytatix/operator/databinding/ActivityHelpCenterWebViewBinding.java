/*
 * Gives generic code a screen's root LinearLayout through the ViewBinding getRoot contract by
 * returning its stored rootView field.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHelpCenterWebViewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
