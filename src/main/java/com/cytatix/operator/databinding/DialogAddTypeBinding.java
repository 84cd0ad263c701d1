/*
 * Collects the views of the dialog_add_type layout: a text entry with a title, confirm and cancel
 * texts, a help icon, and an allocation checkbox inside its own container. inflate creates the
 * tree, and bind resolves eight ids in order, throwing on the first missing one. The private
 * constructor then stores the results. Several fields carry button-style names that differ from
 * their layout ids, so the constructor's assignments show which view each field holds.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUseAllocation;

  @NonNull
  public final ConstraintLayout clAllocation;

  @NonNull
  public final EditText etContent;

  /**
   * Holds the view with id iv_question, which the constructor receives as the ivQuestion argument.
   */
  @NonNull
  public final ImageView btnHelp;

  /**
   * Holds the tv_affirm view, passed to the constructor as tvAffirm.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Holds the tv_cancel view.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvTitle;

  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUseAllocation,
      @NonNull ConstraintLayout clAllocation, @NonNull EditText etContent,
      @NonNull ImageView ivQuestion, @NonNull TextView tvAffirm, @NonNull TextView tvAllotText,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbUseAllocation = cbUseAllocation;
    this.clAllocation = clAllocation;
    this.etContent = etContent;
    this.btnHelp = ivQuestion;
    this.btnConfirm = tvAffirm;
    this.btnCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent on request, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_use_allocation;
      CheckBox cbUseAllocation = rootView.findViewById(id);
      if (cbUseAllocation == null) {
        break missingId;
      }

      id = R.id.cl_allocation;
      ConstraintLayout clAllocation = rootView.findViewById(id);
      if (clAllocation == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      // This is a required lookup, so a layout lacking tv_allocation_text makes bind throw even
      // though no field of this binding exposes the view.
      id = R.id.tv_allocation_text;
      TextView tvAllotText = rootView.findViewById(id);
      if (tvAllotText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor: ivQuestion, tvAffirm, tvAllotText and tvCancel
      // follow etContent.
      return new DialogAddTypeBinding((LinearLayout) rootView, cbUseAllocation, clAllocation,
          etContent, ivQuestion, tvAffirm, tvAllotText, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
