/*
 * Implements ViewBinding whose root is a lone ImageView, returned from its single field by
 * getRoot.
 */
package com.cytatix.operator.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterRemarkImageBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
