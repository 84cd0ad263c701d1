/*
 * Builds a typed holder for a settings screen's views. inflate loads the layout and hands the root
 * to bind, which looks up five views by id in a fixed order and stops at the first one it cannot
 * find. When all five are found, the root, the RecyclerView and the two TextViews are kept in
 * final fields. Otherwise bind throws with the missing view's resource name. Callers must go
 * through inflate or bind, since the constructor is private.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCopyProductSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView settingList;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView resetButton;

  private ActivityCopyProductSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView settingList,
      @NonNull SimpleActionBar topBar, @NonNull TextView okButton, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.settingList = settingList;
    this.okButton = okButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_copy_product_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        // Each break leaves id holding the lookup that failed, so the message names it; for
        // example, a missing tv_ok reports tv_ok, not ll_bottom.
        break missingId;
      }

      id = R.id.rv_setting_list;
      RecyclerView settingList = rootView.findViewById(id);
      if (settingList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCopyProductSettingBinding((RelativeLayout) rootView, llBottom, settingList,
          topBar, okButton, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
