/*
 * Wires one fast-order row: it looks up the row's text, amount and swipe-menu views by id into the
 * holder's fields, and sends clicks on the delete button, the stock-in button, the row root and
 * the wait-for-stock-in button to the holder's onViewClicked. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops a click that comes too soon after another. The four
 * clickable views are kept in fields so unbind can remove their listeners later. A missing id
 * throws in the constructor, and a second unbind throws as well.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class FastOrderAdapter$FastStockAdapterHolder_ViewBinding implements Unbinder {
  private FastOrderAdapter.FastStockAdapterHolder target;

  private View tvDelView;

  private View tvFastStockView;

  private View rootView;

  private View tvWaitFastStockView;

  @UiThread
  public FastOrderAdapter$FastStockAdapterHolder_ViewBinding(final FastOrderAdapter.FastStockAdapterHolder target,
      View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumberAndHandler = Utils.findRequiredViewAsType(source, R.id.tv_order_number_and_handler, "field 'tvOrderNumberAndHandler'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvTotalQty'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", NumberTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // view is reused for each clickable lookup; castView checks the type before the field is
    // assigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_stock, "field 'tvFastStock' and method 'onViewClicked'");
    target.tvFastStock = Utils.castView(view, R.id.tv_fast_stock, "field 'tvFastStock'", TextView.class);
    tvFastStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    // The row root and the wait-for-stock-in button are only click sources; the holder has no
    // field for either of them.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_fast_stock, "method 'onViewClicked'");
    tvWaitFastStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastOrderAdapter.FastStockAdapterHolder target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderNumberAndHandler = null;
    target.tvCustomerName = null;
    target.tvShop = null;
    target.tvTotalQty = null;
    target.tvTotalAmount = null;
    target.tvRemark = null;
    target.tvDel = null;
    target.tvFastStock = null;
    target.tvOrderType = null;
    target.swipeLayout = null;

    // Listeners are removed so the views stop calling into the holder after unbinding.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvFastStockView.setOnClickListener(null);
    tvFastStockView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    tvWaitFastStockView.setOnClickListener(null);
    tvWaitFastStockView = null;
  }
}
