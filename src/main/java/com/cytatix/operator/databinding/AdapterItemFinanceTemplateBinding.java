/*
 * Returns the SettingJumpItem held in rootView as this binding's root, typed as that widget so
 * callers need no cast.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SettingJumpItem;

public final class AdapterItemFinanceTemplateBinding implements ViewBinding {
  @NonNull
  private SettingJumpItem rootView;

  @Override
  @NonNull
  public SettingJumpItem getRoot() {
    return rootView;
  }
}
