/*
 * Binds the adapter_copy_product_setting_items layout, a FrameLayout root wrapping one
 * RecyclerView that is exposed as settingItems. inflate produces the unattached tree, adds it to
 * the parent when asked and calls bind, which throws a NullPointerException naming
 * rv_setting_items if that view is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class AdapterCopyProductSettingItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind only locates this RecyclerView; giving it a layout manager and adapter is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView settingItems;

  private AdapterCopyProductSettingItemsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSettingItems) {
    this.rootView = rootView;
    this.settingItems = rvSettingItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_product_setting_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductSettingItemsBinding bind(@NonNull View rootView) {
    // The explicit cast throws ClassCastException if rv_setting_items is not a RecyclerView,
    // rather than the missing-view error below.
    RecyclerView rvSettingItems = (RecyclerView) rootView.findViewById(R.id.rv_setting_items);
    if (rvSettingItems == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_setting_items);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new AdapterCopyProductSettingItemsBinding((FrameLayout) rootView, rvSettingItems);
  }
}
