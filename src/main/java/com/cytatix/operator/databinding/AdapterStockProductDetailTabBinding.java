/*
 * Binds a tab layout rooted in a LinearLayout and exposes its inner LinearLayout under ll_spec3,
 * so callers can add or change children in it. bind requires hs_spec3 and ll_spec3, checked in
 * that order, and throws a NullPointerException naming the first absent one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class AdapterStockProductDetailTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpec3;

  private AdapterStockProductDetailTabBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsSpec3, @NonNull LinearLayout llSpec3,
      @NonNull LinearLayout rootLayoutItemSpecServer) {
    this.rootView = rootView;
    this.llSpec3 = llSpec3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects;
    // attaching then goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.hs_spec3;
      HorizontalScrollView hsSpec3 = rootView.findViewById(id);
      if (hsSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = rootView.findViewById(id);
      if (llSpec3 == null) {
        break missingId;
      }

      // Unlike the spec and tag bindings, the root is cast only after both lookups, so a missing
      // view is reported as a NullPointerException before any ClassCastException for a wrong root
      // type could occur.
      LinearLayout rootLayoutItemSpecServer = (LinearLayout) rootView;

      return new AdapterStockProductDetailTabBinding((LinearLayout) rootView, hsSpec3, llSpec3,
          rootLayoutItemSpecServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
