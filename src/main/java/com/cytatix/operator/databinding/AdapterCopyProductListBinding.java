/*
 * Binds the views of the adapter_copy_product_list item layout to typed fields, so callers avoid
 * repeated findViewById calls. inflate builds the view tree without attaching it, adds it to the
 * parent on request, then hands the root to bind. bind looks up sixteen child views by ID and
 * throws a NullPointerException naming the first one not found. Only when all are present does it
 * call the private constructor, which keeps six of them as public fields plus the root.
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

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class AdapterCopyProductListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from iv_image; the public field names differ from the layout IDs, so renaming an ID
   * in the XML means changing the matching lookup in bind.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectIcon;

  /**
   * Assigned from tv_price; the layout element must be a NumberTextView or subclass, or the
   * implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final NumberTextView price;

  @NonNull
  public final TextView productAttr;

  @NonNull
  public final TextView productUnit;

  @NonNull
  public final TextView title;

  /**
   * Receives every view bind verified but stores only six; the rest are checked for presence and
   * then dropped, so exposing another view means adding a field and assigning it here.
   */
  private AdapterCopyProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImage, @NonNull ImageView ivImage, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivSelect, @NonNull ImageView ivVideo, @NonNull RelativeLayout llPrice,
      @NonNull LinearLayout llRootPrice, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout root, @NonNull TextView tvCombo, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductUnit, @NonNull TextView tvStoreOffline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = ivImage;
    this.selectIcon = ivSelect;
    this.price = tvPrice;
    this.productAttr = tvProductAttr;
    this.productUnit = tvProductUnit;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself rather than the parent, while passing
    // parent still lets layout params come from it; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_copy_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a miss can report which view is absent.
    int id;
    // A break leaves this block with id holding the ID that failed and skips the return; the block
    // ends in a return, so the error path runs only after a break.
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

      id = R.id.iv_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_price;
      RelativeLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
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

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = rootView.findViewById(id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = rootView.findViewById(id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttr = rootView.findViewById(id);
      if (productAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView productUnit = rootView.findViewById(id);
      if (productUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_offline;
      TextView tvStoreOffline = rootView.findViewById(id);
      if (tvStoreOffline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // After all lookups pass, this cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new AdapterCopyProductListBinding((RelativeLayout) rootView, flImage, image,
          ivMultiple, selectIcon, ivVideo, llPrice, llRootPrice, rlTitle, root, tvCombo, price,
          tvPriceSymbol, productAttr, productUnit, tvStoreOffline, title);
    }
    // getResourceName turns the int ID into its full package:type/entry name, e.g. a missing
    // tv_title gives a message ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
