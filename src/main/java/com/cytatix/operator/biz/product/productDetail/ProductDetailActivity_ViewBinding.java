/*
 * Connects the product detail screen's layout to a ProductDetailActivity using ButterKnife
 * helpers: the constructor finds each view by id under the given root, stores it in the activity's
 * fields, and sends clicks from four views to the activity's onViewClicked. unbind reverses this
 * by clearing those fields, detaching the listeners and dropping its own references. It may run
 * only once per binding.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener. The more icon has no field on the activity.
   */
  private View moreView;

  private View copyView;

  private View editView;

  private View shareView;

  /**
   * Every lookup here is required, so a layout without one of these ids throws during construction
   * rather than leaving a null field.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'actionBar'", SimpleActionBar.class);
    target.productDetailView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'productDetailView'", ProductDetailView.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    // The view is first found as a plain View and then cast. This lets one lookup serve both the
    // typed activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'llCopy' and method 'onViewClicked'");
    target.llCopy = Utils.castView(view, R.id.tv_copy, "field 'llCopy'", TextView.class);
    copyView = view;
    // The debouncing listener drops taps that come in quick succession. The copy, edit, share and
    // more views all share the single onViewClicked, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.tv_edit, "field 'llEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editLine = Utils.findRequiredView(source, R.id.edit_line, "field 'editLine'");
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Only a click handler is bound here. The activity has no field for this view, so moreView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreView = view;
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
    ProductDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.productDetailView = null;
    target.rlBottomMenu = null;
    target.llCopy = null;
    target.llEdit = null;
    target.tvShare = null;
    target.editLine = null;
    target.segmentTabLayout = null;
    target.appBarLayout = null;

    // Listeners are removed before the references are dropped. Otherwise these views would still
    // call into an activity that has already been released.
    copyView.setOnClickListener(null);
    copyView = null;
    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
