/*
 * Binds the activity_in_stock_task layout to typed view references. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by id and passes them all to the
 * private constructor. A binding exists only if every looked-up view was found; otherwise bind
 * throws a NullPointerException naming the missing resource. Callers reach the top
 * ConstraintLayout through getRoot and individual widgets through the public final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public final class ActivityInStockTaskBinding implements ViewBinding {
  /**
   * Holds the same view object that bind received, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Each public field below is final and set once in the constructor from a view that bind found
   * non-null, so callers can read them without null checks.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwitchCompat scAll;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final BoldTextView tvInStock;

  @NonNull
  public final TextView tvLabelPrinter;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueStock;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many parameters share a type (ImageView, LinearLayout, TextView), so the argument order in
   * bind must match this list exactly; a swap would still compile but bind the wrong widget.
   */
  private ActivityInStockTaskBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivCloudPrint,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivLocalPrint,
      @NonNull ImageView ivRemark, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull ImageView ivSort, @NonNull ImageView ivTime, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCloudPrint,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llLocalPrint,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llWarehouse, @NonNull RecyclerView rvProduct,
      @NonNull SwitchCompat scAll, @NonNull BoldTextView tvCorpName,
      @NonNull TextView tvHandlerPerson, @NonNull BoldTextView tvInStock,
      @NonNull TextView tvLabelPrinter, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvProductNumber, @NonNull TextView tvRemark,
      @NonNull TextView tvResidueStock, @NonNull TextView tvSort, @NonNull TextView tvStock,
      @NonNull TextView tvTime, @NonNull TextView tvWarehouse) {
    this.root = root;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.ivTime = ivTime;
    this.llRemark = llRemark;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llWarehouse = llWarehouse;
    this.rvProduct = rvProduct;
    this.scAll = scAll;
    this.tvCorpName = tvCorpName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInStock = tvInStock;
    this.tvLabelPrinter = tvLabelPrinter;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductNumber = tvProductNumber;
    this.tvRemark = tvRemark;
    this.tvResidueStock = tvResidueStock;
    this.tvSort = tvSort;
    this.tvStock = tvStock;
    this.tvTime = tvTime;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Satisfies ViewBinding and returns the layout's top view rather than a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout root itself rather than parent;
    // a non-null parent still supplies layout params matching its type, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_in_stock_task, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order, and the first one not found stops the search.
   * For example, if only tv_stock is absent, every earlier lookup succeeds and the thrown message
   * carries the resource name of tv_stock.
   */
  @NonNull
  public static ActivityInStockTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block can end in only two ways. Either the constructor call at its end returns,
    // or a break jumps to the error path below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.actionBar;
      // findViewById searches rootView and its descendants. If a view with this id exists but has
      // another type, the cast throws ClassCastException before the null check can report it.
      SimpleActionBar actionBar = (SimpleActionBar) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = (ClearableEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cloud_print;
      ImageView ivCloudPrint = (ImageView) rootView.findViewById(id);
      if (ivCloudPrint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = (ImageView) rootView.findViewById(id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_local_print;
      ImageView ivLocalPrint = (ImageView) rootView.findViewById(id);
      if (ivLocalPrint == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = (ImageView) rootView.findViewById(id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = (ImageView) rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = (ImageView) rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = (ImageView) rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      // This id is read from an R class in another package, not the app's R. The result is kept as
      // a plain View, so a widget of any type under that id is accepted.
      id = com.jxccp.ui.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = (LinearLayout) rootView.findViewById(id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = (LinearLayout) rootView.findViewById(id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = (LinearLayout) rootView.findViewById(id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = (LinearLayout) rootView.findViewById(id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = (LinearLayout) rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = (LinearLayout) rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = (LinearLayout) rootView.findViewById(id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = (RecyclerView) rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sc_all;
      SwitchCompat scAll = (SwitchCompat) rootView.findViewById(id);
      if (scAll == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      BoldTextView tvCorpName = (BoldTextView) rootView.findViewById(id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = (TextView) rootView.findViewById(id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_in_stock;
      BoldTextView tvInStock = (BoldTextView) rootView.findViewById(id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_label_printer;
      TextView tvLabelPrinter = (TextView) rootView.findViewById(id);
      if (tvLabelPrinter == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = (TextView) rootView.findViewById(id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock;
      TextView tvResidueStock = (TextView) rootView.findViewById(id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = (TextView) rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = (TextView) rootView.findViewById(id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityInStockTaskBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          etSearch, ivCloudPrint, ivEmptyImage, ivLocalPrint, ivRemark, ivSearch, ivSearchBack,
          ivSort, ivTime, line, llBottom, llCloudPrint, llHandlerPerson, llLocalPrint,
          llOrderNumber, llRemark, llSearch, llSort, llWarehouse, rvProduct, scAll, tvCorpName,
          tvHandlerPerson, tvInStock, tvLabelPrinter, tvOrderNumber, tvProductNumber, tvRemark,
          tvResidueStock, tvSort, tvStock, tvTime, tvWarehouse);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
