/*
 * Butter Knife binding for the receipt screen. Given the activity and its root view, it looks up
 * seven views and routes every click on them to the activity's single onViewClicked, which must
 * tell them apart by view id. No activity fields are assigned here; the view references are kept
 * only so unbind can detach the listeners. DebouncingOnClickListener debounces repeated clicks.
 * unbind may run only once, and a second call throws.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OrderReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OrderReceiptActivity target;

  private View rlRemarkView;

  private View llPayTypeNameView;

  private View tvOkView;

  private View llStoreView;

  private View llDiscountView;

  private View tvClearView;

  private View llPayTimeView;

  @UiThread
  public OrderReceiptActivity_ViewBinding(OrderReceiptActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id, and the quoted text names the method in
    // that error; the same pattern repeats for the six other views.
    rlRemarkView = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
    rlRemarkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llPayTypeNameView = Utils.findRequiredView(source, R.id.ll_pay_type_name, "method 'onViewClicked'");
    llPayTypeNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvOkView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llStoreView = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
    llStoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llDiscountView = Utils.findRequiredView(source, R.id.ll_discount, "method 'onViewClicked'");
    llDiscountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvClearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llPayTimeView = Utils.findRequiredView(source, R.id.ll_pay_time, "method 'onViewClicked'");
    llPayTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, each listener is removed so the views no longer hold the anonymous
    // listeners that reference the activity, and then the view references are dropped.
    this.target = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    llPayTypeNameView.setOnClickListener(null);
    llPayTypeNameView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    llPayTimeView.setOnClickListener(null);
    llPayTimeView = null;
  }
}
