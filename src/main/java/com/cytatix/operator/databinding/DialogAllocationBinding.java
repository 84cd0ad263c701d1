/*
 * Binds the dialog_allocation layout, whose RelativeLayout root holds a RecyclerView list, title
 * and content texts, a plain View with id view_interval, and confirm and cancel BoldTextViews.
 * bind requires all six children to exist. The binding keeps only the list and the two buttons,
 * exposing the buttons as btnConfirm and btnCancel.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.branovo.operator.R;

public final class DialogAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Mapped from the tv_affirm view in the constructor.
   */
  @NonNull
  public final BoldTextView btnConfirm;

  /**
   * Mapped from the tv_cancel view.
   */
  @NonNull
  public final BoldTextView btnCancel;

  private DialogAllocationBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull BoldTextView tvAffirm, @NonNull BoldTextView tvCancel, @NonNull TextView tvContent,
      @NonNull BoldTextView tvTitle, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.btnConfirm = tvAffirm;
    this.btnCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rv_list, tv_affirm, tv_cancel, tv_content, tv_title and view_interval in that order.
   * For example, a layout missing only tv_title passes four lookups, then id is R.id.tv_title and
   * the thrown message names it.
   */
  @NonNull
  public static DialogAllocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      BoldTextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Looked up only as a generic View, so a view of any type with id view_interval satisfies
      // this check.
      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogAllocationBinding((RelativeLayout) rootView, rvList, tvAffirm, tvCancel,
          tvContent, tvTitle, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
