/*
 * Implements ViewBinding whose only field is a root typed as the app's ScrollRecyclerView widget,
 * returned unchanged by getRoot; no children are declared.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;

public final class FragmentProductDetailStockBinding implements ViewBinding {
  @NonNull
  private ScrollRecyclerView root;

  @Override
  @NonNull
  public ScrollRecyclerView getRoot() {
    return root;
  }
}
