/*
 * Binds the offline order detail layout to typed view references. inflate builds the tree from
 * R.layout.activity_offline_order_detail, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up every required id under that root in a fixed order and throws on the first
 * one it cannot find. When all are found, it passes them to the private constructor, which keeps a
 * subset as public final fields. getRoot exposes the FrameLayout top view, and no field changes
 * after construction.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityOfflineOrderDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the View given to bind; a root of any class other than
   * FrameLayout (or a subclass) fails there with a ClassCastException, so this field is never set
   * to anything else.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field here is final and non-null once bind returns, pointing at a view found by id
   * under rootView, so callers use these instead of repeating findViewById.
   */
  @NonNull
  public final ImageView customerIcon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Found under R.id.space; the separate spaceView field comes from the different id
   * R.id.spaceView.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView addressText;

  /**
   * One of six NumberTextView fields (arrears, discount, freight, product money, profit,
   * receivable); every other text field is a plain TextView.
   */
  @NonNull
  public final NumberTextView arrearsText;

  @NonNull
  public final TextView batchRuleText;

  @NonNull
  public final ImageView showMoreIcon;

  @NonNull
  public final ImageView warehouseIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout arrearsLayout;

  @NonNull
  public final LinearLayout batchRuleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout extendInfoLayout;

  @NonNull
  public final LinearLayout handlerPersonLayout;

  @NonNull
  public final LinearLayout orderStatusLayout;

  @NonNull
  public final LinearLayout profitLayout;

  @NonNull
  public final LinearLayout sendTimeLayout;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final LinearLayout warehouseLayout;

  /**
   * Looked up under R.id.rv_product; only the reference is held, and no adapter or layout manager
   * is set anywhere in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView copyOrderText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final NumberTextView discountText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView editAddressText;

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
  public final TextView printText;

  @NonNull
  public final TextView printNumberText;

  @NonNull
  public final NumberTextView productMoneyText;

  @NonNull
  public final NumberTextView profitText;

  @NonNull
  public final NumberTextView receivableText;

  @NonNull
  public final TextView receiveText;

  @NonNull
  public final TextView refundText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView sendTimeText;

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
  public final Space spaceView;

  /**
   * Reached only from bind, which has already checked every argument against null. Eight arguments
   * (appBarLayout, clBody, remarkIcon, customerInfoLayout, orderNumberLayout, showMoreLayout,
   * remarkLayout, remarkTitleText) have no matching field and are not stored, yet their ids are
   * still required, so removing one from the layout makes bind throw even though no field refers
   * to it.
   */
  private ActivityOfflineOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull ImageView customerIcon, @NonNull ImageView moreIcon, @NonNull ImageView remarkIcon,
      @NonNull ImageView showMoreIcon, @NonNull ImageView warehouseIcon,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout arrearsLayout,
      @NonNull LinearLayout batchRuleLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout customerInfoLayout, @NonNull LinearLayout discountLayout,
      @NonNull LinearLayout extendInfoLayout, @NonNull LinearLayout handlerPersonLayout,
      @NonNull LinearLayout orderNumberLayout, @NonNull LinearLayout orderStatusLayout,
      @NonNull LinearLayout profitLayout, @NonNull LinearLayout sendTimeLayout,
      @NonNull LinearLayout showMoreLayout, @NonNull LinearLayout storeLayout,
      @NonNull LinearLayout warehouseLayout, @NonNull RelativeLayout remarkLayout,
      @NonNull RecyclerView recyclerView, @NonNull Space space, @NonNull Space spaceView,
      @NonNull SimpleActionBar topBar, @NonNull TextView addressText,
      @NonNull NumberTextView arrearsText, @NonNull TextView batchRuleText,
      @NonNull TextView copyOrderText, @NonNull TextView createTimeText,
      @NonNull TextView deleteText, @NonNull NumberTextView discountText, @NonNull TextView editText,
      @NonNull TextView editAddressText, @NonNull NumberTextView freightText,
      @NonNull TextView handlerPersonText, @NonNull TextView orderNumberText,
      @NonNull TextView orderStatusText, @NonNull TextView phoneText, @NonNull TextView printText,
      @NonNull TextView printNumberText, @NonNull NumberTextView productMoneyText,
      @NonNull NumberTextView profitText, @NonNull NumberTextView receivableText,
      @NonNull TextView receiveText, @NonNull TextView refundText, @NonNull TextView remarkText,
      @NonNull TextView remarkTitleText, @NonNull TextView returnText,
      @NonNull TextView sendTimeText, @NonNull TextView showMoreText, @NonNull TextView storeText,
      @NonNull TextView timeText, @NonNull TextView totalText, @NonNull TextView userNameText,
      @NonNull TextView warehouseText) {
    // These lines only copy references and touch no view, so their order carries no meaning.
    this.rootView = rootView;
    this.customerIcon = customerIcon;
    this.moreIcon = moreIcon;
    this.showMoreIcon = showMoreIcon;
    this.warehouseIcon = warehouseIcon;
    this.addressLayout = addressLayout;
    this.arrearsLayout = arrearsLayout;
    this.batchRuleLayout = batchRuleLayout;
    this.bottomLayout = bottomLayout;
    this.discountLayout = discountLayout;
    this.extendInfoLayout = extendInfoLayout;
    this.handlerPersonLayout = handlerPersonLayout;
    this.orderStatusLayout = orderStatusLayout;
    this.profitLayout = profitLayout;
    this.sendTimeLayout = sendTimeLayout;
    this.storeLayout = storeLayout;
    this.warehouseLayout = warehouseLayout;
    this.recyclerView = recyclerView;
    this.space = space;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.addressText = addressText;
    this.arrearsText = arrearsText;
    this.batchRuleText = batchRuleText;
    this.copyOrderText = copyOrderText;
    this.createTimeText = createTimeText;
    this.deleteText = deleteText;
    this.discountText = discountText;
    this.editText = editText;
    this.editAddressText = editAddressText;
    this.freightText = freightText;
    this.handlerPersonText = handlerPersonText;
    this.orderNumberText = orderNumberText;
    this.orderStatusText = orderStatusText;
    this.phoneText = phoneText;
    this.printText = printText;
    this.printNumberText = printNumberText;
    this.productMoneyText = productMoneyText;
    this.profitText = profitText;
    this.receivableText = receivableText;
    this.receiveText = receiveText;
    this.refundText = refundText;
    this.remarkText = remarkText;
    this.returnText = returnText;
    this.sendTimeText = sendTimeText;
    this.showMoreText = showMoreText;
    this.storeText = storeText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.userNameText = userNameText;
    this.warehouseText = warehouseText;
  }

  /**
   * Returns the same FrameLayout passed to bind, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams generated from a container and is
   * not attached anywhere; the caller attaches or sets it itself.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: a null parent with true reaches
   * parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_offline_order_detail, parent, false);
    // Adding the root by hand after inflation gives the same tree as an attached inflate, while
    // root still refers to the layout's top view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and its lookups search only under root, not among the parent's
    // other children.
    return bind(root);
  }

  /**
   * Checks an existing tree for each required id and builds the binding without inflating
   * anything, so it also accepts a view inflated elsewhere from this layout. A missing view raises
   * NullPointerException naming the first missing id; a view or root of an incompatible class
   * raises ClassCastException.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Checks
      // run top to bottom, and only the first missing view is reported even when several are
      // absent.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = rootView.findViewById(id);
      if (clBody == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants and returns the first match it
      // meets, so a duplicate id elsewhere in the tree goes unnoticed.
      id = R.id.iv_customer;
      ImageView customerIcon = rootView.findViewById(id);
      if (customerIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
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

      id = R.id.iv_warehouse;
      ImageView warehouseIcon = rootView.findViewById(id);
      if (warehouseIcon == null) {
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

      // This check guards a view with no field in the binding, so the layout must keep
      // ll_customer_info even though no caller can reach it through a field.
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

      // The RelativeLayout type is enforced by this assignment, so changing this container's class
      // in the XML breaks bind with a ClassCastException, not a missing-id error.
      id = R.id.rl_remark;
      RelativeLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      // The id rv_product maps to the field recyclerView; renaming either side means changing this
      // lookup, the constructor argument and the field together.
      id = R.id.rv_product;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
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
      // Assigning to NumberTextView adds a cast on findViewById's generic result, so a plain
      // TextView under tv_arrears throws ClassCastException here and never reaches the missing-id
      // path.
      NumberTextView arrearsText = rootView.findViewById(id);
      if (arrearsText == null) {
        break missingId;
      }

      id = R.id.tv_batch_rule;
      TextView batchRuleText = rootView.findViewById(id);
      if (batchRuleText == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView copyOrderText = rootView.findViewById(id);
      if (copyOrderText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      NumberTextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView editAddressText = rootView.findViewById(id);
      if (editAddressText == null) {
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

      id = R.id.tv_print;
      TextView printText = rootView.findViewById(id);
      if (printText == null) {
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

      id = R.id.tv_receive;
      TextView receiveText = rootView.findViewById(id);
      if (receiveText == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView refundText = rootView.findViewById(id);
      if (refundText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // Example: if tv_remark_title were absent but every earlier id present, id would hold
      // R.id.tv_remark_title at the break, and the message would end with its resource name, of
      // the form <package>:id/tv_remark_title.
      id = R.id.tv_remark_title;
      TextView remarkTitleText = rootView.findViewById(id);
      if (remarkTitleText == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView returnText = rootView.findViewById(id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView sendTimeText = rootView.findViewById(id);
      if (sendTimeText == null) {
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

      // Last check; reaching the return below means all 58 required ids were found.
      id = R.id.tv_warehouse;
      TextView warehouseText = rootView.findViewById(id);
      if (warehouseText == null) {
        break missingId;
      }

      // The cast on rootView happens only after every lookup succeeds, so a missing id is reported
      // ahead of a wrong root class. Argument order must match the constructor's parameters
      // exactly, because many neighbours share a type and a swap would still compile.
      return new ActivityOfflineOrderDetailBinding((FrameLayout) rootView, appBarLayout, clBody,
          customerIcon, moreIcon, remarkIcon, showMoreIcon, warehouseIcon, addressLayout,
          arrearsLayout, batchRuleLayout, bottomLayout, customerInfoLayout, discountLayout,
          extendInfoLayout, handlerPersonLayout, orderNumberLayout, orderStatusLayout, profitLayout,
          sendTimeLayout, showMoreLayout, storeLayout, warehouseLayout, remarkLayout, recyclerView,
          space, spaceView, topBar, addressText, arrearsText, batchRuleText, copyOrderText,
          createTimeText, deleteText, discountText, editText, editAddressText, freightText,
          handlerPersonText, orderNumberText, orderStatusText, phoneText, printText, printNumberText,
          productMoneyText, profitText, receivableText, receiveText, refundText, remarkText,
          remarkTitleText, returnText, sendTimeText, showMoreText, storeText, timeText, totalText,
          userNameText, warehouseText);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException with its name appended, so the
    // failure happens inside bind, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
