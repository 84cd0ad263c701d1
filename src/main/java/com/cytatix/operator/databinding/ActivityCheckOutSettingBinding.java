/*
 * Binds the activity_check_out_setting layout into a holder of typed views: eight check boxes,
 * eight LinearLayout rows, two plain Views and the LinearLayout root. inflate creates the tree
 * from that resource and passes it to bind, which resolves every id in a fixed order and throws a
 * NullPointerException naming the first one missing. The action bar, found under the id
 * selectCustomerActionBar, is checked last, after all boxes, lines and rows.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityCheckOutSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each check box field has a row field with the same suffix, such as cbFreight and llFreight,
   * but each is looked up by its own separate id.
   */
  @NonNull
  public final CheckBox cbDeliveryDate;

  @NonNull
  public final CheckBox cbFreight;

  @NonNull
  public final CheckBox cbHandler;

  @NonNull
  public final CheckBox cbOrderDate;

  @NonNull
  public final CheckBox cbReceiveAddress;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbStore;

  @NonNull
  public final CheckBox cbWarehouse;

  /**
   * Plain Views rather than widgets, looked up by line_store and line_warehouse; bind checks only
   * that they exist.
   */
  @NonNull
  public final View lineStore;

  @NonNull
  public final View lineWarehouse;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llFreight;

  @NonNull
  public final LinearLayout llHandler;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llReceiveAddress;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Invoked by bind once all nineteen lookups have succeeded; it keeps the root and the eighteen
   * views exposed as fields.
   */
  private ActivityCheckOutSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDeliveryDate, @NonNull CheckBox cbFreight, @NonNull CheckBox cbHandler,
      @NonNull CheckBox cbOrderDate, @NonNull CheckBox cbReceiveAddress, @NonNull CheckBox cbRemark,
      @NonNull CheckBox cbStore, @NonNull CheckBox cbWarehouse, @NonNull View lineStore,
      @NonNull View lineWarehouse, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llFreight, @NonNull LinearLayout llHandler,
      @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llReceiveAddress,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull SimpleActionBar actionBar) {
    this.rootView = rootView;
    this.cbDeliveryDate = cbDeliveryDate;
    this.cbFreight = cbFreight;
    this.cbHandler = cbHandler;
    this.cbOrderDate = cbOrderDate;
    this.cbReceiveAddress = cbReceiveAddress;
    this.cbRemark = cbRemark;
    this.cbStore = cbStore;
    this.cbWarehouse = cbWarehouse;
    this.lineStore = lineStore;
    this.lineWarehouse = lineWarehouse;
    this.llDeliveryDate = llDeliveryDate;
    this.llFreight = llFreight;
    this.llHandler = llHandler;
    this.llOrderDate = llOrderDate;
    this.llReceiveAddress = llReceiveAddress;
    this.llRemark = llRemark;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards with
    // addView, which needs a non-null parent. bind runs in both cases, so a missing view still
    // throws even after the root was added.
    View root = inflater.inflate(R.layout.activity_check_out_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckOutSettingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order: check boxes, then the two lines, then the rows, then the
      // action bar, and the first absent id decides the error message.
      id = R.id.cb_delivery_date;
      CheckBox cbDeliveryDate = rootView.findViewById(id);
      if (cbDeliveryDate == null) {
        break missingId;
      }

      id = R.id.cb_freight;
      CheckBox cbFreight = rootView.findViewById(id);
      if (cbFreight == null) {
        break missingId;
      }

      id = R.id.cb_handler;
      CheckBox cbHandler = rootView.findViewById(id);
      if (cbHandler == null) {
        break missingId;
      }

      id = R.id.cb_order_date;
      CheckBox cbOrderDate = rootView.findViewById(id);
      if (cbOrderDate == null) {
        break missingId;
      }

      id = R.id.cb_receive_address;
      CheckBox cbReceiveAddress = rootView.findViewById(id);
      if (cbReceiveAddress == null) {
        break missingId;
      }

      id = R.id.cb_remark;
      CheckBox cbRemark = rootView.findViewById(id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cb_store;
      CheckBox cbStore = rootView.findViewById(id);
      if (cbStore == null) {
        break missingId;
      }

      id = R.id.cb_warehouse;
      CheckBox cbWarehouse = rootView.findViewById(id);
      if (cbWarehouse == null) {
        break missingId;
      }

      id = R.id.line_store;
      View lineStore = rootView.findViewById(id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.line_warehouse;
      View lineWarehouse = rootView.findViewById(id);
      if (lineWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_delivery_date;
      LinearLayout llDeliveryDate = rootView.findViewById(id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      LinearLayout llFreight = rootView.findViewById(id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_handler;
      LinearLayout llHandler = rootView.findViewById(id);
      if (llHandler == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = rootView.findViewById(id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_receive_address;
      LinearLayout llReceiveAddress = rootView.findViewById(id);
      if (llReceiveAddress == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = rootView.findViewById(id);
      if (llWarehouse == null) {
        break missingId;
      }

      // This id does not follow the cb_ and ll_ naming of the other views; renaming it in the
      // layout makes this lookup fail.
      id = R.id.selectCustomerActionBar;
      SimpleActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of a binding being returned.
      return new ActivityCheckOutSettingBinding((LinearLayout) rootView, cbDeliveryDate, cbFreight,
          cbHandler, cbOrderDate, cbReceiveAddress, cbRemark, cbStore, cbWarehouse, lineStore,
          lineWarehouse, llDeliveryDate, llFreight, llHandler, llOrderDate, llReceiveAddress,
          llRemark, llStore, llWarehouse, actionBar);
    }
    // Example: if cb_remark is missing while the five earlier boxes exist, id equals
    // R.id.cb_remark and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
