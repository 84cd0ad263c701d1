/*
 * Binds the views of the fragment_stock_count layout. The inflate method builds the layout and
 * hands its top view to bind. The bind method looks up each required child by id. The private
 * constructor then keeps the root and a subset of those children as final public fields for the
 * fragment to use. Either entry point returns a fully populated binding or throws. A layout that
 * lacks any listed id fails with a NullPointerException naming that id, and nothing is mutable
 * once the object is built.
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

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmentStockCountBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout there, so the layout's outermost element
   * must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public view field is final and non-null once set, because bind calls the constructor only
   * after every lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout cbStateFilter;

  @NonNull
  public final RelativeLayout cbTimeFilter;

  @NonNull
  public final ConstraintLayout cbWarehouseFilter;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddStockCountOrder;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStateFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseFilter;

  /**
   * Takes every view bind found, in the same order as bind's lookups, but assigns only those that
   * have a matching field; the other arguments are accepted and not stored.
   */
  private FragmentStockCountBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout cbStateFilter, @NonNull RelativeLayout cbTimeFilter,
      @NonNull ConstraintLayout cbWarehouseFilter, @NonNull ClearableEditText cetSearch,
      @NonNull LinearLayout clFilter, @NonNull ClassicsHeader classicsHeader,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivFilter, @NonNull ImageView ivMenu,
      @NonNull ImageView ivSearch, @NonNull ImageView ivStateFilter,
      @NonNull ImageView ivTimeFilter, @NonNull LinearLayout llAddStockCountOrder,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTimeFilter,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvAddProductToShopping,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStateFilter,
      @NonNull TextView tvTitle, @NonNull TextView tvWarehouseFilter, @NonNull View viewStoreLine,
      @NonNull View viewTimeLine) {
    this.root = root;
    this.cbStateFilter = cbStateFilter;
    this.cbTimeFilter = cbTimeFilter;
    this.cbWarehouseFilter = cbWarehouseFilter;
    this.cetSearch = cetSearch;
    this.ivAdd = ivAdd;
    this.ivExitSearch = ivExitSearch;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.llAddStockCountOrder = llAddStockCountOrder;
    this.llSearch = llSearch;
    this.ptrLayout = ptrLayout;
    this.rvOrder = rvOrder;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStateFilter = tvStateFilter;
    this.tvTitle = tvTitle;
    this.tvWarehouseFilter = tvWarehouseFilter;
  }

  /**
   * Returns the same LinearLayout instance for the life of the binding, as the ViewBinding
   * contract expects.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Creates the layout and its binding in one step; when attachToParent is true, parent must be
   * non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_stock_count, parent, false);
    // Attaching by hand after inflation gives the same placement as inflating with attachToRoot
    // true while keeping root pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id is detected here, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated view tree and searches it with findViewById, so the ids may sit
   * anywhere under rootView, including on rootView itself.
   */
  @NonNull
  public static FragmentStockCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block ends either in the constructor return or, on the first null lookup, jumps
    // past it with id still holding the id that failed.
    missingId: {
      // Assigning id before each lookup is what lets the code after the block report the right
      // view; dropping any of these assignments would blame an earlier id.
      id = R.id.cb_state_filter;
      ConstraintLayout cbStateFilter = rootView.findViewById(id);
      if (cbStateFilter == null) {
        break missingId;
      }

      id = R.id.cb_time_filter;
      RelativeLayout cbTimeFilter = rootView.findViewById(id);
      if (cbTimeFilter == null) {
        break missingId;
      }

      id = R.id.cb_warehouse_filter;
      ConstraintLayout cbWarehouseFilter = rootView.findViewById(id);
      if (cbWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = rootView.findViewById(id);
      if (cetSearch == null) {
        break missingId;
      }

      // This view, and the others whose local variable never becomes a field, is still required:
      // its absence aborts binding like any exposed view.
      id = R.id.cl_filter;
      LinearLayout clFilter = rootView.findViewById(id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = rootView.findViewById(id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = rootView.findViewById(id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = rootView.findViewById(id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_state_filter;
      ImageView ivStateFilter = rootView.findViewById(id);
      if (ivStateFilter == null) {
        break missingId;
      }

      id = R.id.iv_time_filter;
      ImageView ivTimeFilter = rootView.findViewById(id);
      if (ivTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_add_stock_count_order;
      LinearLayout llAddStockCountOrder = rootView.findViewById(id);
      if (llAddStockCountOrder == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = rootView.findViewById(id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = rootView.findViewById(id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = rootView.findViewById(id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state_filter;
      TextView tvStateFilter = rootView.findViewById(id);
      if (tvStateFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_filter;
      TextView tvWarehouseFilter = rootView.findViewById(id);
      if (tvWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.view_store_line;
      View viewStoreLine = rootView.findViewById(id);
      if (viewStoreLine == null) {
        break missingId;
      }

      id = R.id.view_time_line;
      View viewTimeLine = rootView.findViewById(id);
      if (viewTimeLine == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the argument order must match the
      // constructor's parameter order exactly, as several share a type and would compile if
      // swapped.
      return new FragmentStockCountBinding((LinearLayout) rootView, cbStateFilter, cbTimeFilter,
          cbWarehouseFilter, cetSearch, clFilter, classicsHeader, commonTabLayout, ivAdd,
          ivExitSearch, ivFilter, ivMenu, ivSearch, ivStateFilter, ivTimeFilter,
          llAddStockCountOrder, llSearch, llTimeFilter, ptrLayout, rlTab, rvOrder,
          tvAddProductToShopping, tvEndTime, tvStartTime, tvStateFilter, tvTitle, tvWarehouseFilter,
          viewStoreLine, viewTimeLine);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the failure
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
