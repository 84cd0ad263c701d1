/*
 * Stores a SwipeMenuLayout as this binding's root view and returns it from getRoot, typed as
 * SwipeMenuLayout instead of the View that ViewBinding declares.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterComboProductlistItemBinding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
