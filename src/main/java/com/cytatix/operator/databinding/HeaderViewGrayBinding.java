/*
 * getRoot returns the plain View in rootView, since this binding's root is typed only as View.
 */
package com.cytatix.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderViewGrayBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
