/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot returns the private rootView field
 * as RelativeLayout.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOfflineSaleBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
