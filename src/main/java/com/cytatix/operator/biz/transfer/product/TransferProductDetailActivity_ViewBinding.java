/*
 * Binds the activity's header, pager, keyboard and bottom bar views by id and sends clicks on
 * delete and save to the activity's onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type makes the constructor throw. unbind clears the fields and removes both click
 * listeners, and a second unbind throws.
 */
package com.cytatix.operator.biz.transfer.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.KPKeyboardView;
import com.branovo.operator.R;

public class TransferProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the check at the start of unbind relies on.
   */
  private TransferProductDetailActivity target;

  /**
   * Kept separately so that unbind can detach the delete and save listeners after the activity's
   * fields have been nulled.
   */
  private View delView;

  private View saveView;

  @UiThread
  public TransferProductDetailActivity_ViewBinding(final TransferProductDetailActivity target,
      View source) {
    this.target = target;

    target.orderPlacingActionbar = Utils.findRequiredViewAsType(source, R.id.order_placing_actionbar, "field 'orderPlacingActionbar'", SimpleActionBar.class);
    target.pdView = Utils.findRequiredViewAsType(source, R.id.pd_view, "field 'pdView'", ProductDetailView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.clBody = Utils.findRequiredViewAsType(source, R.id.cl_body, "field 'clBody'", CoordinatorLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KPKeyboardView.class);
    // keyboardBottomLine is a plain View, so it uses the untyped lookup with no cast.
    target.keyboardBottomLine = Utils.findRequiredView(source, R.id.keyboard_bottom_line, "field 'keyboardBottomLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delView = view;
    // Delete and save share one handler, which tells them apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPlacingActionbar = null;
    target.pdView = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.clBody = null;
    target.keyboardView = null;
    target.keyboardBottomLine = null;
    target.tvDel = null;
    target.tvSave = null;
    target.llBottom = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    delView.setOnClickListener(null);
    delView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
