/*
 * Wraps an inflated product-detail header layout whose root is a RelativeLayout, giving typed
 * access to its close and main ImageViews and five TextViews. Callers either let inflate build the
 * view tree or pass an existing tree to bind; inflate always ends in bind, so both paths run the
 * same checks. bind looks up twelve IDs in a fixed order and builds the object only when every one
 * resolves; the first miss stops the search and throws a NullPointerException. The fields are
 * final and set once in the private constructor, so an instance stays tied to one view tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class AdapterStockProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockAssist;

  @NonNull
  public final TextView tvStockFlow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are taken by position, and many share a type (two of the ImageViews exposed as
   * fields, all five TextViews), so swapping two of one type still compiles but binds the wrong
   * view.
   */
  private AdapterStockProductDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull ImageView ivMultiple, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout lyRootPrice, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvProductAttr, @NonNull TextView tvStock, @NonNull TextView tvStockAssist,
      @NonNull TextView tvStockFlow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvProductAttr = tvProductAttr;
    this.tvStock = tvStock;
    this.tvStockAssist = tvStockAssist;
    this.tvStockFlow = tvStockFlow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent rather than the new root, and bind must receive the layout's own root;
    // the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_header, parent, false);
    // A null parent is accepted only with attachToParent false; with true, addView is called on
    // null and throws a NullPointerException. The view is added before bind runs, so a bind
    // failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The twelve lookups run top to bottom; if both iv_video and tv_title were absent, id would
    // hold R.id.iv_video at the break and only that view would be reported.
    missingId: {
      id = R.id.fl_Image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = rootView.findViewById(id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ly_root_price;
      RelativeLayout lyRootPrice = rootView.findViewById(id);
      if (lyRootPrice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = rootView.findViewById(id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_assist;
      TextView tvStockAssist = rootView.findViewById(id);
      if (tvStockAssist == null) {
        break missingId;
      }

      id = R.id.tv_stock_flow;
      TextView tvStockFlow = rootView.findViewById(id);
      if (tvStockFlow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, and it runs
      // only after all twelve lookups succeed.
      return new AdapterStockProductDetailHeaderBinding((RelativeLayout) rootView, flImage, ivClose,
          ivImage, ivMultiple, ivVideo, lyRootPrice, rlTitle, tvProductAttr, tvStock, tvStockAssist,
          tvStockFlow, tvTitle);
    }
    // The full resource name, such as "com.branovo.operator:id/tv_stock", makes the message name the
    // view instead of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
