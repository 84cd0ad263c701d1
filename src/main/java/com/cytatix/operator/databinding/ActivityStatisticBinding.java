/*
 * Implements ViewBinding with a DrawerLayout root; getRoot returns the rootView field as stored,
 * without looking up any child views.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityStatisticBinding implements ViewBinding {
  @NonNull
  private DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
