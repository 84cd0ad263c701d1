/*
 * Binds the fragment's views by resource id, wires two click targets to onViewClick, and releases
 * all of it in unbind. Construction belongs on the UI thread, with source as the inflated layout.
 * Each findRequired call throws if its id is missing or has the wrong type, naming the field or
 * method in the message. unbind clears every bound field and both listeners, and may run only
 * once.
 */
package com.cytatix.operator.biz.offline.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jxccp.ui.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfflineOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private OfflineOrderListFragment target;

  /**
   * Kept so unbind can detach the listener from tv_expand.
   */
  private View expandView;

  /**
   * Kept so unbind can detach the listener from iv_exit_search, which has no field on the
   * fragment.
   */
  private View exitSearchView;

  @UiThread
  public OfflineOrderListFragment_ViewBinding(OfflineOrderListFragment target, View source) {
    this.target = target;

    // action_bar resolves through the imported R class, while the other ids use the fully
    // qualified one.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.branovo.operator.R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // tv_expand is both a field and a click target. It is found as a plain View, cast for the
    // field, and kept for its listener.
    View view = Utils.findRequiredView(source, com.branovo.operator.R.id.tv_expand, "field 'tvExpand' and method 'onViewClick'");
    target.tvExpand = Utils.castView(view, com.branovo.operator.R.id.tv_expand, "field 'tvExpand'", TextView.class);
    expandView = view;
    // The debouncing listener forwards the click to the fragment's onViewClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // spaceView stays a plain View because the fragment only reads its width.
    target.spaceView = Utils.findRequiredView(source, com.branovo.operator.R.id.spaceView, "field 'spaceView'");
    // iv_exit_search has no field; only its click is bound.
    view = Utils.findRequiredView(source, com.branovo.operator.R.id.iv_exit_search, "method 'onViewClick'");
    exitSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderListFragment target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvDesc = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.llSearch = null;
    target.llEmpty = null;
    target.viewPager = null;
    target.rvOrder = null;
    target.slidingTabLayout = null;
    target.cetSearch = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.tvExpand = null;
    target.spaceView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    expandView.setOnClickListener(null);
    expandView = null;
    exitSearchView.setOnClickListener(null);
    exitSearchView = null;
  }
}
