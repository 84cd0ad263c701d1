/*
 * Implements ViewBinding around a single RelativeLayout-typed root field, which getRoot returns
 * unchanged; no child views are declared here.
 */
package com.cytatix.operator.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 商品列表
 */
public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
