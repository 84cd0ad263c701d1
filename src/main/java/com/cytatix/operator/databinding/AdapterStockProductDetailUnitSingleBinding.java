/*
 * Wraps one inflated product-detail unit row. inflate builds the view tree from
 * adapter_stock_product_detail_unit_single and hands it to bind, which looks up each required
 * child by id and passes them to the private constructor. The resulting object keeps the root
 * LinearLayout and exposes the two NumberEditTextView inputs, their containers and the text views
 * as final fields, so callers read views without repeated findViewById calls. bind throws rather
 * than return a partial binding when any child is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public final class AdapterStockProductDetailUnitSingleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Both casts in bind assume it is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAssistUnit;

  @NonNull
  public final NumberEditTextView etUnit1;

  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final ConstraintLayout lyBatchWrap;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvAssistUnitTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each stored
   * field is non-null.
   */
  private AdapterStockProductDetailUnitSingleBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAssistUnit, @NonNull NumberEditTextView etUnit1,
      @NonNull RelativeLayout lyAssistUnit, @NonNull ConstraintLayout lyBatchWrap,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAssistUnitTitle, @NonNull TextView tvBatchNo,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvProductionDate, @NonNull TextView tvStock,
      @NonNull TextView tvUnit1) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.tvAssistUnit = tvAssistUnit;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
    this.tvAssistUnitTitle = tvAssistUnitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when asked. A null parent with attachToParent true fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root and checks children in a fixed order. If et_unit1 is missing,
   * the et_assist_unit lookup passes, id is set to R.id.et_unit1, the block is left, and no later
   * view is searched.
   */
  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_assist_unit;
      NumberEditTextView etAssistUnit = rootView.findViewById(id);
      if (etAssistUnit == null) {
        break missingId;
      }

      id = R.id.et_unit1;
      NumberEditTextView etUnit1 = rootView.findViewById(id);
      if (etUnit1 == null) {
        break missingId;
      }

      id = R.id.ly_assist_unit;
      RelativeLayout lyAssistUnit = rootView.findViewById(id);
      if (lyAssistUnit == null) {
        break missingId;
      }

      id = R.id.ly_batch_wrap;
      ConstraintLayout lyBatchWrap = rootView.findViewById(id);
      if (lyBatchWrap == null) {
        break missingId;
      }

      // This cast runs after the first four lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, unless one of those four views was already missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = rootView.findViewById(id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit_title;
      TextView tvAssistUnitTitle = rootView.findViewById(id);
      if (tvAssistUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_batch_no;
      TextView tvBatchNo = rootView.findViewById(id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      TextView tvProductionDate = rootView.findViewById(id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = rootView.findViewById(id);
      if (tvUnit1 == null) {
        break missingId;
      }

      return new AdapterStockProductDetailUnitSingleBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, lyAssistUnit, lyBatchWrap, rootLayout, tvAssistUnit, tvAssistUnitTitle, tvBatchNo,
          tvExpiryDate, tvProductionDate, tvStock, tvUnit1);
    }
    // Turns the recorded id into its full resource name for the message. This line is reached only
    // through a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
