/*
 * Binds the views of OrderPlacingActivity to its fields, in ButterKnife's generated style. The
 * constructor looks up each required view by id, casts it and assigns it to the activity. For
 * clickable views it also keeps its own reference and attaches a debouncing listener that forwards
 * to onViewClicked. unbind reverses all of this. The binder is single use: after unbind, target is
 * null and a second call throws.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.branovo.operator.R;

public class OrderPlacingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private OrderPlacingActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. Three of them (iv_more,
   * ll_cb_exclude_stock, iv_query) have no matching activity field.
   */
  private View ivDelView;

  private View tvSaveView;

  private View tvCopyView;

  private View tvEditView;

  private View tvShareView;

  private View ivMoreView;

  private View llCbExcludeStockView;

  private View ivQueryView;

  @UiThread
  public OrderPlacingActivity_ViewBinding(OrderPlacingActivity target, View source) {
    this.target = target;

    target.orderPlacingActionbar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'orderPlacingActionbar'", CommonTabActionBar.class);
    target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    View view;
    // Views that take clicks follow the same steps: find, cast into the field, remember it, then
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is released, so rapid taps do not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.tv_copy, "field 'llCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.tv_edit, "field 'llEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editLine is a plain View, so no cast is needed.
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    target.cbExcludeStock = Utils.findRequiredViewAsType(source, R.id.cb_exclude_stock, "field 'cbExcludeStock'", CheckBox.class);
    target.rlExcludeStock = Utils.findRequiredViewAsType(source, R.id.rl_exclude_stock, "field 'rlExcludeStock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'rlTab'", FrameLayout.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    // Bound for clicks only. The activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cb_exclude_stock, "method 'onViewClicked'");
    llCbExcludeStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query, "method 'onViewClicked'");
    ivQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fields and listeners are cleared so the activity holds no views after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderPlacingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPlacingActionbar = null;
    target.productDetailView = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvTotalMoney = null;
    target.ivDel = null;
    target.tvSave = null;
    target.appBarLayout = null;
    target.rlBottomMenu = null;
    target.llCopy = null;
    target.llEdit = null;
    target.editLine = null;
    target.cbExcludeStock = null;
    target.rlExcludeStock = null;
    target.tvShare = null;
    target.rlTab = null;
    target.segmentTabLayout = null;

    // Every view that received a listener in the constructor has it removed here.
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llCbExcludeStockView.setOnClickListener(null);
    llCbExcludeStockView = null;
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
  }
}
