/*
 * Maps the dialog_fragment_custom_type layout onto typed view fields for a dialog with add and
 * cancel images and a RecyclerView list. Callers either use inflate, which builds the view tree
 * and hands it to bind, or call bind directly on an existing tree. bind resolves four required
 * views by id and either builds the binding or throws, so a built instance never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class DialogFragmentCustomTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private, so only bind creates instances, and bind has already checked every view argument for
   * null.
   */
  private DialogFragmentCustomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView cancelImage, @NonNull RecyclerView listView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.cancelImage = cancelImage;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while inflate returns the new root
    // itself; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_custom_type, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomTypeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break the exception names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView addImage = (ImageView) rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancelImage = (ImageView) rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogFragmentCustomTypeBinding((LinearLayout) rootView, addImage, cancelImage,
          listView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
