/*
 * Implements ViewBinding for a layout whose root is a CommonTabLayout from the flyco tablayout
 * library, returned by getRoot.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;

public final class BlueActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private CommonTabLayout rootView;

  @Override
  @NonNull
  public CommonTabLayout getRoot() {
    return this.rootView;
  }
}
