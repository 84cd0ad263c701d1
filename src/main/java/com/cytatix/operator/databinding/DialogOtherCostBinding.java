/*
 * Maps the dialog_other_cost layout onto typed view fields for a dialog with cancel and setting
 * images, a RecyclerView list, a confirm text and a title. inflate builds the view tree and passes
 * it to bind. bind checks eight ids in a fixed order, from iv_cancel to view_bottom. The first
 * missing id stops the search and raises an exception; otherwise a binding is built around the
 * ConstraintLayout root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class DialogOtherCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView settingImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private DialogOtherCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImage, @NonNull ImageView settingImage,
      @NonNull RecyclerView listView, @NonNull LinearLayout keyboardLayout,
      @NonNull TextView confirmText, @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.settingImage = settingImage;
    this.listView = listView;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with a null parent, the layout_ attributes on
   * the root element of the XML are not applied.
   */
  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; any attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_other_cost, parent, false);
    // A true attachToParent needs a non-null parent here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherCostBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labelled block to the throw below. Only when
    // all eight views are found does the method return from inside it.
    missingId: {
      id = R.id.iv_cancel;
      ImageView cancelImage = (ImageView) rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingImage = (ImageView) rootView.findViewById(id);
      if (settingImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout keyboardLayout = (LinearLayout) rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = (TextView) rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as a plain View with no cast, so a view of any type carrying the view_bottom id
      // passes this check.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; a different root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogOtherCostBinding((ConstraintLayout) rootView, cancelImage, settingImage,
          listView, keyboardLayout, confirmText, titleText, totalText, bottomView);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_total yields a message
    // ending in id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
