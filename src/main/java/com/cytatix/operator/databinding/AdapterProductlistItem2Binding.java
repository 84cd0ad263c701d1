/*
 * Implements ViewBinding by returning its single SwipeMenuLayout field from getRoot; it exposes no
 * child views to callers.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;

public final class AdapterProductlistItem2Binding implements ViewBinding {
  @NonNull
  private SwipeMenuLayout rootView;

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
