/*
 * Binds a row inflated from adapter_stock_order_warehousing_product, rooted at a ConstraintLayout
 * and including a BatchDateView. inflate creates the tree and calls bind, which checks twelve ids
 * in order. It throws for the first absent id and otherwise constructs the binding. The root
 * layout argument is rootView cast directly rather than looked up. Nine child views plus the root
 * become fields; the quantity wrapper, number text and product hint must exist but are not kept.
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
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

public final class AdapterStockOrderWarehousingProductBinding implements ViewBinding {
  /**
   * This is the rootView passed to bind, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * bind finds this view under R.id.batch_view, the same id the spec row binding uses for its
   * BatchDateView.
   */
  @NonNull
  public final BatchDateView batchDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView assistUnit;

  @NonNull
  public final TextView attr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView unitSymbol;

  /**
   * rootLayout and root arrive as the same object, both being rootView cast to ConstraintLayout;
   * only root is stored. qtyWrap, numText and productHint are accepted without being kept.
   */
  private AdapterStockOrderWarehousingProductBinding(@NonNull ConstraintLayout root,
      @NonNull BatchDateView batchDate, @NonNull ImageView image, @NonNull ImageView video,
      @NonNull LinearLayout qtyWrap, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView assistUnit, @NonNull TextView attr, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView numText, @NonNull TextView productHint,
      @NonNull TextView remark, @NonNull TextView unitSymbol) {
    this.root = root;
    this.batchDate = batchDate;
    this.image = image;
    this.video = video;
    this.assistUnit = assistUnit;
    this.attr = attr;
    this.name = name;
    this.num = num;
    this.remark = remark;
    this.unitSymbol = unitSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row the parent's layout parameters while
    // returning the row itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchDate = rootView.findViewById(id);
      if (batchDate == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.ly_qty_wrap;
      LinearLayout qtyWrap = rootView.findViewById(id);
      if (qtyWrap == null) {
        break missingId;
      }

      // This is taken from rootView itself, so it needs no null check. If rootView is not a
      // ConstraintLayout, ClassCastException is thrown here, before the remaining text views are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_assist_unit;
      TextView assistUnit = rootView.findViewById(id);
      if (assistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView attr = rootView.findViewById(id);
      if (attr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView productHint = rootView.findViewById(id);
      if (productHint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView unitSymbol = rootView.findViewById(id);
      if (unitSymbol == null) {
        break missingId;
      }

      return new AdapterStockOrderWarehousingProductBinding((ConstraintLayout) rootView, batchDate,
          image, video, qtyWrap, rootLayout, assistUnit, attr, name, num, numText, productHint,
          remark, unitSymbol);
    }
    // Example: if tv_num exists but tv_num_text does not, id is R.id.tv_num_text at the break. The
    // thrown message then carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
