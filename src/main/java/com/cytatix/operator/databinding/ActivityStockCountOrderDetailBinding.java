/*
 * Holds typed references to the views of the stock count order detail layout, rooted at a
 * RelativeLayout. The two inflate methods inflate R.layout.activity_stock_count_order_detail,
 * optionally add the result to a parent, and then hand the root to bind. bind looks up each
 * required view by id. It stops at the first missing one with a NullPointerException naming it;
 * otherwise it passes all found views to the private constructor. The constructor keeps 27 of the
 * 45 looked-up views in public final fields, while getRoot returns the root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityStockCountOrderDetailBinding implements ViewBinding {
  /**
   * Top view handed to bind and cast there to RelativeLayout; getRoot returns it unchanged, and it
   * is the same view that inflate may add to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivItemSort;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * bind assigns the view found under R.id.ll_item_filter to this ConstraintLayout type, so a view
   * of any other class under that id fails with ClassCastException inside bind instead of
   * producing a binding.
   */
  @NonNull
  public final ConstraintLayout llItemFilter;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final ConstraintLayout lyBottomCount;

  @NonNull
  public final ConstraintLayout lyMiddleCount;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountProfit;

  @NonNull
  public final TextView tvCountQty;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final TextView tvHaveCount;

  @NonNull
  public final TextView tvItemFilter;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProfitCountQty;

  @NonNull
  public final TextView tvProfitHaveCount;

  @NonNull
  public final TextView tvQtyProfit;

  @NonNull
  public final TextView tvQtyProfitProfit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * placeholderView and statisticsLineView are held as plain View, so bind accepts any view class
   * under R.id.v_placeholder and R.id.v_statics_line.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final View statisticsLineView;

  /**
   * Private and called only from bind, so each instance is built from views that were all found.
   * It accepts every view bind looks up but copies only those with a matching field; the rest,
   * such as appBarLayout, topBar or tvCount, must still exist in the layout for bind to succeed,
   * yet are not reachable from the binding.
   */
  private ActivityStockCountOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClassicsHeader classicsHeader,
      @NonNull ImageView ivAdd, @NonNull ImageView ivItemFilter, @NonNull ImageView ivItemSort,
      @NonNull ImageView ivScan, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llHandlerName, @NonNull ConstraintLayout llItemFilter,
      @NonNull RelativeLayout llItemList, @NonNull LinearLayout llOrderNo,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llWarehouse,
      @NonNull ConstraintLayout lyBottomCount, @NonNull ConstraintLayout lyMiddleCount,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView rvProduct,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvCountProfit, @NonNull TextView tvCountQty, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvHandlerName,
      @NonNull TextView tvHandlerNameTitle, @NonNull TextView tvHaveCount,
      @NonNull TextView tvItemFilter, @NonNull TextView tvItemList, @NonNull TextView tvOrderNo,
      @NonNull TextView tvProfitCount, @NonNull TextView tvProfitCountQty,
      @NonNull TextView tvProfitHaveCount, @NonNull TextView tvProfitQty, @NonNull TextView tvQty,
      @NonNull TextView tvQtyProfit, @NonNull TextView tvQtyProfitProfit, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvUpdate, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehouseTitle, @NonNull View placeholderView,
      @NonNull View statisticsLineView) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivItemSort = ivItemSort;
    this.ivScan = ivScan;
    this.llBottom = llBottom;
    this.llItemFilter = llItemFilter;
    this.llRemark = llRemark;
    this.lyBottomCount = lyBottomCount;
    this.lyMiddleCount = lyMiddleCount;
    this.ptrLayout = ptrLayout;
    this.rvProduct = rvProduct;
    this.tvConfirm = tvConfirm;
    this.tvCountProfit = tvCountProfit;
    this.tvCountQty = tvCountQty;
    this.tvDate = tvDate;
    this.tvHandlerName = tvHandlerName;
    this.tvHaveCount = tvHaveCount;
    this.tvItemFilter = tvItemFilter;
    this.tvOrderNo = tvOrderNo;
    this.tvProfitCountQty = tvProfitCountQty;
    this.tvProfitHaveCount = tvProfitHaveCount;
    this.tvQtyProfit = tvQtyProfit;
    this.tvQtyProfitProfit = tvQtyProfitProfit;
    this.tvRemark = tvRemark;
    this.tvUpdate = tvUpdate;
    this.tvWarehouse = tvWarehouse;
    this.placeholderView = placeholderView;
    this.statisticsLineView = statisticsLineView;
  }

  /**
   * Returns the RelativeLayout bind received; for a binding made by inflate this is the freshly
   * inflated top view, attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot in a view tree itself.
   */
  @NonNull
  public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the
   * parent.addView call throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent generate layout params for
    // the root, while returning the root itself rather than the parent, which is what bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_stock_count_order_detail, parent, false);
    // The view is added before bind runs, so if a required view is missing the exception is thrown
    // after the root has already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate, but that view must itself be a RelativeLayout
   * and contain all 45 ids below. A missing id throws NullPointerException, while a wrong root
   * type throws ClassCastException at the final cast, which is checked only after every lookup
   * succeeds.
   */
  @NonNull
  public static ActivityStockCountOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets one error path serve all 45 lookups: any break jumps past the return
    // to the error code, and id then still holds the id of the lookup that failed.
    missingId: {
      // The order of lookups decides which view is reported when several are missing: if both
      // iv_add and tv_confirm are absent, the block breaks at iv_add, the third lookup, and
      // tv_confirm is never checked.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_item_filter;
      ImageView ivItemFilter = rootView.findViewById(id);
      if (ivItemFilter == null) {
        break missingId;
      }

      id = R.id.iv_item_sort;
      ImageView ivItemSort = rootView.findViewById(id);
      if (ivItemSort == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_handler_name;
      LinearLayout llHandlerName = rootView.findViewById(id);
      if (llHandlerName == null) {
        break missingId;
      }

      id = R.id.ll_item_filter;
      ConstraintLayout llItemFilter = rootView.findViewById(id);
      if (llItemFilter == null) {
        break missingId;
      }

      id = R.id.ll_item_list;
      RelativeLayout llItemList = rootView.findViewById(id);
      if (llItemList == null) {
        break missingId;
      }

      id = R.id.ll_order_no;
      LinearLayout llOrderNo = rootView.findViewById(id);
      if (llOrderNo == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = rootView.findViewById(id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ly_bottom_count;
      ConstraintLayout lyBottomCount = rootView.findViewById(id);
      if (lyBottomCount == null) {
        break missingId;
      }

      id = R.id.ly_middle_count;
      ConstraintLayout lyMiddleCount = rootView.findViewById(id);
      if (lyMiddleCount == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_profit;
      TextView tvCountProfit = rootView.findViewById(id);
      if (tvCountProfit == null) {
        break missingId;
      }

      id = R.id.tv_count_qty;
      TextView tvCountQty = rootView.findViewById(id);
      if (tvCountQty == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_handler_name;
      TextView tvHandlerName = rootView.findViewById(id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tv_handler_name_title;
      TextView tvHandlerNameTitle = rootView.findViewById(id);
      if (tvHandlerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_have_count;
      TextView tvHaveCount = rootView.findViewById(id);
      if (tvHaveCount == null) {
        break missingId;
      }

      id = R.id.tv_item_filter;
      TextView tvItemFilter = rootView.findViewById(id);
      if (tvItemFilter == null) {
        break missingId;
      }

      id = R.id.tv_item_list;
      TextView tvItemList = rootView.findViewById(id);
      if (tvItemList == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_profit_count;
      TextView tvProfitCount = rootView.findViewById(id);
      if (tvProfitCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_count_qty;
      TextView tvProfitCountQty = rootView.findViewById(id);
      if (tvProfitCountQty == null) {
        break missingId;
      }

      id = R.id.tv_profit_have_count;
      TextView tvProfitHaveCount = rootView.findViewById(id);
      if (tvProfitHaveCount == null) {
        break missingId;
      }

      id = R.id.tv_profit_qty;
      TextView tvProfitQty = rootView.findViewById(id);
      if (tvProfitQty == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit;
      TextView tvQtyProfit = rootView.findViewById(id);
      if (tvQtyProfit == null) {
        break missingId;
      }

      id = R.id.tv_qty_profit_profit;
      TextView tvQtyProfitProfit = rootView.findViewById(id);
      if (tvQtyProfitProfit == null) {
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

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_title;
      TextView tvWarehouseTitle = rootView.findViewById(id);
      if (tvWarehouseTitle == null) {
        break missingId;
      }

      id = R.id.v_placeholder;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.v_statics_line;
      View statisticsLineView = rootView.findViewById(id);
      if (statisticsLineView == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned non-null; the RelativeLayout cast happens only
      // here, so a root of another type throws ClassCastException rather than the missing-view
      // error.
      return new ActivityStockCountOrderDetailBinding((RelativeLayout) rootView, appBarLayout,
          classicsHeader, ivAdd, ivItemFilter, ivItemSort, ivScan, llBottom, llDate, llHandlerName,
          llItemFilter, llItemList, llOrderNo, llRemark, llWarehouse, lyBottomCount, lyMiddleCount,
          ptrLayout, rvProduct, topBar, tvConfirm, tvCount, tvCountProfit, tvCountQty, tvDate,
          tvDateTitle, tvHandlerName, tvHandlerNameTitle, tvHaveCount, tvItemFilter, tvItemList,
          tvOrderNo, tvProfitCount, tvProfitCountQty, tvProfitHaveCount, tvProfitQty, tvQty,
          tvQtyProfit, tvQtyProfitProfit, tvRemark, tvRemarkTitle, tvUpdate, tvWarehouse,
          tvWarehouseTitle, placeholderView, statisticsLineView);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message names the view, for example ending in id/iv_add.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull contract of the fields; no partial
    // binding exists afterwards, since the constructor never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
