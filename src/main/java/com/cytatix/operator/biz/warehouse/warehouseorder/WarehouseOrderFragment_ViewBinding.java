/*
 * Connects WarehouseOrderFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout, following the Butter Knife binding pattern. The constructor looks up each
 * required view by id. A missing view, or one of the wrong type, fails right there instead of
 * later. Taps on three icons reach onViewClicked through debouncing listeners. unbind undoes all
 * of this exactly once; calling it a second time throws.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.view.View;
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
import com.cytatix.operator.widget.CustomScrollViewPager;
import com.branovo.operator.R;

public class WarehouseOrderFragment_ViewBinding implements Unbinder {

  /**
   * The bound fragment. A null value marks the bindings as already cleared.
   */
  private WarehouseOrderFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewIvMenu;

  private View viewIvSearch;

  private View viewIvExitSearch;

  @UiThread
  public WarehouseOrderFragment_ViewBinding(final WarehouseOrderFragment target, View source) {
    this.target = target;

    View view;
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.cetSearch = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onViewClicked'");
    viewIvMenu = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked does not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_search, "method 'onViewClicked'");
    viewIvExitSearch = view;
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
    WarehouseOrderFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.commonTabLayout = null;
    target.rlTab = null;
    target.llSearch = null;
    target.cetSearch = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvExitSearch.setOnClickListener(null);
    viewIvExitSearch = null;
  }
}
