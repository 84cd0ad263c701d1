/*
 * Implements ViewBinding around a single NestedScrollView-typed root field, which getRoot returns
 * unchanged; no child views are declared here.
 */
package com.cytatix.operator.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderplacingBinding implements ViewBinding {
  @NonNull
  private NestedScrollView root;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }
}
