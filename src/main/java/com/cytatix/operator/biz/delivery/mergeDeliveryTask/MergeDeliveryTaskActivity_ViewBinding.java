/*
 * Binds the activity's views with ButterKnife and sends four click targets to onViewClicked. The
 * constructor looks up each required view by id and stores it in the activity's fields. It keeps
 * references to the clickable views so that unbind can detach their listeners. Clicks go through
 * debouncing listeners, so rapid repeat taps are dropped. unbind clears every field and listener
 * once; calling it again throws.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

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

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MergeDeliveryTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private MergeDeliveryTaskActivity target;

  private View viewLlFilter;

  private View viewTvBatchDeliveryOrder;

  private View viewTvCompletePicking;

  private View viewTvPrint;

  @UiThread
  public MergeDeliveryTaskActivity_ViewBinding(final MergeDeliveryTaskActivity target, View source) {
    this.target = target;

    View view;
    target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // ll_filter is both a field and a click target, so it is looked up once and then cast to its
    // field type.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The three action buttons have no fields. Their views are kept only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onViewClicked'");
    viewTvPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_picking, "method 'onViewClicked'");
    viewTvCompletePicking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_delivery_order, "method 'onViewClicked'");
    viewTvBatchDeliveryOrder = view;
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
    MergeDeliveryTaskActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the view references the activity holds after the binding
    // ends.
    target.tvFilterTitle = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.ivDrop = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners ends the lambdas' hold on target, so later clicks cannot reach the
    // activity.
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewTvPrint.setOnClickListener(null);
    viewTvPrint = null;
    viewTvCompletePicking.setOnClickListener(null);
    viewTvCompletePicking = null;
    viewTvBatchDeliveryOrder.setOnClickListener(null);
    viewTvBatchDeliveryOrder = null;
  }
}
