/*
 * Gives typed, non-null references to the views of the activity_order_detail layout, so callers
 * need not look them up by id. A caller either inflates the layout through one of the inflate
 * overloads, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required id under that root in a fixed order. It stops at the first absent id
 * and throws a NullPointerException naming it; otherwise it builds the binding through the private
 * constructor. getRoot then returns the FrameLayout that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOrderDetailBinding implements ViewBinding
{
  /**
   * Top-level view of the layout and the value of getRoot; bind casts the view it is given to
   * FrameLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field below, this is set once by the constructor and never reassigned,
   * and bind has already checked that it was found, so callers can use it without a null check.
   */
  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final ImageView remarkIcon;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final ImageView warehouseIcon;

  @NonNull
  public final ImageView warehouseUpIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout arrearsLayout;

  @NonNull
  public final LinearLayout batchRuleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout extendInfoLayout;

  @NonNull
  public final LinearLayout handlerPersonLayout;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final LinearLayout profitLayout;

  @NonNull
  public final LinearLayout sendTimeLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final LinearLayout warehouseLayout;

  @NonNull
  public final LinearLayout warehouseUpLayout;

  /**
   * If the layout holds some other class at this id, the generic findViewById in bind fails with a
   * ClassCastException on assignment, not with the missing-view NullPointerException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * Typed as the app's own ScrollRecyclerView, unlike the plain RecyclerView in
   * productRecyclerView, so the layout has to declare that class at rv_remark_image.
   */
  @NonNull
  public final ScrollRecyclerView remarkImageRecyclerView;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView addressText;

  /**
   * Declared as NumberTextView rather than TextView, as are discountText, freightText,
   * productMoneyText, profitText and receivableText; bind needs the layout to declare that class
   * at each of these ids.
   */
  @NonNull
  public final NumberTextView arrearsText;

  @NonNull
  public final TextView batchRuleText;

  @NonNull
  public final TextView changeCustomerText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final NumberTextView discountText;

  @NonNull
  public final TextView editAddressText;

  @NonNull
  public final TextView expressText;

  @NonNull
  public final NumberTextView freightText;

  @NonNull
  public final TextView handlerPersonText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView printNumberText;

  @NonNull
  public final NumberTextView productMoneyText;

  @NonNull
  public final NumberTextView profitText;

  @NonNull
  public final NumberTextView receivableText;

  @NonNull
  public final TextView refreshCostText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView sendTimeText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView warehouseText;

  @NonNull
  public final TextView warehouseUpText;

  /**
   * Found under view_share_order, whose prefix differs from the tv_, iv_ and ll_ pattern of most
   * lookups, so renaming it in the layout means changing that id in bind too.
   */
  @NonNull
  public final ShareOrderView shareOrderView;

  /**
   * Found under R.id.iv_arrow, which carries no address part in its name, and it is the last
   * lookup in bind, so it is named in the error only when every other view is present.
   */
  @NonNull
  public final ImageView addressArrow;

  /**
   * Only bind calls this private constructor, after all its lookups have succeeded. Many
   * parameters share the type TextView, so a swapped argument in bind would still compile but wire
   * the wrong view to a field; the argument order there must match this parameter list.
   */
  private ActivityOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView customerIcon,
      @NonNull ImageView eyeIcon, @NonNull ImageView remarkIcon, @NonNull ImageView showMoreIcon,
      @NonNull ImageView storeIcon, @NonNull ImageView warehouseIcon,
      @NonNull ImageView warehouseUpIcon, @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout arrearsLayout, @NonNull LinearLayout batchRuleLayout,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout createTimeLayout,
      @NonNull LinearLayout customerInfoLayout, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout extendInfoLayout, @NonNull LinearLayout handlerPersonLayout,
      @NonNull LinearLayout orderNumberLayout, @NonNull LinearLayout orderStatusLayout,
      @NonNull LinearLayout profitLayout, @NonNull LinearLayout sendTimeLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout showMoreLayout,
      @NonNull LinearLayout storeLayout, @NonNull LinearLayout warehouseLayout,
      @NonNull LinearLayout warehouseUpLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout remarkLayout, @NonNull RecyclerView productRecyclerView,
      @NonNull ScrollRecyclerView remarkImageRecyclerView, @NonNull Space spaceView,
      @NonNull SimpleActionBar topBar, @NonNull TextView addressText,
      @NonNull NumberTextView arrearsText, @NonNull TextView batchRuleText,
      @NonNull TextView changeCustomerText, @NonNull TextView createTimeText,
      @NonNull NumberTextView discountText, @NonNull TextView editAddressText,
      @NonNull TextView expressText, @NonNull NumberTextView freightText,
      @NonNull TextView handlerPersonText, @NonNull TextView orderNumberText,
      @NonNull TextView orderStatusText, @NonNull TextView phoneText,
      @NonNull TextView printNumberText, @NonNull NumberTextView productMoneyText,
      @NonNull NumberTextView profitText, @NonNull NumberTextView receivableText,
      @NonNull TextView refreshCostText, @NonNull TextView remarkText,
      @NonNull TextView remarkTitleText, @NonNull TextView sendTimeText, @NonNull TextView shareText,
      @NonNull TextView showMoreText, @NonNull TextView storeText, @NonNull TextView timeText,
      @NonNull TextView totalText, @NonNull TextView userNameText, @NonNull TextView warehouseText,
      @NonNull TextView warehouseUpText, @NonNull ShareOrderView shareOrderView,
      @NonNull ImageView addressArrow) {
    // Each argument is stored unchanged, and no null check runs here because bind has already
    // rejected any null lookup.
    this.rootView = rootView;
    this.customerIcon = customerIcon;
    this.eyeIcon = eyeIcon;
    this.remarkIcon = remarkIcon;
    this.showMoreIcon = showMoreIcon;
    this.storeIcon = storeIcon;
    this.warehouseIcon = warehouseIcon;
    this.warehouseUpIcon = warehouseUpIcon;
    this.addressLayout = addressLayout;
    this.arrearsLayout = arrearsLayout;
    this.batchRuleLayout = batchRuleLayout;
    this.bottomLayout = bottomLayout;
    this.createTimeLayout = createTimeLayout;
    this.discountLayout = discountLayout;
    this.extendInfoLayout = extendInfoLayout;
    this.handlerPersonLayout = handlerPersonLayout;
    this.orderNumberLayout = orderNumberLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.profitLayout = profitLayout;
    this.sendTimeLayout = sendTimeLayout;
    this.shareLayout = shareLayout;
    this.storeLayout = storeLayout;
    this.warehouseLayout = warehouseLayout;
    this.warehouseUpLayout = warehouseUpLayout;
    this.refreshLayout = refreshLayout;
    this.productRecyclerView = productRecyclerView;
    this.remarkImageRecyclerView = remarkImageRecyclerView;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.addressText = addressText;
    this.arrearsText = arrearsText;
    this.batchRuleText = batchRuleText;
    this.changeCustomerText = changeCustomerText;
    this.createTimeText = createTimeText;
    this.discountText = discountText;
    this.editAddressText = editAddressText;
    this.expressText = expressText;
    this.freightText = freightText;
    this.handlerPersonText = handlerPersonText;
    this.orderNumberText = orderNumberText;
    this.orderStatusText = orderStatusText;
    this.phoneText = phoneText;
    this.printNumberText = printNumberText;
    this.productMoneyText = productMoneyText;
    this.profitText = profitText;
    this.receivableText = receivableText;
    this.refreshCostText = refreshCostText;
    this.remarkText = remarkText;
    this.sendTimeText = sendTimeText;
    this.shareText = shareText;
    this.showMoreText = showMoreText;
    this.storeText = storeText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.userNameText = userNameText;
    this.warehouseText = warehouseText;
    this.warehouseUpText = warehouseUpText;
    this.shareOrderView = shareOrderView;
    this.addressArrow = addressArrow;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root, so its layout_width and layout_height attributes have no effect
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflating with true would return the parent
    // instead of the layout root, and bind needs the layout root; a non-null parent still supplies
    // the generated layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child and keeps the layout
      // params that inflate generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, not only one created by inflate. Each lookup is
   * checked before the next runs, so the first absent id ends the search and only that one view is
   * reported, even if several are missing.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the error message below turns into a name.
    int id;
    // break missingId jumps to the statement after this block and skips the return; the block
    // cannot end normally because its last statement returns. The label and the String local below
    // may share a name because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step assigns id before its lookup, so the value left after a break is the one that
      // failed. findViewById searches rootView and all its descendants, so how deeply a view is
      // nested in the layout does not matter; if an id appears more than once, the first match
      // found is taken.
      id = R.id.iv_customer;
      ImageView customerIcon = rootView.findViewById(id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView eyeIcon = rootView.findViewById(id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView remarkIcon = rootView.findViewById(id);
      if (remarkIcon == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView showMoreIcon = rootView.findViewById(id);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView storeIcon = rootView.findViewById(id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView warehouseIcon = rootView.findViewById(id);
      if (warehouseIcon == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_up;
      ImageView warehouseUpIcon = rootView.findViewById(id);
      if (warehouseUpIcon == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_arrears;
      LinearLayout arrearsLayout = rootView.findViewById(id);
      if (arrearsLayout == null) {
        break missingId;
      }

      id = R.id.ll_batch_rule;
      LinearLayout batchRuleLayout = rootView.findViewById(id);
      if (batchRuleLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout createTimeLayout = rootView.findViewById(id);
      if (createTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout customerInfoLayout = rootView.findViewById(id);
      if (customerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout discountLayout = rootView.findViewById(id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ll_extend_info;
      LinearLayout extendInfoLayout = rootView.findViewById(id);
      if (extendInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout handlerPersonLayout = rootView.findViewById(id);
      if (handlerPersonLayout == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout orderNumberLayout = rootView.findViewById(id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout orderStatusLayout = rootView.findViewById(id);
      if (orderStatusLayout == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout profitLayout = rootView.findViewById(id);
      if (profitLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout sendTimeLayout = rootView.findViewById(id);
      if (sendTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout showMoreLayout = rootView.findViewById(id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout storeLayout = rootView.findViewById(id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout warehouseLayout = rootView.findViewById(id);
      if (warehouseLayout == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_up;
      LinearLayout warehouseUpLayout = rootView.findViewById(id);
      if (warehouseUpLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView remarkImageRecyclerView = rootView.findViewById(id);
      if (remarkImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // SimpleActionBar, like ShareOrderView and ScrollRecyclerView, is an app widget type, so the
      // same rule applies: the wrong class at this id throws a ClassCastException before the null
      // check.
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_arrears;
      // findViewById is generic, so the cast to NumberTextView happens on assignment; a plain
      // TextView at tv_arrears would throw a ClassCastException here, before the null check can
      // run.
      NumberTextView arrearsText = rootView.findViewById(id);
      if (arrearsText == null) {
        break missingId;
      }

      id = R.id.tv_batch_rule;
      TextView batchRuleText = rootView.findViewById(id);
      if (batchRuleText == null) {
        break missingId;
      }

      id = R.id.tv_change_customer;
      TextView changeCustomerText = rootView.findViewById(id);
      if (changeCustomerText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      NumberTextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView editAddressText = rootView.findViewById(id);
      if (editAddressText == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView expressText = rootView.findViewById(id);
      if (expressText == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      NumberTextView freightText = rootView.findViewById(id);
      if (freightText == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView handlerPersonText = rootView.findViewById(id);
      if (handlerPersonText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView orderNumberText = rootView.findViewById(id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatusText = rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView printNumberText = rootView.findViewById(id);
      if (printNumberText == null) {
        break missingId;
      }

      id = R.id.tv_product_money;
      NumberTextView productMoneyText = rootView.findViewById(id);
      if (productMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      NumberTextView profitText = rootView.findViewById(id);
      if (profitText == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      NumberTextView receivableText = rootView.findViewById(id);
      if (receivableText == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cost;
      TextView refreshCostText = rootView.findViewById(id);
      if (refreshCostText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView remarkTitleText = rootView.findViewById(id);
      if (remarkTitleText == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView sendTimeText = rootView.findViewById(id);
      if (sendTimeText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView showMoreText = rootView.findViewById(id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView storeText = rootView.findViewById(id);
      if (storeText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView warehouseText = rootView.findViewById(id);
      if (warehouseText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_up;
      TextView warehouseUpText = rootView.findViewById(id);
      if (warehouseUpText == null) {
        break missingId;
      }

      id = R.id.view_share_order;
      ShareOrderView shareOrderView = rootView.findViewById(id);
      if (shareOrderView == null) {
        break missingId;
      }

      // Looked up last, outside the alphabetical id order of the steps above; a layout that lacks
      // only iv_arrow passes every other check and fails here.
      id = R.id.iv_arrow;
      ImageView addressArrow = rootView.findViewById(id);
      if (addressArrow == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after every lookup has succeeded, so a root of another
      // class passes all lookups and then fails here with a ClassCastException, not the
      // NullPointerException below.
      return new ActivityOrderDetailBinding((FrameLayout) rootView, customerIcon, eyeIcon,
          remarkIcon, showMoreIcon, storeIcon, warehouseIcon, warehouseUpIcon, addressLayout,
          arrearsLayout, batchRuleLayout, bottomLayout, createTimeLayout, customerInfoLayout,
          discountLayout, extendInfoLayout, handlerPersonLayout, orderNumberLayout,
          orderStatusLayout, profitLayout, sendTimeLayout, shareLayout, showMoreLayout, storeLayout,
          warehouseLayout, warehouseUpLayout, refreshLayout, remarkLayout, productRecyclerView,
          remarkImageRecyclerView, spaceView, topBar, addressText, arrearsText, batchRuleText,
          changeCustomerText, createTimeText, discountText, editAddressText, expressText,
          freightText, handlerPersonText, orderNumberText, orderStatusText, phoneText,
          printNumberText, productMoneyText, profitText, receivableText, refreshCostText,
          remarkText, remarkTitleText, sendTimeText, shareText, showMoreText, storeText, timeText,
          totalText, userNameText, warehouseText, warehouseUpText, shareOrderView, addressArrow);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form; for example, if tv_phone was the first absent id, the name ends in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is this prefix followed
    // by the resource name, so code catching it cannot treat it as an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
