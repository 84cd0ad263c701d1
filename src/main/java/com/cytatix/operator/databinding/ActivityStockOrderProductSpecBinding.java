/*
 * Binds the views of the activity_stock_order_product_spec layout, with a LinearLayout root, to
 * typed fields. The inflate overloads inflate the layout detached and attach it only on request,
 * then call bind. bind checks thirteen ids in a fixed order and throws on the first absent one.
 * tvNumText, tvUnitPriceSymbol and viewLine must exist for bind to succeed, but no field keeps
 * them.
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

public final class ActivityStockOrderProductSpecBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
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
   * Called only from bind after every lookup succeeded. It takes fourteen views plus nothing else
   * and keeps eleven: the root and ten public fields.
   */
  private ActivityStockOrderProductSpecBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; a non-null parent is used
    // only to build layout params.
    View root = inflater.inflate(R.layout.activity_stock_order_product_spec, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderProductSpecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first failed lookup ends the block with id naming that view. For example, with tv_price
    // and view_line both absent, the error reports tv_price.
    missingId: {
      id = R.id.iv_img;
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
      // Declared as View, so any view class carrying this id satisfies the check.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException even
      // though all children were found.
      return new ActivityStockOrderProductSpecBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvDiscount, tvNum, tvNumText, tvPrice, tvPriceSymbol, tvProductName,
          tvProductRemark, tvUnitPriceSymbol, tvUnitSymbol, viewLine);
    }
    // getResourceName maps the failing numeric id to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
