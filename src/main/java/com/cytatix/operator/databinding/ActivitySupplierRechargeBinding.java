/*
 * Implements ViewBinding over a LinearLayout root, returning the rootView field from getRoot; it
 * holds no other views.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySupplierRechargeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
