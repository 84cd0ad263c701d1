/*
 * Implements ViewBinding with a DrawerLayout root; getRoot returns it as DrawerLayout, so drawer
 * methods can be called without casting.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDrawerMenuMainBinding implements ViewBinding {
  @NonNull
  private DrawerLayout rootView;

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
