/*
 * Implements ViewBinding with one FrameLayout-typed root field that getRoot returns as is; the
 * class declares no child views.
 */
package com.cytatix.operator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderIncomeBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
