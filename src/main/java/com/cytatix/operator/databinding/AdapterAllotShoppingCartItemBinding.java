/*
 * Wraps the adapter_allot_shopping_cart_item layout, whose top view is a SwipeMenuLayout that
 * holds a ConstraintLayout with id root. inflate creates the view tree and always delegates to
 * bind. bind checks seventeen required ids in alphabetical order and throws a NullPointerException
 * naming the first one absent. On success, the constructor keeps the root and thirteen views as
 * public fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public final class AdapterAllotShoppingCartItemBinding implements ViewBinding {
  /**
   * The outer SwipeMenuLayout returned by getRoot; the inner ConstraintLayout is held separately
   * in rootLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  /**
   * Looked up under id group_remark, so the field name and the id differ; the same holds for
   * productImage (iv_product_image) and rootLayout (root).
   */
  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnderstock;

  @NonNull
  public final TextView tvUnit;

  /**
   * Takes all seventeen looked-up views plus the root twice, once as rootView and once as root;
   * only the root and the thirteen public views are stored.
   */
  private AdapterAllotShoppingCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull Barrier barrier, @NonNull Group remarkGroup, @NonNull Guideline guideIvImg,
      @NonNull ImageView productImage, @NonNull View lineRemark,
      @NonNull ConstraintLayout rootLayout, @NonNull SwipeMenuLayout root,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvDel, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRemark, @NonNull TextView tvUnderstock,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.remarkGroup = remarkGroup;
    this.productImage = productImage;
    this.rootLayout = rootLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvUnderstock = tvUnderstock;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the row by hand, so bind always receives the layout's own
    // top view, not the parent that LayoutInflater returns when attaching. An attachToParent value
    // of true needs a non-null parent, and a parent passed with false still supplies layout
    // params.
    View root = inflater.inflate(R.layout.adapter_allot_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.add_sub_view;
      AddSubView addSubView = rootView.findViewById(id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = rootView.findViewById(id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group remarkGroup = rootView.findViewById(id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.guide_iv_img;
      Guideline guideIvImg = rootView.findViewById(id);
      if (guideIvImg == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = rootView.findViewById(id);
      if (lineRemark == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so whichever view carries id root is assigned as
      // a ConstraintLayout, and a view of any other type throws a ClassCastException.
      id = R.id.root;
      ConstraintLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // Not a lookup: this is the same object as rootView, cast once, so it needs no null check
      // and can never end the block.
      SwipeMenuLayout root = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = rootView.findViewById(id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = rootView.findViewById(id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = rootView.findViewById(id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = rootView.findViewById(id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_understock;
      TextView tvUnderstock = rootView.findViewById(id);
      if (tvUnderstock == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Repeats the cast already made for root, so a top view that is not a SwipeMenuLayout has
      // thrown a ClassCastException before reaching here.
      return new AdapterAllotShoppingCartItemBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, barrier, remarkGroup, guideIvImg, productImage, lineRemark, rootLayout,
          root, tvAuxUnit, tvDel, tvProductAttr, tvProductHint, tvProductName, tvProductSort,
          tvRemark, tvUnderstock, tvUnit);
    }
    // Ids are checked alphabetically, so with both tv_del and tv_unit absent the message names
    // only tv_del; tv_unit is reported once tv_del is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
