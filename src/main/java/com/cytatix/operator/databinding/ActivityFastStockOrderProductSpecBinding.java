/*
 * Binds the activity_fast_stock_order_product_spec layout to typed view references. inflate builds
 * the view tree without attaching it, adds it to the parent if asked, and passes the root to bind.
 * bind looks up each required id under that root, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Callers then work with the
 * public final fields and with getRoot, which returns the LinearLayout that bind received.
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

import com.branovo.operator.R;

public final class ActivityFastStockOrderProductSpecBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout before storing it here, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * The constructor is private, so every instance comes from bind, after each argument has been
   * found non-null. Several arguments share the type TextView, so swapping two of them in the call
   * would still compile but would wire the wrong views.
   */
  private ActivityFastStockOrderProductSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvDiscount, @NonNull TextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitSymbol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvDiscount = tvDiscount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent. A non-null parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_fast_stock_order_product_spec, parent, false);
    // The view is added here, after inflation, so the binding still wraps the inflated layout root
    // and not the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first one missing is reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the shared
    // throw below, with id still holding the lookup that failed. For example, if tv_num is absent,
    // the checks for iv_img through tv_discount pass, the break leaves id equal to R.id.tv_num,
    // and the message names that entry.
    missingId: {
      id = R.id.iv_img;
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = rootView.findViewById(id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = rootView.findViewById(id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = rootView.findViewById(id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = rootView.findViewById(id);
      if (tvProductRemark == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = rootView.findViewById(id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = rootView.findViewById(id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups have returned views. A root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new ActivityFastStockOrderProductSpecBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvDiscount, tvNum, tvNumText, tvPrice, tvPriceSymbol, tvProductName,
          tvProductRemark, tvUnitPriceSymbol, tvUnitSymbol, viewLine);
    }
    // getResourceName turns the id into "package:type/entry" form, for example
    // "com.branovo.operator:id/tv_num". The message then names the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
