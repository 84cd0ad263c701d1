/*
 * Holds typed references to the views of the dialog_add_batch layout: the stock editor, remark
 * field, close icon, the two date rows with their calendar and clear icons, the batch-number item
 * and the save text. Either inflate overload creates the tree and passes it to bind. bind resolves
 * all thirteen children by id before calling the private constructor. The finished binding never
 * changes its fields, and getRoot returns the root LinearLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NewEditStockView;
import com.cytatix.operator.widget.SettingEditItem;
import com.branovo.operator.R;

public final class DialogAddBatchBinding implements ViewBinding {
  /**
   * Root LinearLayout of the dialog tree. bind casts the view it receives to this type, so a root
   * of a different class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom stock-entry widget. Like every field here, it is assigned once in the constructor and
   * never replaced.
   */
  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpireDateCalendar;

  @NonNull
  public final ImageView ivExpireDateClear;

  @NonNull
  public final ImageView ivProductionDateCalendar;

  @NonNull
  public final ImageView ivProductionDateClear;

  @NonNull
  public final LinearLayout llExpireDate;

  @NonNull
  public final LinearLayout llProductionDate;

  /**
   * Typed as SettingEditItem, so the sei_batch_number view must be that class or a subclass.
   * Otherwise the implicit cast at its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingEditItem seiBatchNumber;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvSave;

  private DialogAddBatchBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpireDateCalendar,
      @NonNull ImageView ivExpireDateClear, @NonNull ImageView ivProductionDateCalendar,
      @NonNull ImageView ivProductionDateClear, @NonNull LinearLayout llExpireDate,
      @NonNull LinearLayout llProductionDate, @NonNull SettingEditItem seiBatchNumber,
      @NonNull TextView tvExpireDate, @NonNull TextView tvProductionDate, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editStockView = editStockView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.ivExpireDateCalendar = ivExpireDateCalendar;
    this.ivExpireDateClear = ivExpireDateClear;
    this.ivProductionDateCalendar = ivProductionDateCalendar;
    this.ivProductionDateClear = ivProductionDateClear;
    this.llExpireDate = llExpireDate;
    this.llProductionDate = llProductionDate;
    this.seiBatchNumber = seiBatchNumber;
    this.tvExpireDate = tvExpireDate;
    this.tvProductionDate = tvProductionDate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. It passes null and false, so no container layout
   * parameters are applied and nothing is attached.
   */
  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The framework inflater never attaches here; addView attaches afterwards. That step needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogAddBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the thirteen ids in a fixed order, from editStockView to tv_save, and stops at the first
   * absence. For example, if only iv_close is missing, editStockView and et_remark are found and
   * id becomes R.id.iv_close. The exception then names that id, and the ten later views go
   * unchecked.
   */
  @NonNull
  public static DialogAddBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.editStockView;
      NewEditStockView editStockView = rootView.findViewById(id);
      if (editStockView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_calendar;
      ImageView ivExpireDateCalendar = rootView.findViewById(id);
      if (ivExpireDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_expire_date_clear;
      ImageView ivExpireDateClear = rootView.findViewById(id);
      if (ivExpireDateClear == null) {
        break missingId;
      }

      id = R.id.iv_production_date_calendar;
      ImageView ivProductionDateCalendar = rootView.findViewById(id);
      if (ivProductionDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_production_date_clear;
      ImageView ivProductionDateClear = rootView.findViewById(id);
      if (ivProductionDateClear == null) {
        break missingId;
      }

      id = R.id.ll_expire_date;
      LinearLayout llExpireDate = rootView.findViewById(id);
      if (llExpireDate == null) {
        break missingId;
      }

      id = R.id.ll_production_date;
      LinearLayout llProductionDate = rootView.findViewById(id);
      if (llProductionDate == null) {
        break missingId;
      }

      id = R.id.sei_batch_number;
      SettingEditItem seiBatchNumber = rootView.findViewById(id);
      if (seiBatchNumber == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      TextView tvProductionDate = rootView.findViewById(id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast here throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new DialogAddBatchBinding((LinearLayout) rootView, editStockView, etRemark, ivClose,
          ivExpireDateCalendar, ivExpireDateClear, ivProductionDateCalendar, ivProductionDateClear,
          llExpireDate, llProductionDate, seiBatchNumber, tvExpireDate, tvProductionDate, tvSave);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
