/*
 * Connects OrderDetailActivity's clickable views to its single onViewClick handler. The
 * constructor finds ten required views in source, keeps each in a field and gives each a debounced
 * listener that forwards the clicked view. unbind later removes every listener and clears the
 * fields. The constructor must run on the UI thread before any click can reach the activity, and
 * unbind may run only once.
 */
package com.cytatix.operator.biz.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private OrderDetailActivity target;

  /**
   * Each view field is kept only so that unbind can remove its listener.
   */
  private View rlRemark;

  private View tvChangeCustomer;

  private View ivStore;

  private View ivWarehouse;

  private View ivWarehouseUp;

  private View llCustomerInfo;

  private View tvEditAddress;

  private View tvExpress;

  private View llShowMore;

  private View ivEye;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description text names the binding
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClick'");
    rlRemark = view;
    // The debounced listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // All ten views forward to this same handler, so onViewClick has to tell them apart by the
        // view it receives, for example by its id.
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_customer, "method 'onViewClick'");
    tvChangeCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "method 'onViewClick'");
    ivStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warehouse, "method 'onViewClick'");
    ivWarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warehouse_up, "method 'onViewClick'");
    ivWarehouseUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_info, "method 'onViewClick'");
    llCustomerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClick'");
    tvEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express, "method 'onViewClick'");
    tvExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_more, "method 'onViewClick'");
    llShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "method 'onViewClick'");
    ivEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClick(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the anonymous classes that hold target, and nulling the fields
    // releases the views.
    rlRemark.setOnClickListener(null);
    rlRemark = null;
    tvChangeCustomer.setOnClickListener(null);
    tvChangeCustomer = null;
    ivStore.setOnClickListener(null);
    ivStore = null;
    ivWarehouse.setOnClickListener(null);
    ivWarehouse = null;
    ivWarehouseUp.setOnClickListener(null);
    ivWarehouseUp = null;
    llCustomerInfo.setOnClickListener(null);
    llCustomerInfo = null;
    tvEditAddress.setOnClickListener(null);
    tvEditAddress = null;
    tvExpress.setOnClickListener(null);
    tvExpress = null;
    llShowMore.setOnClickListener(null);
    llShowMore = null;
    ivEye.setOnClickListener(null);
    ivEye = null;
  }
}
