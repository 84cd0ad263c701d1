/*
 * Connects PortManagerActivity's bound fields to views found under a source view and routes taps
 * on the renew and buy-port texts to onViewClicked. The constructor performs every lookup at once.
 * unbind clears the fields and both click listeners, and it may be called only once.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PortManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the bindings as cleared.
   */
  private PortManagerActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewNeedRenew;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewBuyPort;

  @UiThread
  public PortManagerActivity_ViewBinding(final PortManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or has
    // another type, so every listed view must exist in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rvPort = Utils.findRequiredViewAsType(source, R.id.rv_port, "field 'rvPort'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    // Looked up once and then cast, because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_need_renew, "field 'tvNeedRenew' and method 'onViewClicked'");
    target.tvNeedRenew = Utils.castView(view, R.id.tv_need_renew, "field 'tvNeedRenew'", TextView.class);
    viewNeedRenew = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_port, "field 'tvBuyPort' and method 'onViewClicked'");
    target.tvBuyPort = Utils.castView(view, R.id.tv_buy_port, "field 'tvBuyPort'", TextView.class);
    viewBuyPort = view;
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
    PortManagerActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivEmpty = null;
    target.rvPort = null;
    target.topBar = null;
    target.tvNeedRenew = null;
    target.frameLayout = null;
    target.tvBuyPort = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    viewNeedRenew.setOnClickListener(null);
    viewNeedRenew = null;
    viewBuyPort.setOnClickListener(null);
    viewBuyPort = null;
  }
}
