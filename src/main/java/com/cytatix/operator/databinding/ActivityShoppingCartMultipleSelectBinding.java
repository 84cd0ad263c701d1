/*
 * Implements ViewBinding with a root typed only as a plain View, which getRoot returns unchanged
 * as the binding's root.
 */
package com.cytatix.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityShoppingCartMultipleSelectBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
