/*
 * Binds the activity_order_product_detail layout to typed view references, so callers reach its
 * product image, remark layout, product list and text fields without doing their own ID lookups.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up each required
 * ID in a fixed order and hands the views it finds to the private constructor, which stores them
 * in final fields. A missing ID stops binding with a NullPointerException that names it, so an
 * instance exists only when every lookup succeeded. getRoot returns the root that bind received,
 * cast to LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class ActivityOrderProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView batchText;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final TextView grossMarginText;

  /**
   * The view at R.id.tv_price_title is assigned straight to a BoldTextView, so it must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BoldTextView priceTitleText;

  @NonNull
  public final TextView productAttrText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productRemarkText;

  @NonNull
  public final BoldTextView saleNumberText;

  /**
   * Same type rule as the other custom widgets: the view at R.id.tv_sale_price has to be a
   * NumberTextView for bind to succeed.
   */
  @NonNull
  public final NumberTextView salePriceText;

  @NonNull
  public final BoldTextView saleUnitText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final BoldTextView subUnitNumberText;

  private ActivityOrderProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout remarkLayout,
      @NonNull RecyclerView productList, @NonNull TextView batchText, @NonNull TextView giftText,
      @NonNull TextView grossMarginText, @NonNull BoldTextView priceTitleText,
      @NonNull TextView productAttrText, @NonNull TextView productNameText,
      @NonNull TextView productRemarkText, @NonNull BoldTextView saleNumberText,
      @NonNull NumberTextView salePriceText, @NonNull BoldTextView saleUnitText,
      @NonNull TextView sendText, @NonNull BoldTextView subUnitNumberText) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.remarkLayout = remarkLayout;
    this.productList = productList;
    this.batchText = batchText;
    this.giftText = giftText;
    this.grossMarginText = grossMarginText;
    this.priceTitleText = priceTitleText;
    this.productAttrText = productAttrText;
    this.productNameText = productNameText;
    this.productRemarkText = productRemarkText;
    this.saleNumberText = saleNumberText;
    this.salePriceText = salePriceText;
    this.saleUnitText = saleUnitText;
    this.sendText = sendText;
    this.subUnitNumberText = subUnitNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's own root rather than
    // parent, and bind works on that root; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_order_product_detail, parent, false);
    // Precondition: with attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.iv_product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = rootView.findViewById(id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView batchText = rootView.findViewById(id);
      if (batchText == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.tv_gross_margin;
      TextView grossMarginText = rootView.findViewById(id);
      if (grossMarginText == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      BoldTextView priceTitleText = rootView.findViewById(id);
      if (priceTitleText == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView productAttrText = rootView.findViewById(id);
      if (productAttrText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productNameText = rootView.findViewById(id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView productRemarkText = rootView.findViewById(id);
      if (productRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_sale_number;
      BoldTextView saleNumberText = rootView.findViewById(id);
      if (saleNumberText == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      NumberTextView salePriceText = rootView.findViewById(id);
      if (salePriceText == null) {
        break missingId;
      }

      id = R.id.tv_sale_unit;
      BoldTextView saleUnitText = rootView.findViewById(id);
      if (saleUnitText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit_number;
      BoldTextView subUnitNumberText = rootView.findViewById(id);
      if (subUnitNumberText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view; rootView itself must be a
      // LinearLayout for this cast.
      return new ActivityOrderProductDetailBinding((LinearLayout) rootView, productImage,
          detailLayout, remarkLayout, productList, batchText, giftText, grossMarginText,
          priceTitleText, productAttrText, productNameText, productRemarkText, saleNumberText,
          salePriceText, saleUnitText, sendText, subUnitNumberText);
    }
    // getResourceName gives the full name in the form package:type/entry, so a missing tv_gift
    // produces a message ending in id/tv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
