/*
 * Binds TransferShoppingCartFragment's views, click handlers, colors and strings from an inflated
 * view, following the Butter Knife Unbinder pattern. The constructor looks up each required view,
 * stores it on the fragment, and gives each of the ten clickable ids a debounced listener that
 * forwards to onViewClicked. Each clickable view is also kept in a field so unbind can detach its
 * listener later. unbind works once: it clears the fragment's view fields and removes every
 * listener, and a second call throws IllegalStateException. The colors and strings are resolved
 * once from the source view's context at bind time.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.jxccp.ui.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransferShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is what marks the bindings as already cleared.
   */
  private TransferShoppingCartFragment target;

  /**
   * These references exist only so unbind can remove the click listeners; none of them is read
   * anywhere else.
   */
  private View viewOut;
  private View viewIn;
  private View viewSort;
  private View viewIvIn;
  private View viewIvOut;
  private View viewAddButton;
  private View viewNext;
  private View viewIvSort;
  private View viewSearch;
  private View viewCancelOrder;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of the wrong
   * type fails the whole bind instead of leaving a field null.
   */
  @UiThread public TransferShoppingCartFragment_ViewBinding(TransferShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.groupBottom = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_bottom, "field 'groupBottom'", Group.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Looked up as a plain View first, because the same view both fills a typed field and takes a
    // click listener.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
    target.tvOut = Utils.castView(view, com.branovo.operator.R.id.tv_out, "field 'tvOut'", TextView.class);
    viewOut = view;
    // The debounced listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, com.branovo.operator.R.id.tv_in, "field 'tvIn'", TextView.class);
    viewIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvItemTotal = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_item_total, "field 'tvItemTotal'", TextView.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, com.branovo.operator.R.id.tv_sort, "field 'tvSort'", TextView.class);
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupSort = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.group_sort, "field 'groupSort'", Group.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_product, "field 'tvProduct'", TextView.class);
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_in, "field 'ivIn' and method 'onViewClicked'");
    target.ivIn = Utils.castView(view, com.branovo.operator.R.id.iv_in, "field 'ivIn'", ImageView.class);
    viewIvIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, com.branovo.operator.R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, com.branovo.operator.R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContent = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
    target.tvAddProductToShopping = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_add_product_to_shopping, "field 'tvAddProductToShopping'", TextView.class);
    target.llOrderState = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    // btn_next, iv_sort, iv_search and tv_cancel_order have no field on the fragment, only a click
    // binding.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.btn_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_sort, "method 'onViewClicked'");
    viewIvSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_cancel_order, "method 'onViewClicked'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors and strings are copied into plain fields once, so later reads on the fragment do not
    // touch resources.
    target.black = ContextCompat.getColor(context, com.branovo.operator.R.color.black);
    target.gray = ContextCompat.getColor(context, com.branovo.operator.R.color.color_A3A3A3);
    target.selectInWarehouse = res.getString(com.branovo.operator.R.string.select_in_warehouse);
    target.selectOutWarehouse = res.getString(com.branovo.operator.R.string.select_out_warehouse);
  }

  @Override @CallSuper public void unbind() {
    TransferShoppingCartFragment target = this.target;
    // Clearing target first means any later call fails here instead of running twice on null
    // fields.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.actionBar = null;
    target.groupBottom = null;
    target.tvTotal = null;
    target.tvOut = null;
    target.tvIn = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.appBarLayout = null;
    target.tvItemTotal = null;
    target.tvSort = null;
    target.groupSort = null;
    target.tvProduct = null;
    target.ivIn = null;
    target.ivOut = null;
    target.llAdd = null;
    target.clContent = null;
    target.tvAddProductToShopping = null;
    target.llOrderState = null;

    // Each listener is an anonymous class that captures the fragment, so removing it lets the
    // views drop their hold on the fragment.
    viewOut.setOnClickListener(null);
    viewOut = null;
    viewIn.setOnClickListener(null);
    viewIn = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewIvIn.setOnClickListener(null);
    viewIvIn = null;
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewIvSort.setOnClickListener(null);
    viewIvSort = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
