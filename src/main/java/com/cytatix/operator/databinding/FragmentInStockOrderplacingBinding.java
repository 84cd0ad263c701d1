/*
 * Implements ViewBinding with getRoot alone, returning the NestedScrollView stored in the rootView
 * field.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentInStockOrderplacingBinding implements ViewBinding {
  @NonNull
  private NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
