/*
 * Binds the views of the activity_stock_order_warehousing layout to typed final fields, so screen
 * code can reach them without its own lookups. Either inflate overload creates the layout and
 * hands its root to bind, or a caller passes an already inflated root straight to bind. bind looks
 * up forty views by id in a fixed order and throws on the first absent one, naming its resource.
 * When all forty are found, it passes them to the private constructor, which keeps nineteen of
 * them plus the root. Kept fields are assigned once in the constructor, so each binding refers to
 * the single view tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityStockOrderWarehousingBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same view that was given to bind. It is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below was checked non-null in bind before the constructor ran, which is what
   * backs the NonNull markers on these fields.
   */
  @NonNull
  public final ConstraintLayout clPack;

  @NonNull
  public final Group groupWarehouse;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library. bind also requires the
   * classics_header id to resolve in the same tree, though that header is not stored.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollRecyclerView rvProduct;

  @NonNull
  public final TextView tvAllKindQty;

  @NonNull
  public final TextView tvAllKindQtyTitle;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvThisKindQty;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Declared after the text fields, but bind passes it between refreshLayout and rvOtherPayable,
   * so its position among the constructor parameters differs from its position among the fields.
   */
  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Receives every view bind found, in bind's lookup order. Parameters such as barrierText,
   * clUnfold, topBar and viewPrice are accepted but not stored, so only bind enforces that they
   * exist. Because the constructor is private, instances come only from bind or inflate.
   */
  private ActivityStockOrderWarehousingBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrierText, @NonNull ConstraintLayout clPack, @NonNull ConstraintLayout clUnfold,
      @NonNull ClassicsHeader classicsHeader, @NonNull Group groupWarehouse,
      @NonNull ImageView ivArrowTop, @NonNull ImageView ivRemark, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llOption,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvOtherPayable, @NonNull ScrollRecyclerView rvProduct,
      @NonNull Space spacePadding, @NonNull SimpleActionBar topBar, @NonNull TextView tvAllKindQty,
      @NonNull TextView tvAllKindQtyTitle, @NonNull TextView tvDebt, @NonNull TextView tvDiscount,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvHandlerPersonText,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberText,
      @NonNull TextView tvPayable, @NonNull TextView tvPrintNumber, @NonNull TextView tvPrintNumberText,
      @NonNull TextView tvQuantityUnfold, @NonNull TextView tvRemark, @NonNull TextView tvState,
      @NonNull TextView tvStateText, @NonNull TextView tvSupplierName, @NonNull TextView tvThisKindQty,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWarehouseNameText, @NonNull View viewLine, @NonNull View viewPrice,
      @NonNull View viewPrint) {
    this.rootView = rootView;
    this.clPack = clPack;
    this.groupWarehouse = groupWarehouse;
    this.ivArrowTop = ivArrowTop;
    this.ivRemark = ivRemark;
    this.llOption = llOption;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
    this.tvAllKindQty = tvAllKindQty;
    this.tvAllKindQtyTitle = tvAllKindQtyTitle;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvState = tvState;
    this.tvSupplierName = tvSupplierName;
    this.tvThisKindQty = tvThisKindQty;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
    this.rlRemark = rlRemark;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, the same type bind casts the root
   * to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from XML are not
   * applied against any container. The caller must then place getRoot() itself, for example as
   * activity content.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. A non-null parent still supplies layout params for
   * the root, and when attachToParent is true the root is then added by an explicit addView.
   * Example: inflate(inflater, container, true) leaves the new root as container's last child and
   * returns its binding. With attachToParent true, a null parent throws at addView, so a parent is
   * required in that case.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_order_warehousing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; findViewById also checks the root
   * itself. The root must be a LinearLayout, or the final cast throws ClassCastException even
   * after every lookup succeeds. Each findViewById result is cast to the declared local type on
   * assignment, so a view of the wrong class throws at its own lookup.
   */
  @NonNull
  public static ActivityStockOrderWarehousingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block
    // with its id set, so the exception can name it.
    int id;
    missingId: {
      id = R.id.barrier_text;
      Barrier barrierText = rootView.findViewById(id);
      if (barrierText == null) {
        break missingId;
      }

      id = R.id.cl_pack;
      ConstraintLayout clPack = rootView.findViewById(id);
      if (clPack == null) {
        break missingId;
      }

      id = R.id.cl_unfold;
      ConstraintLayout clUnfold = rootView.findViewById(id);
      if (clUnfold == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.group_warehouse;
      Group groupWarehouse = rootView.findViewById(id);
      if (groupWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = rootView.findViewById(id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_other_payable;
      ScrollRecyclerView rvOtherPayable = rootView.findViewById(id);
      if (rvOtherPayable == null) {
        break missingId;
      }

      id = R.id.rv_product;
      ScrollRecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.space_padding;
      Space spacePadding = rootView.findViewById(id);
      if (spacePadding == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_all_kind_qty;
      TextView tvAllKindQty = rootView.findViewById(id);
      if (tvAllKindQty == null) {
        break missingId;
      }

      id = R.id.tv_all_kind_qty_title;
      TextView tvAllKindQtyTitle = rootView.findViewById(id);
      if (tvAllKindQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      TextView tvDebt = rootView.findViewById(id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = rootView.findViewById(id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_handler_person_text;
      TextView tvHandlerPersonText = rootView.findViewById(id);
      if (tvHandlerPersonText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_text;
      TextView tvOrderNumberText = rootView.findViewById(id);
      if (tvOrderNumberText == null) {
        break missingId;
      }

      id = R.id.tv_payable;
      TextView tvPayable = rootView.findViewById(id);
      if (tvPayable == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = rootView.findViewById(id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_print_number_text;
      TextView tvPrintNumberText = rootView.findViewById(id);
      if (tvPrintNumberText == null) {
        break missingId;
      }

      id = R.id.tv_quantity_unfold;
      TextView tvQuantityUnfold = rootView.findViewById(id);
      if (tvQuantityUnfold == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = com.jxccp.ui.R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = rootView.findViewById(id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = rootView.findViewById(id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_this_kind_qty;
      TextView tvThisKindQty = rootView.findViewById(id);
      if (tvThisKindQty == null) {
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

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = rootView.findViewById(id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name_text;
      TextView tvWarehouseNameText = rootView.findViewById(id);
      if (tvWarehouseNameText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_print;
      View viewPrint = rootView.findViewById(id);
      if (viewPrint == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share the
      // TextView type, so swapping two would still compile but would store the wrong widget in a
      // public field.
      return new ActivityStockOrderWarehousingBinding((LinearLayout) rootView, barrierText, clPack,
          clUnfold, classicsHeader, groupWarehouse, ivArrowTop, ivRemark, llBottom, llDiscount,
          llOption, refreshLayout, rlRemark, rvOtherPayable, rvProduct, spacePadding, topBar,
          tvAllKindQty, tvAllKindQtyTitle, tvDebt, tvDiscount, tvHandlerPerson,
          tvHandlerPersonText, tvOrderNumber, tvOrderNumberText, tvPayable, tvPrintNumber,
          tvPrintNumberText, tvQuantityUnfold, tvRemark, tvState, tvStateText, tvSupplierName,
          tvThisKindQty, tvTime, tvTimeText, tvWarehouseName, tvWarehouseNameText, viewLine,
          viewPrice, viewPrint);
    }
    // Reached only by a break, so id still holds the last id tried. Example: if tv_debt is absent,
    // every id before it was found, the lookups after it never run, and the message names tv_debt.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
