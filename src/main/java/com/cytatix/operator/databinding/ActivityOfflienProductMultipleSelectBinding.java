/*
 * Implements ViewBinding over a plain View root, and getRoot hands back the private rootView field
 * as stored.
 */
package com.cytatix.operator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityOfflienProductMultipleSelectBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
