/*
 * getRoot hands back the FrameLayout in rootView, narrowing ViewBinding's View return type to
 * FrameLayout for callers.
 */
package com.cytatix.operator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentStockOrderPayBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
