/*
 * Binds a row inflated from adapter_stock_count_search_product_list, whose root is a FrameLayout.
 * inflate creates the view tree and passes it to bind. bind checks twelve child ids in order and
 * throws for the first one missing; otherwise it builds the binding. The image, the video and five
 * text views become public fields, and the other checked views are only required to be present.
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

import com.branovo.operator.R;

public final class AdapterStockCountSearchProductListBinding implements ViewBinding {
  /**
   * This is the same object as the rootView given to bind, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView assistUnit;

  @NonNull
  public final TextView combo;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind once all twelve lookups have succeeded. Views not assigned to fields
   * still had to be found for this call to happen.
   */
  private AdapterStockCountSearchProductListBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flImage, @NonNull ImageView image, @NonNull ImageView ivMultiple,
      @NonNull ImageView video, @NonNull LinearLayout llRootPrice, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlRoot, @NonNull TextView assistUnit, @NonNull TextView combo,
      @NonNull TextView productAttr, @NonNull TextView stock, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.video = video;
    this.assistUnit = assistUnit;
    this.combo = combo;
    this.productAttr = productAttr;
    this.stock = stock;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters but returns
    // the row itself. Adding it afterwards requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_stock_count_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id left at the failing
    // resource.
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
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.ll_root_price;
      LinearLayout llRootPrice = rootView.findViewById(id);
      if (llRootPrice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // R.id.root must resolve to a RelativeLayout inside the tree. findViewById checks rootView
      // first, so rootView carrying this id would fail the cast, because a FrameLayout is not a
      // RelativeLayout.
      id = R.id.root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView assistUnit = rootView.findViewById(id);
      if (assistUnit == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView combo = rootView.findViewById(id);
      if (combo == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView stock = rootView.findViewById(id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root that is not a FrameLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new AdapterStockCountSearchProductListBinding((FrameLayout) rootView, flImage, image,
          ivMultiple, video, llRootPrice, rlTitle, rlRoot, assistUnit, combo, productAttr, stock,
          title);
    }
    // Example: if only tv_combo is missing, the lookups through tv_assist_unit succeed and id is
    // R.id.tv_combo at the break. That resource's name then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
