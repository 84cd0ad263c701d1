/*
 * Binds the delivery-batches dialog layout, whose root must be a LinearLayout, and keeps the views
 * that callers use: the empty and hint views, the cancel icon, the list, the quantity row, the
 * clear and save texts and two title texts. Inflation always ends in bind, which checks fourteen
 * ids in order and throws with the name of the first one that is missing. The keyboard area is
 * also bound through ContentKeyboardBinding. That result, the two lines, the bottom bar and
 * tv_surplus are passed to the constructor but not stored.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class DialogDeliveryBatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout qtyLayout;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView saveButton;

  /**
   * Bound to tv_surplus_qty. The separate tv_surplus view must exist for bind to succeed, but it
   * is not kept.
   */
  @NonNull
  public final TextView surplusQtyText;

  @NonNull
  public final TextView titleText;

  /**
   * Field names differ from the id names: empty, hint, iv_cancel, rl_qty, tv_clear, tv_save,
   * tv_surplus_qty and tv_title land in emptyView, hintView, cancelIcon, qtyLayout, clearButton,
   * saveButton, surplusQtyText and titleText.
   */
  private DialogDeliveryBatchesBinding(@NonNull LinearLayout root, @NonNull View empty,
      @NonNull TextView hint, @NonNull ImageView ivCancel, @NonNull ContentKeyboardBinding keyboardView,
      @NonNull View line, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull RelativeLayout rlQty,
      @NonNull TextView tvClear, @NonNull TextView tvSave, @NonNull TextView tvSurplus,
      @NonNull TextView tvSurplusQty, @NonNull TextView tvTitle) {
    this.root = root;
    this.emptyView = empty;
    this.hintView = hint;
    this.cancelIcon = ivCancel;
    this.recyclerView = recyclerView;
    this.qtyLayout = rlQty;
    this.clearButton = tvClear;
    this.saveButton = tvSave;
    this.surplusQtyText = tvSurplusQty;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind casts; a
    // given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_delivery_batches, parent, false);
    // A true flag needs a non-null parent, because the child is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run against rootView and its descendants, so rootView must be the inflated layout
   * root and not some outer container.
   */
  @NonNull
  public static DialogDeliveryBatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }
      // Binds the keyboard subtree as soon as its container is found, so anything thrown by
      // ContentKeyboardBinding.bind surfaces before the later ids are checked.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      // This id is taken from another package's R class rather than the app's, so the lookup
      // relies on that package's id resource.
      id = com.jxccp.ui.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root early for the rootLayout argument. A root that is not a LinearLayout throws
      // ClassCastException here, before rl_qty and the later ids are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rl_qty;
      RelativeLayout rlQty = rootView.findViewById(id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_surplus_qty;
      TextView tvSurplusQty = rootView.findViewById(id);
      if (tvSurplusQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes rootView twice, as root and as rootLayout; the constructor stores only the first.
      return new DialogDeliveryBatchesBinding((LinearLayout) rootView, empty, hint, ivCancel,
          binding_keyboardView, line, lineBottom, llBottom, recyclerView, root, rlQty, tvClear,
          tvSave, tvSurplus, tvSurplusQty, tvTitle);
    }
    // For example, if tv_save is missing after ten successful lookups, id holds R.id.tv_save and
    // the message ends with its entry name, tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
