/*
 * Binds the delivery order list fragment's views onto its fields and sends clicks on three filter
 * containers to the fragment's onViewClicked. The constructor looks up each view in the given
 * source view. It keeps the clickable views so unbind can detach their listeners later. unbind may
 * run only once per binding, because it clears target first and a second call throws.
 */
package com.cytatix.operator.biz.delivery.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private DeliveryOrderListFragment target;

  /**
   * Kept so unbind can remove the listener. Only the warehouse container is also stored on the
   * fragment; the date and state containers just get listeners.
   */
  private View rlFilterWarehouseView;
  private View rlFilterDateView;
  private View rlFilterStateView;

  /**
   * Each findRequired lookup throws if its id is absent from source, so the layout must contain
   * every id below. The quoted string names the field in that error.
   */
  @UiThread
  public DeliveryOrderListFragment_ViewBinding(final DeliveryOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    View view;
    // The warehouse container is both a field and a click target, so one lookup returns a plain
    // View that is then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_filter_warehouse, "field 'rlFilterWarehouse' and method 'onViewClicked'");
    target.rlFilterWarehouse = Utils.castView(view, R.id.rl_filter_warehouse, "field 'rlFilterWarehouse'", RelativeLayout.class);
    rlFilterWarehouseView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // a filter reaches onViewClicked once. All three filters share that handler, which tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_date, "method 'onViewClicked'");
    rlFilterDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter_state, "method 'onViewClicked'");
    rlFilterStateView = view;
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
    DeliveryOrderListFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to a fragment that
    // has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llFilter = null;
    target.tvSingle = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvWarehouse = null;
    target.tvState = null;
    target.rlFilterWarehouse = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener
    // captures through target.
    rlFilterWarehouseView.setOnClickListener(null);
    rlFilterWarehouseView = null;
    rlFilterDateView.setOnClickListener(null);
    rlFilterDateView = null;
    rlFilterStateView.setOnClickListener(null);
    rlFilterStateView = null;
  }
}
