/*
 * Holds typed references to the 36 child views of the adapter_head_clear_customer_debt layout,
 * plus its LinearLayout root. The inflate overloads create the tree and pass its root to bind.
 * bind looks up each child id in a fixed order and either builds the binding or throws with the
 * first missing id's resource name. Several public fields are named differently from the ids they
 * come from, so the constructor's assignments are the reference for which view each field holds.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are built only through bind, since the constructor is private; after that every field
 * is final and non-null.
 */
public final class AdapterHeadClearCustomerDebtBinding implements ViewBinding {
  /**
   * Layout root, cast from the View given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrint;

  /**
   * Custom numeric edit widget resolved from et_money, not from an id named after the field.
   */
  @NonNull
  public final NumberEditTextView etAmount;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivSort;

  /**
   * Round image widget from the roundedimageview library, resolved from iv_user_head.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  /**
   * Holds the LinearLayout with id ll; it is distinct from llSort, which comes from ll_sort.
   */
  @NonNull
  public final LinearLayout sortAnchor;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llChooseOrder;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llStore;

  /**
   * Holds the LinearLayout with id ll_use_balance; llBalance is a separate view from ll_balance.
   */
  @NonNull
  public final LinearLayout llStatisticBalance;

  @NonNull
  public final RelativeLayout rlCalendar;

  /**
   * Despite the cb prefix, this is a SwitchCompat resolved from sc_balance, not a CheckBox like
   * cbPrint.
   */
  @NonNull
  public final SwitchCompat cbUseBalance;

  /**
   * SwitchCompat resolved from sc_choose_order, while llChooseOrder is the separate LinearLayout
   * from ll_choose_order.
   */
  @NonNull
  public final SwitchCompat cbSwitch;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCustomerBalance;

  @NonNull
  public final BoldTextView tvCustomerName;

  @NonNull
  public final NumberTextView tvCustomerPhone;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMoneyUseFormat;

  /**
   * A plain TextView resolved from tv_need_pay, so it is not editable through any edit-specific
   * type even though the name starts with et.
   */
  @NonNull
  public final TextView etNeedPay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  /**
   * Resolved from tv_residue_balance; the field name spells the word differently from the id.
   */
  @NonNull
  public final TextView tvResiduaBalance;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvUseBalance;

