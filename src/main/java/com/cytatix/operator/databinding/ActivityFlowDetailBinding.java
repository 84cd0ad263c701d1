/*
 * Binds the activity_flow_detail layout to typed references: the top action bar, the print row,
 * and the customer, payment, order-number, remark and related-order sections. inflate creates the
 * tree detached, optionally appends it to a parent, and passes the root to bind. bind looks up
 * thirty-two ids under that root and calls the private constructor only when every one of them is
 * found; otherwise it throws, naming the first missing entry. Callers then read and fill the views
 * through the public final fields and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityFlowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llInvalid;

  /**
   * This field is typed as ConstraintLayout, so code that changes its children's layout params
   * must use ConstraintLayout.LayoutParams.
   */
  @NonNull
  public final ConstraintLayout llOrderNumber;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRelevanceOrder;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvOrderNumber;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerOrSupplierName;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvOrderNumText;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final BoldTextView tvPrint;

  @NonNull
  public final TextView tvRelevanceOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * These three fields are declared and assigned after the alphabetical run above. In the
   * constructor's parameter list, however, each sits in alphabetical position, for example
   * ivOrderArrow2 right after ivOrderArrow. Arguments are matched by position, so bind must pass
   * them in that parameter order.
   */
  @NonNull
  public final ImageView ivOrderArrow2;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvCopyOrder2;

  /**
   * The parameters follow the alphabetical order of the ids, which is also the order in which bind
   * looks them up and passes them. Many share the type TextView, so an argument moved out of place
   * would still compile but would bind the wrong view.
   */
  private ActivityFlowDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivOrderArrow2, @NonNull ImageView ivPayType, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llInvalid, @NonNull ConstraintLayout llOrderNumber,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRelevanceOrder, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvOrderNumber, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCopyOrder,
      @NonNull TextView tvCopyOrder2, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerOrSupplierName, @NonNull TextView tvHandlerPerson,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvOrderNumText,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayType, @NonNull BoldTextView tvPrint,
      @NonNull TextView tvRelevanceOrder, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivOrderArrow = ivOrderArrow;
    this.ivPayType = ivPayType;
    this.ivRemark = ivRemark;
    this.llCustomer = llCustomer;
    this.llInvalid = llInvalid;
    this.llOrderNumber = llOrderNumber;
    this.llPayType = llPayType;
    this.llPrint = llPrint;
    this.llRelevanceOrder = llRelevanceOrder;
    this.rlRemark = rlRemark;
    this.rvOrderNumber = rvOrderNumber;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerOrSupplierName = tvCustomerOrSupplierName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvMoney = tvMoney;
    this.tvOrderNumText = tvOrderNumText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayType = tvPayType;
    this.tvPrint = tvPrint;
    this.tvRelevanceOrder = tvRelevanceOrder;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.ivOrderArrow2 = ivOrderArrow2;
    this.llDetail = llDetail;
    this.tvCopyOrder2 = tvCopyOrder2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a
   * container itself.
   */
  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent. A
    // non-null parent still provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_flow_detail, parent, false);
    // The root is added only after inflating, so bind and the binding still receive the layout's
    // own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlowDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first one missing is reported by name.
    int id;
    // Each failed check breaks out of this block with id set to the lookup that failed. For
    // example, if tv_pay_type is missing, every check before it passes, id is left as
    // R.id.tv_pay_type, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.iv_order_arrow;
      // findViewById walks rootView and all its descendants, so nesting depth in the layout does
      // not matter.
      ImageView ivOrderArrow = rootView.findViewById(id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow2;
      ImageView ivOrderArrow2 = rootView.findViewById(id);
      if (ivOrderArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = rootView.findViewById(id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_invalid;
      LinearLayout llInvalid = rootView.findViewById(id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      // The generic findViewById result is cast on assignment, so the element with this id must be
      // a ConstraintLayout. Any other type throws ClassCastException rather than being reported as
      // missing.
      ConstraintLayout llOrderNumber = rootView.findViewById(id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_relevance_order;
      LinearLayout llRelevanceOrder = rootView.findViewById(id);
      if (llRelevanceOrder == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_order_number;
      // The assignment casts to ScrollRecyclerView, so a plain RecyclerView at this id would fail
      // with ClassCastException instead of the missing-view message.
      ScrollRecyclerView rvOrderNumber = rootView.findViewById(id);
      if (rvOrderNumber == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = rootView.findViewById(id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The element at top_bar must be a SimpleActionBar, since the assignment casts the found
      // view to that class.
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = rootView.findViewById(id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_copy_order2;
      TextView tvCopyOrder2 = rootView.findViewById(id);
      if (tvCopyOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_or_supplier_name;
      TextView tvCustomerOrSupplierName = rootView.findViewById(id);
      if (tvCustomerOrSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = rootView.findViewById(id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The element with id tv_money must be a NumberTextView, because the generic lookup is cast
      // to that type here.
      NumberTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num_text;
      TextView tvOrderNumText = rootView.findViewById(id);
      if (tvOrderNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      // The element with id tv_print must be a BoldTextView; a plain TextView there would fail the
      // implicit cast.
      BoldTextView tvPrint = rootView.findViewById(id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_relevance_order;
      TextView tvRelevanceOrder = rootView.findViewById(id);
      if (tvRelevanceOrder == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = rootView.findViewById(id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only after all thirty-two lookups succeed. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityFlowDetailBinding((LinearLayout) rootView, ivOrderArrow, ivOrderArrow2,
          ivPayType, ivRemark, llCustomer, llDetail, llInvalid, llOrderNumber, llPayType, llPrint,
          llRelevanceOrder, rlRemark, rvOrderNumber, rvRemarkImage, topBar, tvCopyOrder,
          tvCopyOrder2, tvCustomerName, tvCustomerOrSupplierName, tvHandlerPerson, tvMoney,
          tvOrderNumText, tvOrderNumber, tvPayType, tvPrint, tvRelevanceOrder, tvRemark,
          tvRemarkTitle, tvSubTitle, tvTime, tvTimeText, tvType);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.branovo.operator:id/tv_time", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise, so callers never receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
