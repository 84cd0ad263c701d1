/*
 * Binds the views of the fragment_batch_print_label layout, whose root is a ConstraintLayout. The
 * inflate methods build the layout and then pass its root to bind. bind looks up each required
 * view by id, in the order the checks are written. The first view it cannot find ends the search
 * with a NullPointerException that names that view's resource. Only five of the views bind finds
 * are kept as public fields, and the keyboard view is wrapped in its own ContentKeyboardBinding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.branovo.operator.R;

public final class FragmentBatchPrintLabelBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Receives every view that bind checked. fragmentContainer, keyboardView and llBottom are only
   * required to exist; the constructor keeps none of them.
   */
  private FragmentBatchPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull FrameLayout fragmentContainer,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull TextView tvPrint, @NonNull TextView tvSelectCount,
      @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes that depend on a parent are ignored
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; parent still supplies layout params, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_batch_print_label, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds that lookup's id. Ids are
    // checked in alphabetical order, so if both tv_print and ll_bottom are missing, ll_bottom is
    // the one reported.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = rootView.findViewById(id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }
      // The keyboard root found above is bound by ContentKeyboardBinding.bind, so the nested
      // layout's views are reached through that second binding.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = rootView.findViewById(id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_volume_set;
      TextView tvVolumeSet = rootView.findViewById(id);
      if (tvVolumeSet == null) {
        break missingId;
      }

      return new FragmentBatchPrintLabelBinding((ConstraintLayout) rootView, cbAllSelect,
          fragmentContainer, binding_keyboardView, llAllSelect, llBottom, tvPrint, tvSelectCount,
          tvVolumeSet);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // tv_print gives a message ending in "id/tv_print".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
