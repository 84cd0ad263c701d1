/*
 * Binds a row inflated from adapter_stock_order_warehousing whose root is a ConstraintLayout, with
 * three of its views typed as NumberTextView. inflate builds the tree and delegates to bind. bind
 * resolves twelve ids in order, stops at the first missing one and throws with its resource name;
 * otherwise it passes all found views to the constructor. Only the completed image, seven further
 * views and the root are kept. The product info, warehouse info, root layout and title views must
 * exist but are not retained.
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

import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public final class AdapterStockOrderWarehousingBinding implements ViewBinding {
  /**
   * This is the rootView given to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView completed;

  @NonNull
  public final TextView corpName;

  @NonNull
  public final TextView orderInvalid;

  /**
   * bind assigns the found view straight to this type. A view under R.id.tv_order_number that is
   * not a NumberTextView makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final NumberTextView orderNumber;

  @NonNull
  public final NumberTextView orderTime;

  @NonNull
  public final TextView warehouse;

  @NonNull
  public final NumberTextView warehousingNum;

  @NonNull
  public final TextView warehousingNumFormat;

  /**
   * Called only from bind with every argument non-null. productInfo, warehouseInfo, rootLayout and
   * warehousingTitle are accepted but not stored.
   */
  private AdapterStockOrderWarehousingBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView completed, @NonNull ConstraintLayout productInfo,
      @NonNull LinearLayout warehouseInfo, @NonNull LinearLayout rootLayout,
      @NonNull TextView corpName, @NonNull TextView orderInvalid, @NonNull NumberTextView orderNumber,
      @NonNull NumberTextView orderTime, @NonNull TextView warehouse,
      @NonNull NumberTextView warehousingNum, @NonNull TextView warehousingNumFormat,
      @NonNull TextView warehousingTitle) {
    this.root = root;
    this.completed = completed;
    this.corpName = corpName;
    this.orderInvalid = orderInvalid;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.warehouse = warehouse;
    this.warehousingNum = warehousingNum;
    this.warehousingNumFormat = warehousingNumFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row instead of parent while still using parent
    // for layout parameters. The manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out here to the throw below. At that point id still names the view
    // that was missing.
    missingId: {
      id = R.id.iv_completed;
      ImageView completed = rootView.findViewById(id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      ConstraintLayout productInfo = rootView.findViewById(id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_info;
      LinearLayout warehouseInfo = rootView.findViewById(id);
      if (warehouseInfo == null) {
        break missingId;
      }

      // If rootView itself carried this id, findViewById would return it. One of the two casts,
      // here or at the end, would then fail, since no view can be both a LinearLayout and a
      // ConstraintLayout.
      id = R.id.root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView corpName = rootView.findViewById(id);
      if (corpName == null) {
        break missingId;
      }

      id = R.id.tv_order_invalid;
      TextView orderInvalid = rootView.findViewById(id);
      if (orderInvalid == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView warehouse = rootView.findViewById(id);
      if (warehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num;
      NumberTextView warehousingNum = rootView.findViewById(id);
      if (warehousingNum == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_num_format;
      TextView warehousingNumFormat = rootView.findViewById(id);
      if (warehousingNumFormat == null) {
        break missingId;
      }

      id = R.id.tv_warehousing_title;
      TextView warehousingTitle = rootView.findViewById(id);
      if (warehousingTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found. A wrongly typed root
      // therefore surfaces as ClassCastException.
      return new AdapterStockOrderWarehousingBinding((ConstraintLayout) rootView, completed,
          productInfo, warehouseInfo, rootLayout, corpName, orderInvalid, orderNumber, orderTime,
          warehouse, warehousingNum, warehousingNumFormat, warehousingTitle);
    }
    // Example: with tv_warehousing_title absent, all eleven earlier ids resolve and id is left at
    // R.id.tv_warehousing_title. The NullPointerException then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
