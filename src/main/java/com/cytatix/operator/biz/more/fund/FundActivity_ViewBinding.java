/*
 * Wires FundActivity's fields and click handlers to the views in its layout. The constructor looks
 * up each required view by id into the activity's fields. It sets debouncing click listeners on
 * iv_menu, iv_more and iv_exit_search, and all three call onViewClick. unbind reverses this
 * exactly once.
 */
package com.cytatix.operator.biz.more.fund;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;

/**
 * Keeps the three clickable views so unbind() can detach their listeners.
 */
public class FundActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run.
   */
  private FundActivity target;

  private View ivMenuView;

  private View ivMoreView;

  private View ivExitSearchView;

  /**
   * Must run on the UI thread. Each findRequired call throws if its id is missing from source,
   * naming the field or method in the message.
   */
  @UiThread
  public FundActivity_ViewBinding(final FundActivity target, View source) {
    this.target = target;

    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.flFund = Utils.findRequiredViewAsType(source, R.id.fl_fund, "field 'flFund'", FrameLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClick'");
    ivMenuView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a rapid double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onViewClick'");
    ivExitSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is nulled here before anything else. Afterwards the
    // activity's view fields are null and the three listeners are removed, so no click reaches the
    // activity.
    FundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.cetSearch = null;
    target.commonTabLayout = null;
    target.flFund = null;
    target.flTop = null;
    target.rlTab = null;
    target.tvTitle = null;

    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivExitSearchView.setOnClickListener(null);
    ivExitSearchView = null;
  }
}
