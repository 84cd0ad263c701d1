/*
 * Holds typed references to the 33 child views of the adapter_head_clear_supplier_debt layout and
 * to its LinearLayout root, so callers reach each view through a field instead of calling
 * findViewById again. Both inflate overloads lead to the three-argument inflate, which inflates
 * the layout, adds it to a parent if asked, and hands the root to bind. bind looks up every child
 * id in a fixed order and passes them to the private constructor only when all are found. A
 * binding is never built with a missing view: the first id not found ends bind with a
 * NullPointerException naming that id.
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

public final class AdapterHeadClearSupplierDebtBinding implements ViewBinding {
  /**
   * The view the binding was built from. bind casts the view it receives to LinearLayout, so a
   * layout whose top element is another type fails with ClassCastException even after every lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. None is null, because bind
   * throws before construction if any lookup returns null. This one is found under cb_print.
   */
  @NonNull
  public final CheckBox cbPrintReceipt;

  @NonNull
  public final NumberEditTextView etPayment;

  @NonNull
  public final ImageView ivCalendarArrow;

  @NonNull
  public final ImageView ivSortArrow;

  /**
   * Found under the id ll.
   */
  @NonNull
  public final LinearLayout sortAnchor;

  /**
   * Found under ll_balance, while the field llBalance below comes from ll_use_balance; mixing the
   * two up swaps those views.
   */
  @NonNull
  public final LinearLayout llBalanceDeduct;

  @NonNull
  public final LinearLayout llDateFilter;

  /**
   * Found under ll_date; llDateFilter above comes from ll_choose_order.
   */
  @NonNull
  public final LinearLayout llCustomDate;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final SwitchCompat swBalance;

  @NonNull
  public final SwitchCompat swClearByOrder;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final NumberTextView tvDebtAmount;

  @NonNull
  public final TextView tvDebtLabel;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvPaySummary;

  /**
   * Typed as a plain TextView, not an editable view; found under tv_need_pay.
   */
  @NonNull
  public final TextView etActualAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvResidueBalance;

  /**
   * Found under tv_single.
   */
  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final BoldTextView tvSupplierName;

  @NonNull
  public final NumberTextView tvSupplierPhone;

  /**
   * Found under tv_use_balance.
   */
  @NonNull
  public final TextView tvBalanceDeduct;

  /**
   * Called only from bind. Parameters arrive in bind's lookup order, and each parameter name is
   * its source id in camel case: tvMoneyUseFormat comes from tv_money_use_format and is stored as
   * tvPaySummary. Many neighbouring parameters share a type, so swapping two arguments in the call
   * still compiles but silently binds the wrong views.
   */
  private AdapterHeadClearSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrint, @NonNull NumberEditTextView etMoney, @NonNull ImageView ivDate,
      @NonNull ImageView ivSort, @NonNull LinearLayout ll, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llChooseOrder, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llUseBalance, @NonNull RelativeLayout rlCalendar,
      @NonNull SwitchCompat scBalance, @NonNull SwitchCompat scChooseOrder,
      @NonNull TextView tvClear, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDebtTitle, @NonNull TextView tvDiscount,
      @NonNull TextView tvMoneyUseFormat, @NonNull TextView tvNeedPay, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvResidueBalance, @NonNull TextView tvSingle,
      @NonNull TextView tvSort, @NonNull TextView tvSupplierBalance,
      @NonNull BoldTextView tvSupplierName, @NonNull NumberTextView tvSupplierPhone,
      @NonNull TextView tvUseBalance) {
    this.rootView = rootView;
    this.cbPrintReceipt = cbPrint;
    this.etPayment = etMoney;
    this.ivCalendarArrow = ivDate;
    this.ivSortArrow = ivSort;
    this.sortAnchor = ll;
    this.llBalanceDeduct = llBalance;
    this.llDateFilter = llChooseOrder;
    this.llCustomDate = llDate;
    this.llDiscount = llDiscount;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llSort = llSort;
    this.llBalance = llUseBalance;
    this.rlCalendar = rlCalendar;
    this.swBalance = scBalance;
    this.swClearByOrder = scChooseOrder;
    this.tvClear = tvClear;
    this.tvStartDate = tvDate1;
    this.tvEndDate = tvDate2;
    this.tvDebtAmount = tvDebt;
    this.tvDebtLabel = tvDebtTitle;
    this.tvDiscountInfo = tvDiscount;
    this.tvPaySummary = tvMoneyUseFormat;
    this.etActualAmount = tvNeedPay;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvResidueBalance = tvResidueBalance;
    this.tvDateRange = tvSingle;
    this.tvSort = tvSort;
    this.tvAvailableBalance = tvSupplierBalance;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvBalanceDeduct = tvUseBalance;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container. Use the three-argument form when the view will sit in a known parent.
   */
  @NonNull
  public static AdapterHeadClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, or addView throws
   * NullPointerException. A parent that is passed but not attached still lets the inflater build
   * LayoutParams of that parent's type for the root.
   */
  @NonNull
  public static AdapterHeadClearSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, so bind always receives the inflated view.
    View root = inflater.inflate(R.layout.adapter_head_clear_supplier_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view, for example one an adapter reuses. It runs 33 findViewById
   * searches, each covering the whole subtree under rootView.
   */
  @NonNull
  public static AdapterHeadClearSupplierDebtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out of it and skips the
    // return at its end.
    missingId: {
      // Lookup order decides which id gets reported. If both tv_debt and tv_sort are absent,
      // tv_debt is checked first, so only tv_debt appears in the message, and tv_sort is reported
      // only once tv_debt is present.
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

      id = R.id.tv_use_balance;
      TextView tvUseBalance = rootView.findViewById(id);
      if (tvUseBalance == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The cast to LinearLayout comes last, so a wrong
      // root type is reported as ClassCastException rather than as a missing id.
      return new AdapterHeadClearSupplierDebtBinding((LinearLayout) rootView, cbPrint, etMoney,
          ivDate, ivSort, ll, llBalance, llChooseOrder, llDate, llDiscount, llPayTime, llPayTypeName,
          llSort, llUseBalance, rlCalendar, scBalance, scChooseOrder, tvClear, tvDate1, tvDate2,
          tvDebt, tvDebtTitle, tvDiscount, tvMoneyUseFormat, tvNeedPay, tvPayTime, tvPayTypeName,
          tvResidueBalance, tvSingle, tvSort, tvSupplierBalance, tvSupplierName, tvSupplierPhone,
          tvUseBalance);
    }
    // Reachable only through a break. getResourceName turns the int id into package:type/entry
    // form; a missing tv_debt yields a name ending in id/tv_debt, which is easier to trace than
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
