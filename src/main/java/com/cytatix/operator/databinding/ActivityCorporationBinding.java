/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns the stored rootView field and
 * no child views are held.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCorporationBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
