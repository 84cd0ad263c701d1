/*
 * Connects the views of the dialog_specific_batches layout to typed fields, so callers do not have
 * to look them up. The inflate methods build the view tree and pass its root to bind. bind
 * searches for each required child ID in a fixed order and creates the binding only after every
 * one is found, throwing otherwise. Nothing is shared or changed after construction: the binding
 * holds the references captured in bind, and getRoot returns the root LinearLayout.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Created only through bind, since the constructor is private; every public field is final and
 * refers to a view that bind found non-null.
 */
public final class DialogSpecificBatchesBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllocatedQty;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchFilter;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Parameters follow bind's lookup order; many share the TextView type, so a swapped argument in
   * bind's call would still compile but bind the wrong view.
   */
  private DialogSpecificBatchesBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader classicsHeader, @NonNull View emptyView, @NonNull TextView hintTv,
      @NonNull ImageView ivCancel, @NonNull ContentKeyboardBinding keyBoard, @NonNull View line,
      @NonNull View lineBottom, @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvAllocated,
      @NonNull TextView tvAllocatedQty, @NonNull TextView tvAuxUnit,
      @NonNull TextView tvBatchFilter, @NonNull TextView tvClear, @NonNull TextView tvQtyUnit,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTotalQty,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.hintTv = hintTv;
    this.ivCancel = ivCancel;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllocatedQty = tvAllocatedQty;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchFilter = tvBatchFilter;
    this.tvClear = tvClear;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotalQty = tvTotalQty;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build the root's LayoutParams from
    // it, and returns the layout root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_specific_batches, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificBatchesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A labelled block: id is set before each search, so a break leaves it holding the ID that
    // came back null, and the order of searches decides which ID is reported when several are
    // missing.
    missingId: {
      id = R.id.classics_header;
      // findViewById checks rootView itself as well as its descendants, so a required view may sit
      // at any depth.
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.empty;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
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
      // The keyboard area is wrapped in its own nested binding, built only after its null check
      // has passed.
      ContentKeyboardBinding keyBoard = ContentKeyboardBinding.bind(keyboardView);

      // This ID comes from a different package's R class than the others; the search only matches
      // if that constant equals the ID given to the view in this layout.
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

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A cast rather than a search: if the root is not a LinearLayout this throws
      // ClassCastException and the remaining views are never checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_allocated;
      TextView tvAllocated = rootView.findViewById(id);
      if (tvAllocated == null) {
        break missingId;
      }

      id = R.id.tv_allocated_qty;
      TextView tvAllocatedQty = rootView.findViewById(id);
      if (tvAllocatedQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = rootView.findViewById(id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_filter;
      TextView tvBatchFilter = rootView.findViewById(id);
      if (tvBatchFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = rootView.findViewById(id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = rootView.findViewById(id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootLayout fills both the root slot and its own later slot; arguments must keep the
      // constructor's order.
      return new DialogSpecificBatchesBinding(rootLayout, classicsHeader, emptyView, hintTv,
          ivCancel, keyBoard, line, lineBottom, llBottom, llFilter, recyclerView, refreshLayout,
          rootLayout, tvAllocated, tvAllocatedQty, tvAuxUnit, tvBatchFilter, tvClear, tvQtyUnit,
          tvSave, tvTitle, tvTotalQty, tvWarehouse);
    }
    // Turns the numeric ID into its resource name for the message, so a missing hint view reports
    // a name ending in id/hint; an ID without a name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
