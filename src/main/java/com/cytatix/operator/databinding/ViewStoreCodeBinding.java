/*
 * View binding whose root is a HorizontalScrollView; getRoot returns the stored rootView field
 * with that type.
 */
package com.cytatix.operator.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewStoreCodeBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
