/*
 * Holds typed references to the views of a row inflated from adapter_stock_count_order_detail,
 * whose root is a SwipeMenuLayout. inflate builds the view tree from that layout and hands it to
 * bind. bind looks up each required child id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The constructor receives every view that was
 * looked up but keeps only the root, the image, the delete layout and six text views as fields,
 * which callers then read directly.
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
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public final class AdapterStockCountOrderDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout delLayout;

  @NonNull
  public final TextView loss;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView stockCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView print;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   * Views that are passed here but not stored must still exist for bind to return.
   */
  private AdapterStockCountOrderDetailBinding(@NonNull SwipeMenuLayout root,
      @NonNull FrameLayout flImage, @NonNull ImageView image, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivVideo, @NonNull LinearLayout delLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlRoot, @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView loss,
      @NonNull TextView print, @NonNull TextView productAttr, @NonNull TextView profit,
      @NonNull TextView stockCount, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.delLayout = delLayout;
    this.loss = loss;
    this.productAttr = productAttr;
    this.profit = profit;
    this.stockCount = stockCount;
    this.title = title;
    this.print = print;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and returns
    // the inflated root rather than parent. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.adapter_stock_count_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it. At that point
    // id still holds the id that was not found. Leaving the block without returning only happens
    // through a break.
    missingId: {
      id = R.id.fl_Image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.ll_del;
      LinearLayout delLayout = rootView.findViewById(id);
      if (delLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up. So when rootView is not a SwipeMenuLayout, bind
      // throws ClassCastException here instead of reporting a missing view.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_loss;
      TextView loss = rootView.findViewById(id);
      if (loss == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView profit = rootView.findViewById(id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView stockCount = rootView.findViewById(id);
      if (stockCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterStockCountOrderDetailBinding((SwipeMenuLayout) rootView, flImage, image,
          ivMultiple, ivVideo, delLayout, rlTitle, rlRoot, swipeMenu, loss, print, productAttr,
          profit, stockCount, title);
    }
    // Example: if tv_print is absent, id equals R.id.tv_print at the break. The message then ends
    // with that resource's full name, in the package:id/tv_print form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
