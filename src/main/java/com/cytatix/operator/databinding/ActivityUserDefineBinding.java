/*
 * Keeps a RelativeLayout as the binding's root and returns it from getRoot, as ViewBinding
 * requires.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserDefineBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
