/*
 * Wraps the activity_watermark_setting layout. Both inflate overloads end in bind, and bind can
 * also be called directly on an already inflated view. bind checks that nine required ids are
 * present and returns a binding that keeps the root and four views as public fields. A layout that
 * lacks any of those ids fails with a NullPointerException naming the id, so no binding is ever
 * built with null fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityWatermarkSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWatermark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvWatermark;

  /**
   * Receives every view that bind found, in lookup order; only the root and the four views exposed
   * as fields are stored.
   */
  private ActivityWatermarkSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWatermark, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull Space space, @NonNull SimpleActionBar topBar, @NonNull TextView tvPreview,
      @NonNull TextView tvTitle, @NonNull TextView tvWatermark, @NonNull View viewHead) {
    this.rootView = rootView;
    this.etWatermark = etWatermark;
    this.ivDelete = ivDelete;
    this.topBar = topBar;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. When LayoutInflater attaches,
    // it returns the parent rather than the new layout root, and bind needs the layout root. When
    // parent is non-null it still supplies the layout params. An attachToParent value of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watermark_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.et_watermark;
      EditText etWatermark = rootView.findViewById(id);
      if (etWatermark == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = rootView.findViewById(id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityWatermarkSettingBinding((ConstraintLayout) rootView, etWatermark, ivDelete,
          ivPreview, space, topBar, tvPreview, tvTitle, tvWatermark, viewHead);
    }
    // Reached only after a break, with id holding the last id assigned. For example, if iv_delete
    // is absent, the message names iv_delete even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
