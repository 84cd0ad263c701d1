/*
 * Binds twelve clickable views of the offline order detail screen to the activity and later
 * releases them. The constructor looks up each view by resource id and gives it a debouncing
 * listener that forwards to the activity's single onViewClicked(View), so that method must tell
 * the views apart by their ids. Each view is kept in a field only so that unbind can detach its
 * listener. unbind may run once, after construction.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OfflineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private OfflineOrderDetailActivity target;

  private View viewEditAddress;

  private View viewRemark;

  private View viewMore;

  private View viewDelete;

  private View viewReturn;

  private View viewCopyOrder;

  private View viewPrint;

  private View viewEdit;

  private View viewReceive;

  private View viewCustomerInfo;

  private View viewRefund;

  private View viewShowMore;

  /**
   * Must run on the main thread. findRequiredView throws if an id is missing from source, and the
   * message names the handler method, so the layout has to contain all twelve views.
   */
  @UiThread
  public OfflineOrderDetailActivity_ViewBinding(final OfflineOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    viewEditAddress = view;
    // The listener captures the constructor's final target parameter, not the field, so nulling
    // the field alone would not release the activity; unbind removes each listener for that
    // reason. The debouncing base class ignores clicks that follow too soon after one it has
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order, "method 'onViewClicked'");
    viewCopyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive, "method 'onViewClicked'");
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_info, "method 'onViewClicked'");
    viewCustomerInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding. A new view added here also needs its own field and a matching release in
    // unbind, or its listener keeps the activity reachable.
    view = Utils.findRequiredView(source, R.id.ll_show_more, "method 'onViewClicked'");
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides this must still call it, so that the listeners are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of passing quietly, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous objects that hold the activity, so views that
    // outlive it do not keep it reachable. The order of these releases does not matter.
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewCopyOrder.setOnClickListener(null);
    viewCopyOrder = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
    viewCustomerInfo.setOnClickListener(null);
    viewCustomerInfo = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
  }
}
