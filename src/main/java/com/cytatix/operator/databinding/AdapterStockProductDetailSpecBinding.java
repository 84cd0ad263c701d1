/*
 * Binds a spec row layout rooted in a LinearLayout, exposing three TextViews for the spec, its
 * stock and its title. inflate produces the tree and always passes it to bind; bind requires
 * tv_spec, tv_spec_stock and tv_spec_title in that order and throws a NullPointerException naming
 * the first one not found.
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

import com.branovo.operator.R;

public final class AdapterStockProductDetailSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSpecStock;

  @NonNull
  public final TextView tvSpecTitle;

  private AdapterStockProductDetailSpecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayoutItemSpecServer, @NonNull TextView tvSpec,
      @NonNull TextView tvSpecStock, @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.tvSpec = tvSpec;
    this.tvSpecStock = tvSpecStock;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when views are also missing, and the missing-view message is never
      // reached.
      LinearLayout rootLayoutItemSpecServer = (LinearLayout) rootView;
      id = R.id.tv_spec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_stock;
      // findViewById searches only this root and its descendants, so a view with the same ID in
      // another layout is never picked up here.
      TextView tvSpecStock = rootView.findViewById(id);
      if (tvSpecStock == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = rootView.findViewById(id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new AdapterStockProductDetailSpecBinding((LinearLayout) rootView,
          rootLayoutItemSpecServer, tvSpec, tvSpecStock, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
