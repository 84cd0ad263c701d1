/*
 * View binding with a FrameLayout root, which getRoot returns directly from the stored rootView
 * field.
 */
package com.cytatix.operator.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewProductListSummaryBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
