/*
 * Binding rooted at a SwipeMenuRecyclerView; getRoot returns the rootView field typed as that
 * swipe list.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ViewPageSetColumnWidthBinding implements ViewBinding {
  @NonNull
  private SwipeMenuRecyclerView rootView;

  @Override
  @NonNull
  public SwipeMenuRecyclerView getRoot() {
    return rootView;
  }
}
