/*
 * Binds the views of the dialog_batch_update_label layout, whose root must be a RelativeLayout, to
 * typed fields. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * looks up fourteen required child ids in a fixed order and throws on the first one absent. Only
 * the root, the print count input and four text views are kept as fields; the barrier, guidelines,
 * title views and two plain views are only checked for presence. The constructor is private and is
 * called only from bind, so every instance has all of its fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberEditTextView;
import com.branovo.operator.R;

public final class DialogBatchUpdateLabelBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberEditTextView etPrintCount;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrintTotalCount;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvRight;

  /**
   * Receives every view bind found, in bind's lookup order, but stores only five plus the root;
   * the other nine references are dropped when it returns.
   */
  private DialogBatchUpdateLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier barrierLine, @NonNull NumberEditTextView etPrintCount,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView tvLeft,
      @NonNull TextView tvPrintCountTitle, @NonNull TextView tvPrintTotalCount,
      @NonNull TextView tvPrintTotalCountTitle, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductCountTitle, @NonNull TextView tvRight, @NonNull TextView tvTitle,
      @NonNull View viewInterval, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etPrintCount = etPrintCount;
    this.tvLeft = tvLeft;
    this.tvPrintTotalCount = tvPrintTotalCount;
    this.tvProductCount = tvProductCount;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and gets the parent only to build layout params
    // for the root. Attaching by hand below keeps the returned root equal to the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_batch_update_label, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdateLabelBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, so the earliest
    // absent view in this order is the one reported. For example, with both tv_left and tv_right
    // missing, the message names tv_left.
    missingId: {
      id = R.id.barrier_line;
      Barrier barrierLine = (Barrier) rootView.findViewById(id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.et_print_count;
      NumberEditTextView etPrintCount = (NumberEditTextView) rootView.findViewById(id);
      if (etPrintCount == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_print_count_title;
      TextView tvPrintCountTitle = (TextView) rootView.findViewById(id);
      if (tvPrintCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count;
      TextView tvPrintTotalCount = (TextView) rootView.findViewById(id);
      if (tvPrintTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_print_total_count_title;
      TextView tvPrintTotalCountTitle = (TextView) rootView.findViewById(id);
      if (tvPrintTotalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = (TextView) rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_count_title;
      TextView tvProductCountTitle = (TextView) rootView.findViewById(id);
      if (tvProductCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = rootView.findViewById(id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every id was found.
      return new DialogBatchUpdateLabelBinding((RelativeLayout) rootView, barrierLine, etPrintCount,
          guidelineLeft, guidelineRight, tvLeft, tvPrintCountTitle, tvPrintTotalCount,
          tvPrintTotalCountTitle, tvProductCount, tvProductCountTitle, tvRight, tvTitle,
          viewInterval, viewLine2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
