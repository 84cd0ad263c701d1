/*
 * Satisfies ViewBinding by having getRoot return the CoordinatorLayout held in rootView, typed as
 * CoordinatorLayout for callers that need it.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTransferOrderListBinding implements ViewBinding {
  @NonNull
  private CoordinatorLayout rootView;

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
