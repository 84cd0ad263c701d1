/*
 * Binds the views of the activity_stock_order_print_label layout, whose root is a
 * ConstraintLayout, to typed fields. inflate inflates the layout detached, adds it to the parent
 * only on request, and passes the root to bind. bind checks fourteen ids in a fixed order and
 * throws for the first absent one. Along the way it wraps the view found under keyboard_view in a
 * ContentKeyboardBinding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

/**
 * Holds the views of activity_stock_order_print_label. ivSearchBack and the keyboard binding are
 * required by bind but are not kept as fields.
 */
public final class ActivityStockOrderPrintLabelBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Only bind calls this, and only after all its null checks pass, so every stored field is
   * non-null as the annotations promise.
   */
  private ActivityStockOrderPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbAllSelect,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrint,
      @NonNull TextView tvSelectCount, @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbAllSelect = cbAllSelect;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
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
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind, not the
    // parent. The parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.activity_stock_order_print_label, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderPrintLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run top to bottom and stop at the first failure. For example, if et_search and
    // tv_print are both missing, only et_search is named.
    missingId: {
      id = R.id.actionBar;
      SimpleActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = rootView.findViewById(id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // Looked up as a plain View, so any view class with this id passes the check before its
      // children are bound below.
      View keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }
      // Runs as soon as keyboard_view is found, before the remaining ids are checked, so it still
      // runs when a later lookup fails and the whole bind throws.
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

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException after every lookup has succeeded.
      return new ActivityStockOrderPrintLabelBinding((ConstraintLayout) rootView, actionBar,
          cbAllSelect, etSearch, ivEmptyImage, ivSearch, ivSearchBack, binding_keyboardView,
          llAllSelect, llBottom, llSearch, recyclerView, tvPrint, tvSelectCount, tvVolumeSet);
    }
    // id holds the first id that failed; getResourceName turns it into a readable package:id/entry
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
