/*
 * Binds the filter dialog layout, rooted in a LinearLayout, and exposes its bottom bar, list,
 * clear and confirm texts, bold title and dismiss view. Both inflate overloads feed the new view
 * tree into bind, which checks six ids in a fixed order. All six views are stored, so every
 * constructor argument maps to a public field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.branovo.operator.R;

public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final View dismissView;

  /**
   * ll_bottom, tv_clear, tv_confirm, tv_title and view_dismiss are stored as bottomLayout,
   * clearButton, confirmButton, titleText and dismissView.
   */
  private DialogFilterBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull BoldTextView tvTitle, @NonNull View viewDismiss) {
    this.root = root;
    this.bottomLayout = llBottom;
    this.recyclerView = recyclerView;
    this.clearButton = tvClear;
    this.confirmButton = tvConfirm;
    this.titleText = tvTitle;
    this.dismissView = viewDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent; a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // Attaching happens here, which means a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, and casts rootView itself to LinearLayout once every id
   * is found.
   */
  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must be a BoldTextView; a view of another type with this id fails the generic
      // cast at this assignment.
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dismiss;
      View viewDismiss = rootView.findViewById(id);
      if (viewDismiss == null) {
        break missingId;
      }

      return new DialogFilterBinding((LinearLayout) rootView, llBottom, recyclerView, tvClear,
          tvConfirm, tvTitle, viewDismiss);
    }
    // For example, if only tv_confirm is absent, ll_bottom, recycler_view and tv_clear pass, id
    // holds R.id.tv_confirm and the message ends with tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
