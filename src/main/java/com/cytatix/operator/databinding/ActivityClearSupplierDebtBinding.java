/*
 * Inflates the activity_clear_supplier_debt layout and binds it with the same six ids the customer
 * debt binding uses, exposing them under its own field names. The static inflate overloads lead
 * into bind. bind checks each view in a fixed order and builds the object only when every one was
 * found. Otherwise it throws a NullPointerException that carries the resource name of the first id
 * that was missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityClearSupplierDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field sources in bind: ivSelectAll from iv_select_all, recyclerView from rv_order, titleBar
   * from top_bar, tvConfirm from tv_confirm, tvSelectedCount from tv_select_order_number.
   */
  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar titleBar;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final NumberTextView tvSelectedCount;

  /**
   * Parameter names follow the ids, not the fields they fill; for example, orderList becomes
   * recyclerView and selectOrderNumber becomes tvSelectedCount.
   */
  private ActivityClearSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectAllIcon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView orderList, @NonNull SimpleActionBar topBar,
      @NonNull BoldTextView confirmButton, @NonNull NumberTextView selectOrderNumber) {
    this.rootView = rootView;
    this.ivSelectAll = selectAllIcon;
    this.refreshLayout = refreshLayout;
    this.recyclerView = orderList;
    this.titleBar = topBar;
    this.tvConfirm = confirmButton;
    this.tvSelectedCount = selectOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the layout's root as the value given to
    // bind. Asking the inflater to attach would return the parent instead, and the root cast in
    // bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_clear_supplier_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearSupplierDebtBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iv_select_all;
      ImageView selectAllIcon = (ImageView) rootView.findViewById(id);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView orderList = (RecyclerView) rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = (SimpleActionBar) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView confirmButton = (BoldTextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_select_order_number;
      NumberTextView selectOrderNumber = (NumberTextView) rootView.findViewById(id);
      if (selectOrderNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityClearSupplierDebtBinding((LinearLayout) rootView, selectAllIcon,
          refreshLayout, orderList, topBar, confirmButton, selectOrderNumber);
    }
    // getResourceName gives the package-qualified name, so the message shows which required id is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
