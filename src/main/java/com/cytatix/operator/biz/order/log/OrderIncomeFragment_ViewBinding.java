/*
 * Assigns OrderIncomeFragment's three view fields from a root view by id, using ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing. unbind clears the three fields and
 * works only once.
 */
package com.cytatix.operator.biz.order.log;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class OrderIncomeFragment_ViewBinding implements Unbinder {

  private OrderIncomeFragment target;

  @UiThread
  public OrderIncomeFragment_ViewBinding(OrderIncomeFragment target, View source) {
    this.target = target;

    target.rvOrderIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvOrderIncome'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderIncomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of running again.
    this.target = null;

    target.rvOrderIncome = null;
    target.tvNoData = null;
    target.rlData = null;
  }
}
