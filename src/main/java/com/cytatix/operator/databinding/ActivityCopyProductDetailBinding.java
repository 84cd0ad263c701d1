/*
 * Binds the copy-product detail layout and keeps the action bar, product image, video image and
 * product name as fields. bind requires nine IDs in order and throws on the first one that is
 * absent. appBarLayout, clBody, flImage, bodyLayout and topRelativeLayout are checked but not
 * stored, so they must still exist in the layout. inflate inflates the layout and delegates to
 * bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCopyProductDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvProductName;

  /**
   * titleBar comes from ID actionbar, not top_bar as in the other copy-product layouts.
   */
  @NonNull
  public final SimpleActionBar titleBar;

  /**
   * ivProductImage comes from iv_image, and tvProductName from tv_title.
   */
  @NonNull
  public final ImageView ivProductImage;

  /**
   * Takes ten views but assigns only five. The rest are parameters only so that bind has to find
   * them before it can construct.
   */
  private ActivityCopyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar topBar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clBody, @NonNull FrameLayout flImage, @NonNull ImageView image,
      @NonNull ImageView video, @NonNull LinearLayout bodyLayout,
      @NonNull RelativeLayout topRelativeLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = topBar;
    this.ivProductImage = image;
    this.ivVideo = video;
    this.tvProductName = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root and not the parent. The manual
    // attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_copy_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw while id still holds the missing view's ID. For
    // example, if fl_image is absent, actionbar through cl_body pass and the message names
    // fl_image.
    missingId: {
      id = R.id.actionbar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topRelativeLayout = rootView.findViewById(id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityCopyProductDetailBinding((LinearLayout) rootView, topBar, appBarLayout,
          clBody, flImage, image, video, bodyLayout, topRelativeLayout, titleText);
    }
    // Resolves the int ID to its resource name for the NullPointerException message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
