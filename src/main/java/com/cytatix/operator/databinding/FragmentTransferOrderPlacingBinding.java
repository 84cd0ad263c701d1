/*
 * getRoot returns the NestedScrollView kept in rootView, giving callers the scrolling container
 * without a cast from View.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransferOrderPlacingBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
