/*
 * Connects SaleParticularActivity's annotated fields to views of its inflated layout and later
 * clears them. The constructor looks up each id in source and stores the view in the matching
 * field. unbind nulls every field and drops the target, so calling it a second time fails.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SaleParticularActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null only between construction and unbind, and unbind uses it to detect a repeated
   * call.
   */
  private SaleParticularActivity target;

  @UiThread
  public SaleParticularActivity_ViewBinding(SaleParticularActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has the wrong class,
    // and the quoted field name appears in the message.
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSaleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvSaleQuantity'", TextView.class);
    target.tvSaleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvSaleOrderCount'", TextView.class);
    target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
    target.rvSaleParticular = Utils.findRequiredViewAsType(source, R.id.rv_sale_particular, "field 'rvSaleParticular'", RecyclerView.class);
    // saleProfitLine is declared as a plain View, so no class check is needed.
    target.saleProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'saleProfitLine'");
    target.llSaleProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llSaleProfit'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvSaleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleParticularActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleMoney = null;
    target.tvSaleQuantity = null;
    target.tvSaleOrderCount = null;
    target.tvSaleProfit = null;
    target.rvSaleParticular = null;
    target.saleProfitLine = null;
    target.llSaleProfit = null;
    target.tvNoData = null;
    target.tvSaleTitle = null;
  }
}
