/*
 * Connects the fragment's view fields and click handler to the inflated layout. The constructor
 * looks up each id and stores the view in the matching field, failing with an exception that names
 * the field if a view is missing or of another type. The date, pay-type and store containers get
 * debouncing click listeners that all call onViewClicked. Those three views are kept so that
 * unbind can detach them. unbind may run only once: it clears every field and listener, and it
 * throws if the bindings were already cleared.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeFlowFragment_ViewBinding implements Unbinder {
  private IncomeFlowFragment target;

  private View dateView;

  private View storeView;

  private View payTypeView;

  @UiThread
  public IncomeFlowFragment_ViewBinding(final IncomeFlowFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.tyPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tyPayType'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.rvIncomeFlow = Utils.findRequiredViewAsType(source, R.id.rv_income_flow, "field 'rvIncomeFlow'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", ImageView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_two_date, "field 'llDate'", LinearLayout.class);
    // ll_store is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The date and pay-type containers have no field; only their click listener and a reference
    // for unbind are kept.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "method 'onViewClicked'");
    payTypeView = view;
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
    IncomeFlowFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tyPayType = null;
    target.tvTotal = null;
    target.tvStore = null;
    target.rvIncomeFlow = null;
    target.ivEmpty = null;
    target.ivDate = null;
    target.ivPayType = null;
    target.ivStore = null;
    target.llFilter = null;
    target.llDate = null;
    target.llStore = null;
    target.refreshLayout = null;
    target.appBarLayout = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // handlers.
    storeView.setOnClickListener(null);
    storeView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
  }
}
