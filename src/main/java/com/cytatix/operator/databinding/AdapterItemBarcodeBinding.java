/*
 * Returns the SwipeMenuLayout held in rootView as this binding's root, typed as that widget so
 * callers need no cast.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterItemBarcodeBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
