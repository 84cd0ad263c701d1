/*
 * Holds the RelativeLayout root of this view binding and returns it through the ViewBinding
 * getRoot method.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterAddImageItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
