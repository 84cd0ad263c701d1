/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns the stored rootView field,
 * keeping the RelativeLayout return type.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOfflineScanCodeProductBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
