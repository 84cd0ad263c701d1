/*
 * Connects the views of the dialog_stock_batch_update_spec_price layout to typed fields. The
 * inflate methods build the tree detached and pass its root to bind. bind searches fourteen child
 * IDs in a fixed order and builds the binding only when none comes back null; otherwise it throws
 * with the name of the first missing ID. Once built, the binding only holds its view references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

/**
 * Only bind can create it; its public fields are final and set once from views bind found.
 */
public final class DialogStockBatchUpdateSpecPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberEditTextView, so the view under et_discount must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters follow bind's lookup order; with TextView and RelativeLayout parameters side by
   * side, a swapped argument would compile yet bind the wrong view.
   */
  private DialogStockBatchUpdateSpecPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etOriginPrice,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOriginPrice, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlPrice, @NonNull TextView tvDiscountSymbol,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the layout root itself; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_stock_batch_update_spec_price, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each search, so after a break it holds the ID that came back null; earlier
    // searches win when several views are missing.
    missingId: {
      id = R.id.et_discount;
      NumberEditTextView etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_origin_price;
      NumberEditTextView etOriginPrice = rootView.findViewById(id);
      if (etOriginPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = rootView.findViewById(id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = rootView.findViewById(id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_symbol;
      TextView tvDiscountSymbol = rootView.findViewById(id);
      if (tvDiscountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = rootView.findViewById(id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen searches pass; a root of
      // another type throws ClassCastException at this point.
      return new DialogStockBatchUpdateSpecPriceBinding((LinearLayout) rootView, etDiscount,
          etOriginPrice, etPrice, ivClose, keyboardBottomLine, llBottom, llOriginPrice, rlDiscount,
          rlPrice, tvDiscountSymbol, tvDiscountTitle, tvPriceTitle, tvPriceUnit, tvSave);
    }
    // Converts the ID to its resource name, for example one ending in id/tv_save if that view is
    // absent; an ID with no name makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
