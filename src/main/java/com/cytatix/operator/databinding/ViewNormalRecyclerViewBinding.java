/*
 * View binding whose root is itself a RecyclerView, so getRoot returns the list view directly from
 * rootView.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ViewNormalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
