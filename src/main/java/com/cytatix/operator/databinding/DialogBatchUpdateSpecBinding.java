/*
 * Binds the views of the dialog_batch_update_spec layout, whose root must be a LinearLayout, to
 * typed public fields. Both inflate overloads inflate the layout detached and pass the root to
 * bind. bind checks twenty-five required ids in a fixed order and throws NullPointerException
 * naming the first one missing. Nineteen of the found views become fields; keyboard_bottom_line,
 * ll_bottom, ll_qty, rl_invalid_date, rl_production_date and tv_qty_title are only required to
 * exist. Several views are cast to the project's NumberEditTextView and NumberTextView, so the
 * layout must hold those classes or subclasses at those ids.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class DialogBatchUpdateSpecBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View with no cast, so any view type at batch_empty satisfies bind.
   */
  @NonNull
  public final View batchEmpty;

  /**
   * bind casts the found view to NumberEditTextView, so a plain EditText at et_aux_qty fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twenty-five views in bind's lookup order but stores nineteen; the remaining six are
   * checked for presence and then dropped.
   */
  private DialogBatchUpdateSpecBinding(@NonNull LinearLayout rootView, @NonNull View batchEmpty,
      @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivClose, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivProduction, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llQty, @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlBatch,
      @NonNull RelativeLayout rlInvalidDate, @NonNull RelativeLayout rlProductionDate,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull NumberTextView tvInvalidDate,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvSave, @NonNull TextView tvSelectBatch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.llBatchDate = llBatchDate;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand after inflation,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_batch_update_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdateSpecBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The first null lookup breaks here with id still set to that view's id, so when several views
    // are missing only the earliest in this order is reported. For example, with et_qty and
    // tv_save both absent, the message names et_qty.
    missingId: {
      id = R.id.batch_empty;
      View batchEmpty = rootView.findViewById(id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = (NumberEditTextView) rootView.findViewById(id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = (EditText) rootView.findViewById(id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = (NumberEditTextView) rootView.findViewById(id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = (ImageView) rootView.findViewById(id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = (ImageView) rootView.findViewById(id);
      if (ivProduction == null) {
        break missingId;
      }

      // Looked up only to require that the layout contains it; the reference goes to the
      // constructor and is not kept.
      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = rootView.findViewById(id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = (LinearLayout) rootView.findViewById(id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = (LinearLayout) rootView.findViewById(id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = (RelativeLayout) rootView.findViewById(id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = (RelativeLayout) rootView.findViewById(id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.rl_invalid_date;
      RelativeLayout rlInvalidDate = (RelativeLayout) rootView.findViewById(id);
      if (rlInvalidDate == null) {
        break missingId;
      }

      id = R.id.rl_production_date;
      RelativeLayout rlProductionDate = (RelativeLayout) rootView.findViewById(id);
      if (rlProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = (TextView) rootView.findViewById(id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = (TextView) rootView.findViewById(id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = (TextView) rootView.findViewById(id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      // Both date views are cast to NumberTextView, not NumberEditTextView, so the types at
      // tv_invalid_date and tv_production_date must match that class.
      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = (NumberTextView) rootView.findViewById(id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = (NumberTextView) rootView.findViewById(id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = (TextView) rootView.findViewById(id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = (TextView) rootView.findViewById(id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = (TextView) rootView.findViewById(id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout can still throw ClassCastException after every id is found, if
      // rootView itself is another layout type.
      return new DialogBatchUpdateSpecBinding((LinearLayout) rootView, batchEmpty, etAuxQty,
          etBatch, etQty, ivClose, ivInvalid, ivProduction, keyboardBottomLine, llBatchDate,
          llBottom, llQty, rlAuxQty, rlBatch, rlInvalidDate, rlProductionDate, tvAuxQtyTitle,
          tvAuxQtyUnit, tvBatchTitle, tvInvalidDate, tvProductionDate, tvQtyTitle, tvQtyUnit, tvSave,
          tvSelectBatch, tvTitle);
    }
    // Runs only after a break; getResourceName gives the id's package:type/name string, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
