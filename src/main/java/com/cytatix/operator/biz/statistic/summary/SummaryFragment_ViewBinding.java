/*
 * Binds SummaryFragment's view fields to views found by id in the inflated layout, and gives the
 * two warning rows click handlers that call onViewClicked. unbind later clears those fields and
 * removes the handlers, and it may be called only once.
 */
package com.cytatix.operator.biz.statistic.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SummaryFragment_ViewBinding implements Unbinder {
  private SummaryFragment target;

  /**
   * Both row views are kept so that unbind can remove the click listeners attached in the
   * constructor.
   */
  private View llWarningProductMore;

  private View llWarningProductLess;

  @UiThread
  public SummaryFragment_ViewBinding(SummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSaleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvSaleQuantity'", TextView.class);
    target.tvSaleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvSaleOrderCount'", TextView.class);
    target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
    target.tvInStockMoney = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_money, "field 'tvInStockMoney'", TextView.class);
    target.tvInStockQuantity = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_quantity, "field 'tvInStockQuantity'", TextView.class);
    target.tvInStockOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_order_count, "field 'tvInStockOrderCount'", TextView.class);
    target.tvWarningProductMore = Utils.findRequiredViewAsType(source, R.id.tv_warning_product_more, "field 'tvWarningProductMore'", TextView.class);
    target.tvWarningProductLess = Utils.findRequiredViewAsType(source, R.id.tv_warning_product_less, "field 'tvWarningProductLess'", TextView.class);
    target.saleProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'saleProfitLine'");
    target.llSaleProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llSaleProfit'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llStock = Utils.findRequiredViewAsType(source, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_warning_product_more, "method 'onViewClicked'");
    llWarningProductMore = view;
    // DebouncingOnClickListener ignores a click that comes right after another one. Both rows
    // forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warning_product_less, "method 'onViewClicked'");
    llWarningProductLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing the fragment's view fields and the row listeners drops references to the destroyed
   * view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    SummaryFragment target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is set to null before anything else, so a second call fails the check above and
    // throws IllegalStateException.
    this.target = null;

    target.topBar = null;
    target.commonTabLayout = null;
    target.tvSaleMoney = null;
    target.tvSaleQuantity = null;
    target.tvSaleOrderCount = null;
    target.tvSaleProfit = null;
    target.tvInStockMoney = null;
    target.tvInStockQuantity = null;
    target.tvInStockOrderCount = null;
    target.tvWarningProductMore = null;
    target.tvWarningProductLess = null;
    target.saleProfitLine = null;
    target.llSaleProfit = null;
    target.refreshLayout = null;
    target.llStock = null;

    llWarningProductMore.setOnClickListener(null);
    llWarningProductMore = null;
    llWarningProductLess.setOnClickListener(null);
    llWarningProductLess = null;
  }
}
