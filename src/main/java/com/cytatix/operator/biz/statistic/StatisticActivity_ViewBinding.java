/*
 * Butter Knife view binding for StatisticActivity: the constructor finds each required view in
 * source by id, casts it and stores it in the activity's fields, and wires four views to the
 * activity's onViewClick through debouncing click listeners. The views that get listeners are also
 * kept here so unbind can detach them. unbind may run only once: it nulls the activity's view
 * fields and the kept views, and a second call throws IllegalStateException.
 */
package com.cytatix.operator.biz.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.branovo.operator.R;

public class StatisticActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private StatisticActivity target;

  /**
   * This and the next three views are kept only so unbind can remove their click listeners.
   */
  private View categoryClickView;

  private View cetSearchView;

  private View cancelSearchView;

  private View dateClickView;

  @UiThread
  public StatisticActivity_ViewBinding(final StatisticActivity activity, View source) {
    this.target = activity;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source, so each id here must exist in the layout.
    activity.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    activity.rgStatistics = Utils.findRequiredViewAsType(source, R.id.rg_statistics, "field 'rgStatistics'", RadioGroup.class);
    activity.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    activity.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Looked up once and used twice: cast into the llCategory field and given the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onViewClick'");
    activity.llCategory = Utils.castView(view, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    categoryClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps reach
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
    activity.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    activity.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    activity.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
    activity.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view1 = Utils.findRequiredView(source, R.id.cet_search, "field 'cetSearch' and method 'onViewClick'");
    activity.cetSearch = Utils.castView(view1, R.id.cet_search, "field 'cetSearch'", ClearableEditText.class);
    cetSearchView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClick'");
    activity.tvCancelSearch = Utils.castView(view2, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    cancelSearchView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
    // ll_date has no field in the activity and is bound only for its click; onViewClick receives
    // the clicked view to tell the four sources apart.
    View view3 = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClick'");
    dateClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StatisticActivity activity = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // views below.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    activity.drawerLayout = null;
    activity.rgStatistics = null;
    activity.commonTabLayout = null;
    activity.llSearch = null;
    activity.llCategory = null;
    activity.llRank = null;
    activity.tvCategoryName = null;
    activity.tvDate = null;
    activity.ivCategory = null;
    activity.ivDate = null;
    activity.llBottom = null;
    activity.cetSearch = null;
    activity.tvCancelSearch = null;

    // Listeners are removed before the references are dropped so the views stop holding listeners
    // that capture the activity.
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    cetSearchView.setOnClickListener(null);
    cetSearchView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
