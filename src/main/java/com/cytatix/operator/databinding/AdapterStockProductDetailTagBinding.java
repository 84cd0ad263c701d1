/*
 * Binds a tag row layout rooted in a LinearLayout, exposing a TagFlowLayout and its title
 * TextView. inflate always routes through bind, which casts the root first, then requires tf_spec2
 * and tv_spec_title in that order, throwing a NullPointerException that names the first missing
 * one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.branovo.operator.R;

public final class AdapterStockProductDetailTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tfSpec2;

  @NonNull
  public final TextView tvSpecTitle;

  private AdapterStockProductDetailTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayoutItemSpecServer, @NonNull TagFlowLayout tfSpec2,
      @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.tfSpec2 = tfSpec2;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      LinearLayout rootLayoutItemSpecServer = (LinearLayout) rootView;
      id = R.id.tf_spec2;
      // The found view is cast to TagFlowLayout at this assignment, so a view of another class
      // under this ID throws ClassCastException here instead of taking the missing-view path.
      TagFlowLayout tfSpec2 = rootView.findViewById(id);
      if (tfSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = rootView.findViewById(id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailTagBinding((LinearLayout) rootView,
          rootLayoutItemSpecServer, tfSpec2, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
