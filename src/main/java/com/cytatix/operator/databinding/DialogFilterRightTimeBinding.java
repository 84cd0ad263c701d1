/*
 * Binds a right-side time filter dialog layout whose root must be a LinearLayout. It exposes the
 * bottom bar, start and end date wrapper frames, clear and confirm texts, a bold title and a mask
 * view. Both inflate overloads pass the new tree to bind, which checks nine ids in order and
 * throws with the name of the first one that is missing. The inner ly_start_date and ly_end_date
 * frames must exist but are not stored.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.branovo.operator.R;

public final class DialogFilterRightTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Holds the outer ly_end_date_wrap frame; bind only checks that the inner ly_end_date exists.
   */
  @NonNull
  public final FrameLayout endDateWrap;

  /**
   * Holds the outer ly_start_date_wrap frame; bind only checks that the inner ly_start_date
   * exists.
   */
  @NonNull
  public final FrameLayout startDateWrap;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final View maskView;

  /**
   * Receives all nine views but drops lyEndDate and lyStartDate. The view found under the id named
   * view becomes maskView.
   */
  private DialogFilterRightTimeBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBottom,
      @NonNull FrameLayout lyEndDate, @NonNull FrameLayout lyEndDateWrap,
      @NonNull FrameLayout lyStartDate, @NonNull FrameLayout lyStartDateWrap,
      @NonNull TextView tvClear, @NonNull TextView tvConfirm, @NonNull BoldTextView tvTitle,
      @NonNull View view) {
    this.root = root;
    this.bottomLayout = llBottom;
    this.endDateWrap = lyEndDateWrap;
    this.startDateWrap = lyStartDateWrap;
    this.clearButton = tvClear;
    this.confirmButton = tvConfirm;
    this.titleText = tvTitle;
    this.maskView = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_filter_right_time, parent, false);
    // The view is added here by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover rootView and its descendants, so it must be the layout root; the closing cast
   * requires a LinearLayout.
   */
  @NonNull
  public static DialogFilterRightTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The end-date frames are looked up before the start-date frames, so when both are missing
      // the end-date id is the one reported.
      id = R.id.ly_end_date;
      FrameLayout lyEndDate = rootView.findViewById(id);
      if (lyEndDate == null) {
        break missingId;
      }

      id = R.id.ly_end_date_wrap;
      FrameLayout lyEndDateWrap = rootView.findViewById(id);
      if (lyEndDateWrap == null) {
        break missingId;
      }

      id = R.id.ly_start_date;
      FrameLayout lyStartDate = rootView.findViewById(id);
      if (lyStartDate == null) {
        break missingId;
      }

      id = R.id.ly_start_date_wrap;
      FrameLayout lyStartDateWrap = rootView.findViewById(id);
      if (lyStartDateWrap == null) {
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
      BoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's.
      id = com.jxccp.ui.R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DialogFilterRightTimeBinding((LinearLayout) rootView, llBottom, lyEndDate,
          lyEndDateWrap, lyStartDate, lyStartDateWrap, tvClear, tvConfirm, tvTitle, view);
    }
    // For example, if only tv_confirm is missing, the first six lookups pass, id holds
    // R.id.tv_confirm and the message ends with tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
