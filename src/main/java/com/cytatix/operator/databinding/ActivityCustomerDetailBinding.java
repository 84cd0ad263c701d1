/*
 * Gives typed, non-null references to the views of the activity_customer_detail layout, so callers
 * need no lookups of their own. A caller either inflates the layout through one of the inflate
 * methods or passes an already built view tree to bind. Both routes end in bind, which looks up
 * each required id under the root. It stops at the first id that is absent and throws; otherwise
 * it passes every found view to the private constructor, which stores them in public final fields
 * (several under names unlike their layout ids) and keeps the root for getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances can only come from bind, since the constructor is private, and every field is final,
 * so a binding keeps pointing at the views of the one tree it was built from.
 */
public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is private, so callers reach it only
   * through the ViewBinding method.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the view found under bottom_line; it is typed as plain View, so any view class placed
   * under that id is accepted.
   */
  @NonNull
  public final View slDividerShape;

  /**
   * Holds the FrameLayout found under fl_bottom.
   */
  @NonNull
  public final FrameLayout llBottom;

  /**
   * Holds the image found under iv_cloud_checked.
   */
  @NonNull
  public final ImageView ivFroelConsignee;

  /**
   * Holds the image found under iv_next.
   */
  @NonNull
  public final ImageView ivUserMore;

  /**
   * Holds the RoundedImageView found under iv_user_head.
   */
  @NonNull
  public final RoundedImageView civEpUserAvatar;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Holds the container found under ll_bottom_menu.
   */
  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Holds the container found under ll_company.
   */
  @NonNull
  public final LinearLayout llUserCompany;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final LinearLayout llCustomerMoney;

  @NonNull
  public final LinearLayout llCustomerRecord;

  @NonNull
  public final LinearLayout llCustomerTrade;

  /**
   * Holds the container found under ll_handler_person; its text view is tvUserSalesman.
   */
  @NonNull
  public final LinearLayout llUserSalesman;

  @NonNull
  public final LinearLayout llInvalidBind;

  /**
   * Holds the container found under ll_phone_and_no.
   */
  @NonNull
  public final LinearLayout llWechatPhone;

  /**
   * Holds the LinearLayout container found under ll_remark; the text view under tv_remark is
   * stored separately in tvNotes.
   */
  @NonNull
  public final LinearLayout tvUserNotes;

  @NonNull
  public final LinearLayout llSimpleOrderDebt;

  @NonNull
  public final LinearLayout llSimpleTotalDebt;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Holds the LinearLayout found under ll_visit_num.
   */
  @NonNull
  public final LinearLayout rlVisitor;

  @NonNull
  public final RelativeLayout rlClosingCost;

  @NonNull
  public final RelativeLayout rlNearDeal;

  /**
   * Holds the switch found under sc_cloud_open.
   */
  @NonNull
  public final SwitchCompat cbYouke;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiReceiveAddress;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Holds the text view found under tv_address.
   */
  @NonNull
  public final TextView tvUserAddress;

  /**
   * Holds the number view found under tv_balance.
   */
  @NonNull
  public final NumberTextView slBanlanceMoney;

  @NonNull
  public final BoldTextView tvClearDebt;

  @NonNull
  public final TextView tvClosingCostTime;

  /**
   * Holds the text view found under tv_company_members.
   */
  @NonNull
  public final TextView tvUserCompanyMember;

  /**
   * Holds the text view found under tv_company_name.
   */
  @NonNull
  public final TextView tvUserCompanyName;

  @NonNull
  public final BoldTextView tvDefaultCustomer;

  @NonNull
  public final BoldTextView tvFinanceFlow;

  /**
   * Holds the text view found under tv_handler_person.
   */
  @NonNull
  public final TextView tvUserSalesman;

  /**
   * Holds the text view found under tv_near_deal_time, not the one under tv_near_deal.
   */
  @NonNull
  public final TextView slNearDeal;

  /**
   * Holds the number view found under tv_order_count.
   */
  @NonNull
  public final NumberTextView slOrderNumber;

  /**
   * Holds the number view found under tv_order_debt.
   */
  @NonNull
  public final NumberTextView slOrderDebtMoney;

  /**
   * Holds the title text view found under tv_order_debt_title.
   */
  @NonNull
  public final TextView slBalanceType;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final NumberTextView tvSimpleOrderDebt;

  /**
   * Holds the title text view found under tv_simple_order_debt_title.
   */
  @NonNull
  public final TextView tvBalanceType;

  /**
   * Holds the number view found under tv_simple_total_debt.
   */
  @NonNull
  public final NumberTextView tvFinanceMoney;

  /**
   * Holds the number view found under tv_total_debt.
   */
  @NonNull
  public final NumberTextView tvOrderDebtMoney;

  /**
   * Holds the number view found under tv_turnover.
   */
  @NonNull
  public final NumberTextView slOrderMoney;

  @NonNull
  public final BoldTextView tvUserName;

  /**
   * Holds the number view found under tv_user_no.
   */
  @NonNull
  public final NumberTextView tvExclusiveCode;

  @NonNull
  public final NumberTextView tvUserPhone;

  @NonNull
  public final TextView tvVisitNum;

  @NonNull
  public final BoldTextView tvVisitorToCustomer;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final TextView tvClosingCost;

  @NonNull
  public final LinearLayout llAddvisitor;

  @NonNull
  public final LinearLayout llSettingSection;

  @NonNull
  public final View slCompanyDivider;

  @NonNull
  public final TextView slCustomerDelete;

  @NonNull
  public final View slDeleteDivider;

  @NonNull
  public final View slDivider;

  @NonNull
  public final TextView slUntyingCompany;

  @NonNull
  public final View vBalancePlaceholder;

  /**
   * Receives the views in the order bind found them and assigns them by parameter position. Many
   * parameters share a type, so a swapped argument would still compile; adding a view therefore
   * means changing this parameter list, the assignments below and the call in bind together.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout root, @NonNull View bottomLine,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBalance,
      @NonNull ImageView ivClosingCost, @NonNull ImageView ivCloudChecked,
      @NonNull ImageView ivNearDeal, @NonNull ImageView ivNext, @NonNull ImageView ivOrderDebt,
      @NonNull ImageView ivRightIcon, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llCustomer,
      @NonNull LinearLayout llCustomerDetail, @NonNull LinearLayout llCustomerMoney,
      @NonNull LinearLayout llCustomerRecord, @NonNull LinearLayout llCustomerTrade,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llInvalidBind,
      @NonNull LinearLayout llPhoneAndNo, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSimpleOrderDebt, @NonNull LinearLayout llSimpleTotalDebt,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llVisitNum,
      @NonNull RelativeLayout rlBalance, @NonNull RelativeLayout rlClosingCost,
      @NonNull RelativeLayout rlNearDeal, @NonNull RelativeLayout rlOrderDebt,
      @NonNull RelativeLayout rlTotalDebt, @NonNull RelativeLayout rlUserHead,
      @NonNull SwitchCompat scCloudOpen, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull RelativeLayout sjiHistoryOrder,
      @NonNull SettingJumpItem sjiReceiveAddress, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAddress, @NonNull NumberTextView tvBalance, @NonNull TextView tvBalanceTitle,
      @NonNull BoldTextView tvClearDebt, @NonNull TextView tvClosingCost,
      @NonNull TextView tvClosingCostTime, @NonNull TextView tvCompanyMembers,
      @NonNull TextView tvCompanyName, @NonNull BoldTextView tvDefaultCustomer,
      @NonNull BoldTextView tvFinanceFlow, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvNearDeal, @NonNull TextView tvNearDealTime,
      @NonNull NumberTextView tvOrderCount, @NonNull NumberTextView tvOrderDebt,
      @NonNull TextView tvOrderDebtTitle, @NonNull TextView tvRemark,
      @NonNull NumberTextView tvSimpleOrderDebt, @NonNull TextView tvSimpleOrderDebtTitle,
      @NonNull NumberTextView tvSimpleTotalDebt, @NonNull NumberTextView tvTotalDebt,
      @NonNull TextView tvTotalDebtTitle, @NonNull NumberTextView tvTurnover,
      @NonNull BoldTextView tvUserName, @NonNull NumberTextView tvUserNo,
      @NonNull NumberTextView tvUserPhone, @NonNull TextView tvVisitNum,
      @NonNull BoldTextView tvVisitorToCustomer,
      @NonNull LinearLayout llAddvisitor,
      @NonNull LinearLayout llSettingSection,
      @NonNull View slCompanyDivider,
      @NonNull TextView slCustomerDelete,
      @NonNull View slDeleteDivider,
      @NonNull View slDivider,
      @NonNull TextView slUntyingCompany,
      @NonNull View vBalancePlaceholder) {
    this.root = root;
    // The parameter bottomLine lands in slDividerShape; many assignments below likewise store a
    // view under a field name unlike its parameter, so check this block before renaming anything.
    this.slDividerShape = bottomLine;
    this.llBottom = flBottom;
    this.ivFroelConsignee = ivCloudChecked;
    this.ivUserMore = ivNext;
    this.civEpUserAvatar = ivUserHead;
    this.llAddress = llAddress;
    // The ll_bottom_menu container is exposed as llBottomButtons.
    this.llBottomButtons = llBottomMenu;
    this.llUserCompany = llCompany;
    this.llCustomer = llCustomer;
    this.llCustomerDetail = llCustomerDetail;
    this.llCustomerMoney = llCustomerMoney;
    this.llCustomerRecord = llCustomerRecord;
    this.llCustomerTrade = llCustomerTrade;
    // The handler-person container becomes llUserSalesman, and its text view becomes
    // tvUserSalesman further down.
    this.llUserSalesman = llHandlerPerson;
    this.llInvalidBind = llInvalidBind;
    this.llWechatPhone = llPhoneAndNo;
    // The remark container, not its text, goes into tvUserNotes; the text view under tv_remark
    // becomes tvNotes a few lines below.
    this.tvUserNotes = llRemark;
    this.llSimpleOrderDebt = llSimpleOrderDebt;
    this.llSimpleTotalDebt = llSimpleTotalDebt;
    this.llUserInfo = llUserInfo;
    // The visit-count container, a LinearLayout, is stored in rlVisitor.
    this.rlVisitor = llVisitNum;
    this.rlClosingCost = rlClosingCost;
    this.rlNearDeal = rlNearDeal;
    // The cloud switch is stored as cbYouke.
    this.cbYouke = scCloudOpen;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiReceiveAddress = sjiReceiveAddress;
    this.topBar = topBar;
    this.tvUserAddress = tvAddress;
    this.slBanlanceMoney = tvBalance;
    this.tvClearDebt = tvClearDebt;
    this.tvClosingCostTime = tvClosingCostTime;
    this.tvUserCompanyMember = tvCompanyMembers;
    this.tvUserCompanyName = tvCompanyName;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvUserSalesman = tvHandlerPerson;
    // slNearDeal takes the near-deal time view, not the near-deal view.
    this.slNearDeal = tvNearDealTime;
    this.slOrderNumber = tvOrderCount;
    this.slOrderDebtMoney = tvOrderDebt;
    // The order-debt title view is stored as slBalanceType, and the simple-order-debt title
    // becomes tvBalanceType three lines down, so the two balance-type fields point at different
    // titles.
    this.slBalanceType = tvOrderDebtTitle;
    this.tvNotes = tvRemark;
    this.tvSimpleOrderDebt = tvSimpleOrderDebt;
    this.tvBalanceType = tvSimpleOrderDebtTitle;
    // The simple total debt becomes tvFinanceMoney, while the full total debt becomes
    // tvOrderDebtMoney on the next line.
    this.tvFinanceMoney = tvSimpleTotalDebt;
    this.tvOrderDebtMoney = tvTotalDebt;
    this.slOrderMoney = tvTurnover;
    this.tvUserName = tvUserName;
    // The user-number view is exposed as tvExclusiveCode.
    this.tvExclusiveCode = tvUserNo;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitNum = tvVisitNum;
    this.tvVisitorToCustomer = tvVisitorToCustomer;
    this.rlBalance = rlBalance;
    this.tvClosingCost = tvClosingCost;
    this.llAddvisitor = llAddvisitor;
    this.llSettingSection = llSettingSection;
    this.slCompanyDivider = slCompanyDivider;
    this.slCustomerDelete = slCustomerDelete;
    this.slDeleteDivider = slDeleteDivider;
    this.slDivider = slDivider;
    this.slUntyingCompany = slUntyingCompany;
    this.vBalancePlaceholder = vBalancePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the very view handed to bind, so it is the layout's outermost container itself and
    // not a child found by id.
    return root;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the call
    // returns the layout root rather than the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout, including one inflated elsewhere.
   * findViewById searches the root and all its descendants and returns the first match, so an id
   * that appears twice binds to whichever view the traversal reaches first.
   */
  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path at the end. id is written before every lookup, so at the break it still holds the id
    // that was not found.
    missingId: {
      // Lookups run in a fixed order: if both bottom_line and fl_bottom are absent, only
      // bottom_line is named in the exception.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      // findViewById is generic, so its result is cast to the local's declared type; a view with
      // this id but a different class throws ClassCastException here instead of taking the break.
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = rootView.findViewById(id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_closing_cost;
      ImageView ivClosingCost = rootView.findViewById(id);
      if (ivClosingCost == null) {
        break missingId;
      }

      id = R.id.iv_cloud_checked;
      ImageView ivCloudChecked = rootView.findViewById(id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_near_deal;
      ImageView ivNearDeal = rootView.findViewById(id);
      if (ivNearDeal == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_order_debt;
      ImageView ivOrderDebt = rootView.findViewById(id);
      if (ivOrderDebt == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // The layout must declare RoundedImageView for this id; a plain ImageView would fail the
      // cast.
      RoundedImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = rootView.findViewById(id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = rootView.findViewById(id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_customer_money;
      LinearLayout llCustomerMoney = rootView.findViewById(id);
      if (llCustomerMoney == null) {
        break missingId;
      }

      id = R.id.ll_customer_record;
      LinearLayout llCustomerRecord = rootView.findViewById(id);
      if (llCustomerRecord == null) {
        break missingId;
      }

      id = R.id.ll_customer_trade;
      LinearLayout llCustomerTrade = rootView.findViewById(id);
      if (llCustomerTrade == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = rootView.findViewById(id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_invalid_bind;
      LinearLayout llInvalidBind = rootView.findViewById(id);
      if (llInvalidBind == null) {
        break missingId;
      }

      id = R.id.ll_phone_and_no;
      LinearLayout llPhoneAndNo = rootView.findViewById(id);
      if (llPhoneAndNo == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_simple_order_debt;
      LinearLayout llSimpleOrderDebt = rootView.findViewById(id);
      if (llSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.ll_simple_total_debt;
      LinearLayout llSimpleTotalDebt = rootView.findViewById(id);
      if (llSimpleTotalDebt == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ll_visit_num;
      LinearLayout llVisitNum = rootView.findViewById(id);
      if (llVisitNum == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = rootView.findViewById(id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_closing_cost;
      RelativeLayout rlClosingCost = rootView.findViewById(id);
      if (rlClosingCost == null) {
        break missingId;
      }

      id = R.id.rl_near_deal;
      RelativeLayout rlNearDeal = rootView.findViewById(id);
      if (rlNearDeal == null) {
        break missingId;
      }

      id = R.id.rl_order_debt;
      RelativeLayout rlOrderDebt = rootView.findViewById(id);
      if (rlOrderDebt == null) {
        break missingId;
      }

      id = R.id.rl_total_debt;
      RelativeLayout rlTotalDebt = rootView.findViewById(id);
      if (rlTotalDebt == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = rootView.findViewById(id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      // The layout must declare a SwitchCompat for this id for the cast to succeed.
      SwitchCompat scCloudOpen = rootView.findViewById(id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = rootView.findViewById(id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = rootView.findViewById(id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_history_order;
      // Unlike the other sji_ ids, which are read as SettingJumpItem, this one is read as a
      // RelativeLayout, so the layout may use any RelativeLayout here.
      RelativeLayout sjiHistoryOrder = rootView.findViewById(id);
      if (sjiHistoryOrder == null) {
        break missingId;
      }

      id = R.id.sji_receive_address;
      SettingJumpItem sjiReceiveAddress = rootView.findViewById(id);
      if (sjiReceiveAddress == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      // NumberTextView, like the other custom view types here, must match the class the layout
      // declares for this id.
      NumberTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = rootView.findViewById(id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      BoldTextView tvClearDebt = rootView.findViewById(id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost;
      TextView tvClosingCost = rootView.findViewById(id);
      if (tvClosingCost == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost_time;
      TextView tvClosingCostTime = rootView.findViewById(id);
      if (tvClosingCostTime == null) {
        break missingId;
      }

      id = R.id.tv_company_members;
      TextView tvCompanyMembers = rootView.findViewById(id);
      if (tvCompanyMembers == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_default_customer;
      BoldTextView tvDefaultCustomer = rootView.findViewById(id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      BoldTextView tvFinanceFlow = rootView.findViewById(id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = rootView.findViewById(id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_near_deal;
      TextView tvNearDeal = rootView.findViewById(id);
      if (tvNearDeal == null) {
        break missingId;
      }

      id = R.id.tv_near_deal_time;
      TextView tvNearDealTime = rootView.findViewById(id);
      if (tvNearDealTime == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      NumberTextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      NumberTextView tvOrderDebt = rootView.findViewById(id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_debt_title;
      TextView tvOrderDebtTitle = rootView.findViewById(id);
      if (tvOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt;
      NumberTextView tvSimpleOrderDebt = rootView.findViewById(id);
      if (tvSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt_title;
      TextView tvSimpleOrderDebtTitle = rootView.findViewById(id);
      if (tvSimpleOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_simple_total_debt;
      NumberTextView tvSimpleTotalDebt = rootView.findViewById(id);
      if (tvSimpleTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = rootView.findViewById(id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt_title;
      TextView tvTotalDebtTitle = rootView.findViewById(id);
      if (tvTotalDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      NumberTextView tvTurnover = rootView.findViewById(id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      BoldTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      NumberTextView tvUserNo = rootView.findViewById(id);
      if (tvUserNo == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      NumberTextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = rootView.findViewById(id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_to_customer;
      BoldTextView tvVisitorToCustomer = rootView.findViewById(id);
      if (tvVisitorToCustomer == null) {
        break missingId;
      }
      // The lookups from here to the end follow the same pattern; a new required view needs its
      // own id assignment, null check, constructor argument and field.
      id = R.id.ll_addvisitor;
      LinearLayout llAddvisitor = rootView.findViewById(id);
      if (llAddvisitor == null) {
        break missingId;
      }
      id = R.id.ll_setting_section;
      LinearLayout llSettingSection = rootView.findViewById(id);
      if (llSettingSection == null) {
        break missingId;
      }
      id = R.id.sl_company_divider;
      // Typed as plain View, so any view class under this id is accepted and no cast can fail.
      View slCompanyDivider = rootView.findViewById(id);
      if (slCompanyDivider == null) {
        break missingId;
      }
      id = R.id.sl_customer_delete;
      // Read as TextView, so any TextView subclass satisfies this lookup.
      TextView slCustomerDelete = rootView.findViewById(id);
      if (slCustomerDelete == null) {
        break missingId;
      }
      id = R.id.sl_delete_divider;
      View slDeleteDivider = rootView.findViewById(id);
      if (slDeleteDivider == null) {
        break missingId;
      }
      id = R.id.sl_divider;
      View slDivider = rootView.findViewById(id);
      if (slDivider == null) {
        break missingId;
      }
      id = R.id.sl_untying_company;
      TextView slUntyingCompany = rootView.findViewById(id);
      if (slUntyingCompany == null) {
        break missingId;
      }
      id = R.id.v_balance_placeholder;
      // Only after this last check passes is every local certain to be non-null, which is what the
      // @NonNull constructor parameters rely on.
      View vBalancePlaceholder = rootView.findViewById(id);
      if (vBalancePlaceholder == null) {
        break missingId;
      }









      // The cast assumes the root itself is a LinearLayout; a tree with another root type passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, bottomLine, flBottom,
          ivBalance, ivClosingCost, ivCloudChecked, ivNearDeal, ivNext, ivOrderDebt, ivRightIcon,
          ivUserHead, llAddress, llBottomMenu, llCompany, llCustomer, llCustomerDetail,
          llCustomerMoney, llCustomerRecord, llCustomerTrade, llHandlerPerson, llInvalidBind,
          llPhoneAndNo, llRemark, llSimpleOrderDebt, llSimpleTotalDebt, llUserInfo, llVisitNum,
          rlBalance, rlClosingCost, rlNearDeal, rlOrderDebt, rlTotalDebt, rlUserHead, scCloudOpen,
          sjiCloudOrderAddress, sjiDefaultPrice, sjiHistoryOrder, sjiReceiveAddress, topBar,
          tvAddress, tvBalance, tvBalanceTitle, tvClearDebt, tvClosingCost, tvClosingCostTime,
          tvCompanyMembers, tvCompanyName, tvDefaultCustomer, tvFinanceFlow, tvHandlerPerson,
          tvNearDeal, tvNearDealTime, tvOrderCount, tvOrderDebt, tvOrderDebtTitle, tvRemark,
          tvSimpleOrderDebt, tvSimpleOrderDebtTitle, tvSimpleTotalDebt, tvTotalDebt,
          tvTotalDebtTitle, tvTurnover, tvUserName, tvUserNo, tvUserPhone, tvVisitNum,
          tvVisitorToCustomer,
          llAddvisitor,
          llSettingSection,
          slCompanyDivider,
          slCustomerDelete,
          slDeleteDivider,
          slDivider,
          slUntyingCompany,
          vBalancePlaceholder);
    }
    // Reached only through a break. getResourceName turns the numeric id into the full
    // package:type/entry name, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and both
    // inflate methods never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