  /**
   * Reached only from bind once all 36 lookups have succeeded; it does no lookups and maps each
   * argument to a field, renaming etMoney, ll, llUseBalance, scBalance, scChooseOrder, tvNeedPay
   * and tvResidueBalance on the way.
   */
  private AdapterHeadClearCustomerDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney, @NonNull ImageView ivDate,
      @NonNull ImageView ivSort, @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout ll,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llChooseOrder,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llUseBalance,
      @NonNull RelativeLayout rlCalendar, @NonNull SwitchCompat scBalance,
      @NonNull SwitchCompat scChooseOrder, @NonNull TextView tvClear,
      @NonNull TextView tvCustomerBalance, @NonNull BoldTextView tvCustomerName,
      @NonNull NumberTextView tvCustomerPhone, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDebtTitle, @NonNull TextView tvDiscount,
      @NonNull TextView tvMoneyUseFormat, @NonNull TextView tvNeedPay, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvResidueBalance,
      @NonNull TextView tvSingle, @NonNull TextView tvSort, @NonNull TextView tvStoreName,
      @NonNull TextView tvUseBalance) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etAmount = etMoney;
    this.ivDate = ivDate;
    this.ivSort = ivSort;
    this.ivUserHead = ivUserHead;
    this.sortAnchor = ll;
    this.llBalance = llBalance;
    this.llChooseOrder = llChooseOrder;
    this.llDate = llDate;
    this.llDiscount = llDiscount;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llSort = llSort;
    this.llStore = llStore;
    this.llStatisticBalance = llUseBalance;
    this.rlCalendar = rlCalendar;
    this.cbUseBalance = scBalance;
    this.cbSwitch = scChooseOrder;
    this.tvClear = tvClear;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDebt = tvDebt;
    this.tvDebtTitle = tvDebtTitle;
    this.tvDiscount = tvDiscount;
    this.tvMoneyUseFormat = tvMoneyUseFormat;
    this.etNeedPay = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvResiduaBalance = tvResidueBalance;
    this.tvSingle = tvSingle;
    this.tvSort = tvSort;
    this.tvStoreName = tvStoreName;
    this.tvUseBalance = tvUseBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container.
   */
  @NonNull
  public static AdapterHeadClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeadClearCustomerDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects; attaching is done by hand below when asked for.
    View root = inflater.inflate(R.layout.adapter_head_clear_customer_debt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child by id beneath rootView; a single absent id aborts the bind, so the layout
   * must keep all 36 ids, and the view types must match the declared locals.
   */
  @NonNull
  public static AdapterHeadClearCustomerDebtBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run top to bottom and stop at the first failure; if both tv_date1 and tv_date2 were
    // missing, only tv_date1 would be reported.
    missingId: {
      id = R.id.cb_print;
      CheckBox cbPrint = rootView.findViewById(id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The bare id ll is looked up like any other, so renaming it in the layout breaks this bind.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_choose_order;
      LinearLayout llChooseOrder = rootView.findViewById(id);
      if (llChooseOrder == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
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

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_use_balance;
      LinearLayout llUseBalance = rootView.findViewById(id);
      if (llUseBalance == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = rootView.findViewById(id);
      if (rlCalendar == null) {
        break missingId;
      }

      // Both switches are looked up as SwitchCompat; a plain Switch in the layout would fail the
      // implicit cast from findViewById rather than return null.
      id = R.id.sc_balance;
      SwitchCompat scBalance = rootView.findViewById(id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.sc_choose_order;
      SwitchCompat scChooseOrder = rootView.findViewById(id);
      if (scChooseOrder == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_customer_balance;
      TextView tvCustomerBalance = rootView.findViewById(id);
      if (tvCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      BoldTextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      NumberTextView tvCustomerPhone = rootView.findViewById(id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = rootView.findViewById(id);
      if (tvDate2 == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_money_use_format;
      TextView tvMoneyUseFormat = rootView.findViewById(id);
      if (tvMoneyUseFormat == null) {
        break missingId;
      }

      // tv_need_pay must be at least a TextView; a subclass such as an EditText would still
      // satisfy this lookup.
      id = R.id.tv_need_pay;
      TextView tvNeedPay = rootView.findViewById(id);
      if (tvNeedPay == null) {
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

      id = R.id.tv_residue_balance;
      TextView tvResidueBalance = rootView.findViewById(id);
      if (tvResidueBalance == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_use_balance;
      TextView tvUseBalance = rootView.findViewById(id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view error. The argument order has to match the constructor's parameter list
      // exactly, because most parameters share the TextView or LinearLayout type and a swap would
      // still compile.
      return new AdapterHeadClearCustomerDebtBinding((LinearLayout) rootView, cbPrint, etMoney,
          ivDate, ivSort, ivUserHead, ll, llBalance, llChooseOrder, llDate, llDiscount, llPayTime,
          llPayTypeName, llSort, llStore, llUseBalance, rlCalendar, scBalance, scChooseOrder,
          tvClear, tvCustomerBalance, tvCustomerName, tvCustomerPhone, tvDate1, tvDate2, tvDebt,
          tvDebtTitle, tvDiscount, tvMoneyUseFormat, tvNeedPay, tvPayTime, tvPayTypeName,
          tvResidueBalance, tvSingle, tvSort, tvStoreName, tvUseBalance);
    }
    // id still holds the lookup that failed, so the message names exactly that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose text includes the resource name, so a
    // layout and binding mismatch is caught when the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
