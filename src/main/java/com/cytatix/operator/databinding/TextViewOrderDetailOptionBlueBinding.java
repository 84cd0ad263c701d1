/*
 * View binding wrapping one TextView as its root; getRoot simply returns the stored rootView
 * field.
 */
package com.cytatix.operator.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewOrderDetailOptionBlueBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
