/*
 * Connects the detail screen's view fields to views under a given root view. The constructor looks
 * up each id, checks the view's class and assigns it to the matching field on the screen, and
 * unbind reverses this once. The target reference is the only state it keeps: it is set on binding
 * and cleared on unbind.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class InStockParticularActivity_ViewBinding implements Unbinder {
  private InStockParticularActivity target;

  @UiThread
  public InStockParticularActivity_ViewBinding(InStockParticularActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view has another class, and the quoted
    // field name appears in the message. The profit line is fetched as a plain View because its
    // field is typed View.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvTitle'", TextView.class);
    target.tvInStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvInStockMoney'", TextView.class);
    target.tvInStockQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvInStockQuantity'", TextView.class);
    target.inStockQuantityTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity_title, "field 'inStockQuantityTitle'", TextView.class);
    target.tvInStockOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvInStockOrderCount'", TextView.class);
    target.inStockProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'inStockProfitLine'");
    target.llInStockProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llInStockProfit'", LinearLayout.class);
    target.rvInStockParticular = Utils.findRequiredViewAsType(source, R.id.rv_in_stock_particular, "field 'rvInStockParticular'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InStockParticularActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the view references held by the screen.
    target.tvTitle = null;
    target.tvInStockMoney = null;
    target.tvInStockQuantity = null;
    target.inStockQuantityTitle = null;
    target.tvInStockOrderCount = null;
    target.inStockProfitLine = null;
    target.llInStockProfit = null;
    target.rvInStockParticular = null;
    target.tvNoData = null;
  }
}
