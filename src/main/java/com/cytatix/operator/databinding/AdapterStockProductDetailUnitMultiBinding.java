/*
 * Binds a stock-entry row rooted in a LinearLayout, giving typed access to five numbered unit
 * inputs, an assist-unit input, their wrapping layouts and labels, and batch, date and stock text
 * views. inflate creates the tree and always passes it to bind; bind looks up twenty-five IDs in a
 * fixed order and builds the object only if every one resolves, otherwise it throws a
 * NullPointerException naming the first missing ID. Each of the twenty-six public fields is final
 * and non-null after construction, so callers can use them without checks.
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

public final class AdapterStockProductDetailUnitMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five etUnitN and five tvUnitN fields are paired only by the digit in their IDs; bind does
   * not check how they are arranged in the layout.
   */
  @NonNull
  public final NumberEditTextView etAssistUnit;

  @NonNull
  public final NumberEditTextView etUnit1;

  @NonNull
  public final NumberEditTextView etUnit2;

  @NonNull
  public final NumberEditTextView etUnit3;

  @NonNull
  public final NumberEditTextView etUnit4;

  @NonNull
  public final NumberEditTextView etUnit5;

  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final ConstraintLayout lyBatchWrap;

  @NonNull
  public final RelativeLayout lyUnit1Wrap;

  @NonNull
  public final RelativeLayout lyUnit2Wrap;

  @NonNull
  public final RelativeLayout lyUnit3Wrap;

  @NonNull
  public final RelativeLayout lyUnit4Wrap;

  @NonNull
  public final RelativeLayout lyUnit5Wrap;

  @NonNull
  public final LinearLayout lyUnitCol2Wrap;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes one cast root for both, so this
   * field and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout rootLayoutItemSpecServer;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvProductionDate;

  /**
   * Looked up by R.id.tv_stock, the same ID the header binding uses; each bind searches only its
   * own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  /**
   * Declared last but passed right after tvAssistUnit in the constructor; field order and
   * parameter order differ, so only the parameter order matters when calling it.
   */
  @NonNull
  public final TextView tvAssistUnitTitle;

  /**
   * All twenty-seven arguments are positional and many share a type (six NumberEditTextViews, six
   * RelativeLayouts, eleven TextViews), so swapping two of one type still compiles and binds the
   * wrong view.
   */
  private AdapterStockProductDetailUnitMultiBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAssistUnit, @NonNull NumberEditTextView etUnit1,
      @NonNull NumberEditTextView etUnit2, @NonNull NumberEditTextView etUnit3,
      @NonNull NumberEditTextView etUnit4, @NonNull NumberEditTextView etUnit5,
      @NonNull RelativeLayout lyAssistUnit, @NonNull ConstraintLayout lyBatchWrap,
      @NonNull RelativeLayout lyUnit1Wrap, @NonNull RelativeLayout lyUnit2Wrap,
      @NonNull RelativeLayout lyUnit3Wrap, @NonNull RelativeLayout lyUnit4Wrap,
      @NonNull RelativeLayout lyUnit5Wrap, @NonNull LinearLayout lyUnitCol2Wrap,
      @NonNull LinearLayout rootLayoutItemSpecServer, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAssistUnitTitle, @NonNull TextView tvBatchNo,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvProductionDate,
      @NonNull TextView tvStock, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3, @NonNull TextView tvUnit4, @NonNull TextView tvUnit5) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.etUnit2 = etUnit2;
    this.etUnit3 = etUnit3;
    this.etUnit4 = etUnit4;
    this.etUnit5 = etUnit5;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.lyUnit1Wrap = lyUnit1Wrap;
    this.lyUnit2Wrap = lyUnit2Wrap;
    this.lyUnit3Wrap = lyUnit3Wrap;
    this.lyUnit4Wrap = lyUnit4Wrap;
    this.lyUnit5Wrap = lyUnit5Wrap;
    this.lyUnitCol2Wrap = lyUnitCol2Wrap;
    this.rootLayoutItemSpecServer = rootLayoutItemSpecServer;
    this.tvAssistUnit = tvAssistUnit;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
    this.tvAssistUnitTitle = tvAssistUnitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate with true would return the parent instead of
    // this layout's root, which bind needs; the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_multi, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException;
    // the view is attached before bind, so a later bind failure leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups follow the order below, not the field order; if et_unit3 and tv_batch_no were both
    // missing, the break at et_unit3 would fire first and only it would be named.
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

      id = R.id.et_unit2;
      NumberEditTextView etUnit2 = rootView.findViewById(id);
      if (etUnit2 == null) {
        break missingId;
      }

      id = R.id.et_unit3;
      NumberEditTextView etUnit3 = rootView.findViewById(id);
      if (etUnit3 == null) {
        break missingId;
      }

      id = R.id.et_unit4;
      NumberEditTextView etUnit4 = rootView.findViewById(id);
      if (etUnit4 == null) {
        break missingId;
      }

      id = R.id.et_unit5;
      NumberEditTextView etUnit5 = rootView.findViewById(id);
      if (etUnit5 == null) {
        break missingId;
      }

      id = R.id.ly_assist_unit;
      RelativeLayout lyAssistUnit = rootView.findViewById(id);
      if (lyAssistUnit == null) {
        break missingId;
      }

      // ly_batch_wrap must be a ConstraintLayout; the generic result of findViewById is cast at
      // this assignment, so a view of another class under this ID throws ClassCastException
      // instead of reaching the missing-view message.
      id = R.id.ly_batch_wrap;
      ConstraintLayout lyBatchWrap = rootView.findViewById(id);
      if (lyBatchWrap == null) {
        break missingId;
      }

      id = R.id.ly_unit1_wrap;
      RelativeLayout lyUnit1Wrap = rootView.findViewById(id);
      if (lyUnit1Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit2_wrap;
      RelativeLayout lyUnit2Wrap = rootView.findViewById(id);
      if (lyUnit2Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit3_wrap;
      RelativeLayout lyUnit3Wrap = rootView.findViewById(id);
      if (lyUnit3Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit4_wrap;
      RelativeLayout lyUnit4Wrap = rootView.findViewById(id);
      if (lyUnit4Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit5_wrap;
      RelativeLayout lyUnit5Wrap = rootView.findViewById(id);
      if (lyUnit5Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit_col2_wrap;
      LinearLayout lyUnitCol2Wrap = rootView.findViewById(id);
      if (lyUnitCol2Wrap == null) {
        break missingId;
      }

      // The root is cast only after the fourteen lookups above succeed, so a missing view among
      // those is reported before a wrong root type would be; a wrong root with all of them present
      // fails here with ClassCastException.
      LinearLayout rootLayoutItemSpecServer = (LinearLayout) rootView;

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

      id = R.id.tv_unit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit4;
      TextView tvUnit4 = rootView.findViewById(id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_unit5;
      TextView tvUnit5 = rootView.findViewById(id);
      if (tvUnit5 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups and the root cast succeed; the arguments follow
      // the constructor's parameter order, with tvAssistUnitTitle second among the TextViews.
      return new AdapterStockProductDetailUnitMultiBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, etUnit2, etUnit3, etUnit4, etUnit5, lyAssistUnit, lyBatchWrap, lyUnit1Wrap,
          lyUnit2Wrap, lyUnit3Wrap, lyUnit4Wrap, lyUnit5Wrap, lyUnitCol2Wrap,
          rootLayoutItemSpecServer, tvAssistUnit, tvAssistUnitTitle, tvBatchNo, tvExpiryDate,
          tvProductionDate, tvStock, tvUnit1, tvUnit2, tvUnit3, tvUnit4, tvUnit5);
    }
    // The NullPointerException is not caught here, so it passes to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
