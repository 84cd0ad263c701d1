/*
 * Binds the activity_product_attr_setting layout to typed fields for its ScrollRecyclerView list
 * and SimpleActionBar top bar. Both inflate overloads inflate the layout detached, add it to the
 * parent by hand when asked, then pass the root to bind. bind resolves each child by ID and then
 * does one of two things: it builds the binding around the root cast to LinearLayout, or it throws
 * NullPointerException naming the first child not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityProductAttrSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollRecyclerView listView;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityProductAttrSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollRecyclerView listView, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAttrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the new root rather than parent; parent must be
    // non-null whenever attachToParent is true, as addView is then called on it.
    View root = inflater.inflate(R.layout.activity_product_attr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAttrSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list_view;
      ScrollRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new ActivityProductAttrSettingBinding((LinearLayout) rootView, listView, topBar);
    }
    // id still holds the failed lookup, so a missing top_bar gives a message ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
