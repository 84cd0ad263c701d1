/*
 * A ViewBinding whose root is itself a TextView, returned by getRoot, with no other views exposed.
 */
package com.cytatix.operator.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlowTagItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
