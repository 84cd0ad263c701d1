/*
 * Binds the views of the activity_stock_order_pay layout to typed fields, so callers reach them
 * without repeating id lookups. Either inflate overload inflates the layout without attaching it,
 * adds the result to the parent only when asked, and hands the root to bind. bind looks up twenty
 * views by id in a fixed order. It then either builds the binding or throws, naming the first
 * absent id. Seven of those views, among them ivRemark, tvOk and rlRemark, must be present for
 * bind to succeed, but the constructor drops them and no field keeps them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;

public final class ActivityStockOrderPayBinding implements ViewBinding {
  /**
   * The layout's top view, which is the very object passed to bind, cast to LinearLayout; getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SwitchCompat scBalance;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierBalance;

  @NonNull
  public final BoldTextView tvSupplierName;

  @NonNull
  public final NumberTextView tvSupplierPhone;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Of its twenty-one parameters, fourteen are stored: the root plus the thirteen public
   * fields.
   */
  private ActivityStockOrderPayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SwitchCompat scBalance, @NonNull NumberTextView tvDebt,
      @NonNull TextView tvDebtTitle, @NonNull BoldTextView tvOk, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSupplierBalance, @NonNull BoldTextView tvSupplierName,
      @NonNull NumberTextView tvSupplierPhone, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.llBalance = llBalance;
    this.llWarehouse = llWarehouse;
    this.rvRemarkImage = rvRemarkImage;
    this.scBalance = scBalance;
    this.tvDebt = tvDebt;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvRemark = tvRemark;
    this.tvSupplierBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root and the root
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here because an attaching inflate returns the parent instead, and bind must run
    // on the layout's own root.
    View root = inflater.inflate(R.layout.activity_stock_order_pay, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched; reaching the
    // return means all twenty were found. Because the checks run in this order, only the first
    // missing view is reported: if both tv_debt and tv_ok are absent, the message names tv_debt.
    missingId: {
      id = R.id.et_money;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // local type on assignment. A view with this id but another class therefore raises
      // ClassCastException rather than the missing-view error.
      NumberEditTextView etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = rootView.findViewById(id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = rootView.findViewById(id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = rootView.findViewById(id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = rootView.findViewById(id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sc_balance;
      SwitchCompat scBalance = rootView.findViewById(id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = rootView.findViewById(id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt_title;
      TextView tvDebtTitle = rootView.findViewById(id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = rootView.findViewById(id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplier_balance;
      TextView tvSupplierBalance = rootView.findViewById(id);
      if (tvSupplierBalance == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      BoldTextView tvSupplierName = rootView.findViewById(id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_phone;
      NumberTextView tvSupplierPhone = rootView.findViewById(id);
      if (tvSupplierPhone == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = rootView.findViewById(id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top view has a different class
      // fails here even after every child was found.
      return new ActivityStockOrderPayBinding((LinearLayout) rootView, etMoney, ivRemark,
          llBalance, llPayTime, llPayTypeName, llWarehouse, rlRemark, rvRemarkImage, scBalance,
          tvDebt, tvDebtTitle, tvOk, tvPayTime, tvPayTypeName, tvRemark, tvRemarkTitle,
          tvSupplierBalance, tvSupplierName, tvSupplierPhone, tvWarehouseName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
