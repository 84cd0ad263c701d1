/*
 * Connects the fragment's annotated view fields and click handler to the views under a root view,
 * and undoes that later. The constructor looks up each id in source, stores the view on the
 * target, and gives five views debouncing listeners that all forward to onViewClicked. It keeps
 * those five views so unbind can detach them. unbind may run only once; afterwards every bound
 * field on the target is null.
 */
package com.cytatix.operator.biz.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  private CustomerListFragment target;

  /**
   * These views carry click listeners and are kept only so unbind can remove them.
   */
  private View cancelChooseView;

  private View statisticsView;

  private View sortView;

  private View handlerPersonView;

  private View priceView;

  @UiThread
  public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if source has no view with that id or the view
    // has another type, so the layout and these fields must stay in step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    target.tvCurrentCustomer = Utils.findRequiredViewAsType(source, R.id.tv_current_customer, "field 'tvCurrentCustomer'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llCurrentCustomer = Utils.findRequiredViewAsType(source, R.id.ll_current_customer, "field 'llCurrentCustomer'", LinearLayout.class);
    View view;
    // tv_cancel_choose is both a field and a click source, so it is found once, cast to TextView
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_choose, "field 'tvCancelChoose' and method 'onViewClicked'");
    target.tvCancelChoose = Utils.castView(view, R.id.tv_cancel_choose, "field 'tvCancelChoose'", TextView.class);
    cancelChooseView = view;
    // The debouncing listener ignores a click that arrives right after one already handled, then
    // forwards to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
    target.ivHandlerPerson = Utils.findRequiredViewAsType(source, R.id.iv_handler_person, "field 'ivHandlerPerson'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_viewing_statistics, "field 'tvViewingStatistics' and method 'onViewClicked'");
    target.tvViewingStatistics = Utils.castView(view, R.id.tv_viewing_statistics, "field 'tvViewingStatistics'", TextView.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sort, ll_handler_person and ll_price are click sources only and get no field. ll_tourist
    // is not bound here; setCustomerData wires that header row itself.
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handler_person, "method 'onViewClicked'");
    handlerPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.refreshLayout = null;
    target.rvCustomer = null;
    target.llEmpty = null;
    target.ivEmptyImage = null;
    target.tvCurrentCustomer = null;
    target.tvTotal = null;
    target.llCurrentCustomer = null;
    target.tvCancelChoose = null;
    target.appBarLayout = null;
    target.ivSort = null;
    target.tvSort = null;
    target.llFilter = null;
    target.tvHandlerPerson = null;
    target.ivHandlerPerson = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.tvViewingStatistics = null;

    // Removing the listeners stops these views from calling back into the fragment.
    cancelChooseView.setOnClickListener(null);
    cancelChooseView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    handlerPersonView.setOnClickListener(null);
    handlerPersonView = null;
    priceView.setOnClickListener(null);
    priceView = null;
  }
}
