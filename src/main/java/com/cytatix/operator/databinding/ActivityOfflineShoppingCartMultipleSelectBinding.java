/*
 * Exposes one root view through the ViewBinding getRoot contract, and holds no other view
 * references.
 */
package com.cytatix.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOfflineShoppingCartMultipleSelectBinding implements ViewBinding
{
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot()
  {
    return rootView;
  }
}
