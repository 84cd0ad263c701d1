/*
 * Exposes one LinearLayout root view through the ViewBinding getRoot contract, and holds no other
 * view references.
 */
package com.cytatix.operator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOrderLogBinding implements ViewBinding
{
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot()
  {
    return rootView;
  }
}
