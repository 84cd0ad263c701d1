/*
 * Connects the activity_select_product layout to SelectProductActivity: the constructor finds each
 * view by id, stores it in the activity's field and sends clicks on the search box, the dim
 * background and the drop arrow to onViewClicked through debouncing listeners. unbind undoes this
 * by clearing the fields and removing those listeners.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class SelectProductActivity_ViewBinding implements Unbinder {
  private SelectProductActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners; the drop arrow
   * has no field in the activity.
   */
  private View etSearchView;

  private View bgView;

  private View ivDropView;

  @UiThread
  public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the layout lacks the id or the view has another type, so a
    // layout change must keep these ids.
    target.simpleActionbar = Utils.findRequiredViewAsType(source, R.id.simple_actionbar, "field 'simpleActionbar'", SimpleActionBar.class);
    target.rvCategoryFilter = Utils.findRequiredViewAsType(source, R.id.rv_category_filter, "field 'rvCategoryFilter'", RecyclerView.class);
    target.rvThreeLevelCategory = Utils.findRequiredViewAsType(source, R.id.rv_three_level_category, "field 'rvThreeLevelCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'searchEdit' and method 'onViewClicked'");
    target.searchEdit = Utils.castView(view, R.id.et_search, "field 'searchEdit'", ClearableEditText.class);
    etSearchView = view;
    // A debouncing listener drops a click that follows another one too quickly, so one tap opens
    // SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlThreeLevelCategory = Utils.findRequiredViewAsType(source, R.id.rl_three_level_category, "field 'rlThreeLevelCategory'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop, "method 'onViewClicked'");
    ivDropView = view;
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
    SelectProductActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleActionbar = null;
    target.rvCategoryFilter = null;
    target.rvThreeLevelCategory = null;
    target.searchEdit = null;
    target.rlThreeLevelCategory = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.bg = null;

    // Removing the listeners drops their references to the activity, which they hold through
    // target.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    ivDropView.setOnClickListener(null);
    ivDropView = null;
  }
}
