/*
 * Declares a view binding whose only member, getRoot, returns its rootView field typed as
 * LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityStockOrderRefundBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
