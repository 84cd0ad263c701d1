/*
 * Binds the edit-batch-and-stock dialog layout, whose root must be a LinearLayout, and exposes a
 * NewEditStockView, the remark field, the close icon and the save text. The inflate overloads
 * create the view tree and pass it to bind. bind checks four ids in order and either builds the
 * binding or throws an exception that names the first absent id.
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
import com.branovo.operator.R;

public final class DialogEditBatchAndStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView saveButton;

  /**
   * Every view that bind finds is stored here. et_remark, iv_close and tv_save become remarkEdit,
   * closeIcon and saveButton.
   */
  private DialogEditBatchAndStockBinding(@NonNull LinearLayout root,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull TextView tvSave) {
    this.root = root;
    this.editStockView = editStockView;
    this.remarkEdit = etRemark;
    this.closeIcon = ivClose;
    this.saveButton = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, while a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_edit_batch_and_stock, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editStockView;
      // findViewById is generic, so a view with this id that is not a NewEditStockView fails with
      // ClassCastException at this assignment instead of being reported as missing.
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogEditBatchAndStockBinding((LinearLayout) rootView, editStockView, etRemark,
          ivClose, tvSave);
    }
    // For example, if editStockView and et_remark are found but iv_close is not, id still holds
    // R.id.iv_close when the block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
