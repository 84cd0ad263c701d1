/*
 * Butter Knife binding for the order detail screen. It binds the line list and both save buttons,
 * and sends taps on tv_sure and tv_save to onViewClicked through debouncing listeners. The header
 * views are not bound here, because the activity inflates them itself in createHeaderView. unbind
 * clears the fields and listeners, and it throws if called a second time.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class DeliDeliveryOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as its guard against a second call.
   */
  private DeliDeliveryOrderDetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field is cleared.
   */
  private View tvSureView;

  private View tvSaveView;

  @UiThread
  public DeliDeliveryOrderDetailActivity_ViewBinding(final DeliDeliveryOrderDetailActivity target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws when list_view is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    this.tvSureView = view;
    // The debouncing listener drops fast repeat taps, which keeps a double tap from opening the
    // save flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    this.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliDeliveryOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.tvSure = null;
    target.tvSave = null;
    // Removing the listeners drops the anonymous listeners and the activity reference they hold.
    this.tvSureView.setOnClickListener(null);
    this.tvSureView = null;
    this.tvSaveView.setOnClickListener(null);
    this.tvSaveView = null;
  }
}
