/*
 * Binds the activity_order_receipt layout to typed references for the print checkbox, amount
 * field, customer details, balance switch, remark images and the payment and debt texts. Both
 * inflate overloads create the layout and pass its root to bind. bind checks twenty-six IDs one
 * after another and passes every found view to the private constructor, which keeps the ones
 * exposed as final fields. Binding fails with a NullPointerException naming the first absent ID,
 * so a returned instance always has every field filled. getRoot hands back the root that bind
 * received, cast to LinearLayout.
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
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox printCheckBox;

  @NonNull
  public final NumberEditTextView moneyEditText;

  @NonNull
  public final RoundedImageView userHeadImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final ScrollRecyclerView remarkImageList;

  @NonNull
  public final SwitchCompat balanceSwitch;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView customerBalanceText;

  @NonNull
  public final BoldTextView customerNameText;

  @NonNull
  public final NumberTextView customerPhoneText;

  @NonNull
  public final NumberTextView debtText;

  @NonNull
  public final TextView debtTitleText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView needPayText;

  @NonNull
  public final BoldTextView okButton;

  @NonNull
  public final TextView payTimeText;

  @NonNull
  public final TextView payTypeNameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView storeNameText;

  private ActivityOrderReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox printCheckBox, @NonNull NumberEditTextView moneyEditText,
      @NonNull ImageView remarkIcon, @NonNull RoundedImageView userHeadImage,
      @NonNull LinearLayout balanceLayout, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout payTimeLayout, @NonNull LinearLayout payTypeNameLayout,
      @NonNull LinearLayout storeLayout, @NonNull RelativeLayout remarkLayout,
      @NonNull ScrollRecyclerView remarkImageList, @NonNull SwitchCompat balanceSwitch,
      @NonNull TextView clearText, @NonNull TextView customerBalanceText,
      @NonNull BoldTextView customerNameText, @NonNull NumberTextView customerPhoneText,
      @NonNull NumberTextView debtText, @NonNull TextView debtTitleText,
      @NonNull TextView discountText, @NonNull TextView needPayText,
      @NonNull BoldTextView okButton, @NonNull TextView payTimeText,
      @NonNull TextView payTypeNameText, @NonNull TextView remarkText,
      @NonNull TextView remarkTitleText, @NonNull TextView storeNameText) {
    this.rootView = rootView;
    this.printCheckBox = printCheckBox;
    this.moneyEditText = moneyEditText;
    this.userHeadImage = userHeadImage;
    this.balanceLayout = balanceLayout;
    this.discountLayout = discountLayout;
    this.storeLayout = storeLayout;
    this.remarkImageList = remarkImageList;
    this.balanceSwitch = balanceSwitch;
    this.clearText = clearText;
    this.customerBalanceText = customerBalanceText;
    this.customerNameText = customerNameText;
    this.customerPhoneText = customerPhoneText;
    this.debtText = debtText;
    this.debtTitleText = debtTitleText;
    this.discountText = discountText;
    this.needPayText = needPayText;
    this.okButton = okButton;
    this.payTimeText = payTimeText;
    this.payTypeNameText = payTypeNameText;
    this.remarkText = remarkText;
    this.storeNameText = storeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from inflate, so it returns the layout's root instead of
    // parent; that root is what bind expects, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_order_receipt, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.cb_print;
      CheckBox printCheckBox = rootView.findViewById(id);
      if (printCheckBox == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView moneyEditText = rootView.findViewById(id);
      if (moneyEditText == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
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

      id = R.id.ll_store;
      LinearLayout storeLayout = rootView.findViewById(id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView remarkImageList = rootView.findViewById(id);
      if (remarkImageList == null) {
        break missingId;
      }

      id = R.id.sc_balance;
      SwitchCompat balanceSwitch = rootView.findViewById(id);
      if (balanceSwitch == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_customer_balance;
      TextView customerBalanceText = rootView.findViewById(id);
      if (customerBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      BoldTextView customerNameText = rootView.findViewById(id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      NumberTextView customerPhoneText = rootView.findViewById(id);
      if (customerPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView debtText = rootView.findViewById(id);
      if (debtText == null) {
        break missingId;
      }

      id = R.id.tv_debt_title;
      TextView debtTitleText = rootView.findViewById(id);
      if (debtTitleText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView needPayText = rootView.findViewById(id);
      if (needPayText == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTimeText = rootView.findViewById(id);
      if (payTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView payTypeNameText = rootView.findViewById(id);
      if (payTypeNameText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView remarkTitleText = rootView.findViewById(id);
      if (remarkTitleText == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView storeNameText = rootView.findViewById(id);
      if (storeNameText == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have found a view; the argument order must match
      // the constructor's parameter list, since several of the parameters share a type.
      return new ActivityOrderReceiptBinding((LinearLayout) rootView, printCheckBox, moneyEditText,
          ivRemark, userHeadImage, balanceLayout, discountLayout, llPayTime, llPayTypeName,
          storeLayout, remarkLayout, remarkImageList, balanceSwitch, clearText, customerBalanceText,
          customerNameText, customerPhoneText, debtText, debtTitleText, discountText, needPayText,
          okButton, payTimeText, payTypeNameText, tvRemark, remarkTitleText, storeNameText);
    }
    // getResourceName returns package:type/entry, so a missing tv_debt produces a message ending
    // in id/tv_debt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
