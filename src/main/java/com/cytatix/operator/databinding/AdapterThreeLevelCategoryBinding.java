/*
 * Satisfies ViewBinding for a layout whose root view is a TextView, returned from the rootView
 * field.
 */
package com.cytatix.operator.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterThreeLevelCategoryBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }
}
