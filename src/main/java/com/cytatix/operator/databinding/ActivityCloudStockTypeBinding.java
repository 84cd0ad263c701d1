/*
 * The inflate overloads build the view tree from a layout resource and pass its root to bind,
 * which resolves five required children by id. Only when every lookup succeeds does bind call the
 * private constructor, so each public field of a returned binding is non-null. A missing id ends
 * the process with a NullPointerException whose message holds that id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Binding for activity_cloud_stock_type: the two stock rows with their check marks, under a
 * LinearLayout root.
 */
public final class ActivityCloudStockTypeBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public final ImageView ivAvailableStock;

  @NonNull
  public final ImageView ivPhysicalStock;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llPhysicalStock;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Reached only from bind, after all five views have been found.
   */
  private ActivityCloudStockTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvailableStock, @NonNull ImageView ivPhysicalStock,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llPhysicalStock,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.ivAvailableStock = ivAvailableStock;
    this.ivPhysicalStock = ivPhysicalStock;
    this.llAvailableStock = llAvailableStock;
    this.llPhysicalStock = llPhysicalStock;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout params are not applied and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always gets the layout's own root.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_cloud_stock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id still set to
    // the failed id.
    missingId: {
      id = R.id.iv_available_stock;
      // findViewById infers the view type from the variable, so a view of a different class under
      // this id throws ClassCastException here rather than returning null.
      ImageView ivAvailableStock = rootView.findViewById(id);
      if (ivAvailableStock == null) {
        break missingId;
      }

      id = R.id.iv_physical_stock;
      ImageView ivPhysicalStock = rootView.findViewById(id);
      if (ivPhysicalStock == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = rootView.findViewById(id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_physical_stock;
      LinearLayout llPhysicalStock = rootView.findViewById(id);
      if (llPhysicalStock == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityCloudStockTypeBinding((LinearLayout) rootView, ivAvailableStock,
          ivPhysicalStock, llAvailableStock, llPhysicalStock, topBar);
    }
    // The failed id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
