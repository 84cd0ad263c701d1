/*
 * Inflates activity_cloud_warehouse and binds two required children, the list and the action bar,
 * beneath a LinearLayout root. inflate always goes through bind. bind either returns a binding
 * with both views present or throws a NullPointerException that names the first id it could not
 * find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Binding for activity_cloud_warehouse: the action bar and the warehouse list, under a
 * LinearLayout root.
 */
public final class ActivityCloudWarehouseBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWarehouse;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Private; only bind creates instances, and only after both lookups succeed.
   */
  private ActivityCloudWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWarehouse, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvWarehouse = rvWarehouse;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand, so bind still receives the inflated root and not the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudWarehouseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, rv_warehouse then top_bar, so if both are missing the error names
    // rv_warehouse.
    missingId: {
      id = R.id.rv_warehouse;
      RecyclerView rvWarehouse = rootView.findViewById(id);
      if (rvWarehouse == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout.
      return new ActivityCloudWarehouseBinding((LinearLayout) rootView, rvWarehouse, topBar);
    }
    // Reports the missing view by its resource name, not its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
