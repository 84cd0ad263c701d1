/*
 * Connects the delivery list fragment to its layout: each bound fragment field gets the view with
 * the matching id, and eight clickable views send their clicks to the fragment's single
 * onViewClicked. Three of those views (ll_all_select, iv_search_back, tv_batch_delivery_order) are
 * bound for the click only and have no fragment field, so this object holds the only reference to
 * them. The constructor needs the inflated layout as source; unbind clears the fragment's fields
 * first, then each click listener, and throws if called twice.
 */
package com.cytatix.operator.biz.delivery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliveryListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a repeat call.
   */
  private DeliveryListFragment target;

  /**
   * Each View field here stores a clicked view so unbind can later remove its listener.
   */
  private View viewStoreFilter;

  private View viewSearchBack;

  private View viewTimeFilter;

  private View viewMergerPicking;

  private View viewTip;

  private View viewBatchDeliveryOrder;

  private View viewAllSelect;

  private View viewMergeDelivery;

  @UiThread
  public DeliveryListFragment_ViewBinding(final DeliveryListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // named type; the quoted string names the field in that message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'actionBar'", SimpleActionBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvStoreFilter = Utils.findRequiredViewAsType(source, R.id.tv_store_filter, "field 'tvStoreFilter'", TextView.class);
    // Clickable views are fetched as plain View, kept for unbind, cast for the field, then given a
    // listener; castView fails unless this view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cb_store_filter, "field 'cbStoreFilter' and method 'onViewClicked'");
    target.cbStoreFilter = Utils.castView(view, R.id.cb_store_filter, "field 'cbStoreFilter'", ConstraintLayout.class);
    viewStoreFilter = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending on the main thread, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click goes to the same method, which has to tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merger_picking, "field 'tvMergerPicking' and method 'onViewClicked'");
    target.tvMergerPicking = Utils.castView(view, R.id.tv_merger_picking, "field 'tvMergerPicking'", TextView.class);
    viewMergerPicking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merge_delivery, "field 'llMergeDelivery' and method 'onViewClicked'");
    target.llMergeDelivery = Utils.castView(view, R.id.ll_merge_delivery, "field 'llMergeDelivery'", LinearLayout.class);
    viewMergeDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMergeDelivery = Utils.findRequiredViewAsType(source, R.id.iv_merge_delivery, "field 'ivMergeDelivery'", ImageView.class);
    target.tvMergeDelivery = Utils.findRequiredViewAsType(source, R.id.tv_merge_delivery, "field 'tvMergeDelivery'", TextView.class);
    target.tvDeliveryCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_count_title, "field 'tvDeliveryCountTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onViewClicked'");
    target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    viewTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_time_filter, "field 'cbTimeFilter' and method 'onViewClicked'");
    target.cbTimeFilter = Utils.castView(view, R.id.cb_time_filter, "field 'cbTimeFilter'", ConstraintLayout.class);
    viewTimeFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.viewStoreLine = Utils.findRequiredView(source, R.id.view_store_line, "field 'viewStoreLine'");
    // Only the click is bound here; viewAllSelect is the sole reference kept to this view.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only binding as ll_all_select; viewSearchBack keeps the reference.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onViewClicked'");
    viewSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only as well; tv_batch_delivery_order has no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_batch_delivery_order, "method 'onViewClicked'");
    viewBatchDeliveryOrder = view;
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
    DeliveryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above rather
    // than running again.
    this.target = null;

    // Fields are nulled so the fragment holds no references to the unbound views.
    target.actionBar = null;
    target.etSearch = null;
    target.llSearch = null;
    target.rlTop = null;
    target.tvStoreFilter = null;
    target.cbStoreFilter = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.lineBottom = null;
    target.rlBottom = null;
    target.tvMergerPicking = null;
    target.llMergeDelivery = null;
    target.ivMergeDelivery = null;
    target.tvMergeDelivery = null;
    target.tvDeliveryCountTitle = null;
    target.appBarLayout = null;
    target.llTip = null;
    target.llEmpty = null;
    target.cbTimeFilter = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.viewStoreLine = null;

    // Listeners are removed through the saved views because the fragment fields are already null,
    // and three of these views never had a field.
    viewStoreFilter.setOnClickListener(null);
    viewStoreFilter = null;
    viewMergerPicking.setOnClickListener(null);
    viewMergerPicking = null;
    viewMergeDelivery.setOnClickListener(null);
    viewMergeDelivery = null;
    viewTip.setOnClickListener(null);
    viewTip = null;
    viewTimeFilter.setOnClickListener(null);
    viewTimeFilter = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
    viewBatchDeliveryOrder.setOnClickListener(null);
    viewBatchDeliveryOrder = null;
  }
}
