/*
 * Binds the views of a ProductFilterAdapter.BottomHolder from its item view. It wires the
 * recommend, more-stock and less-stock texts to the holder's onViewClicked through debouncing
 * click listeners. The constructor finds each view by id and fails at once if one is missing.
 * unbind clears the holder's fields and detaches the listeners, and it may run only once.
 */
package com.cytatix.operator.biz.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class ProductFilterAdapter$BottomHolder_ViewBinding implements Unbinder {
  private ProductFilterAdapter.BottomHolder target;

  /**
   * Clickable views are kept so unbind can detach their listeners after the holder's fields are
   * cleared.
   */
  private View recommendView;

  private View stockMoreView;

  private View stockLessView;

  @UiThread
  public ProductFilterAdapter$BottomHolder_ViewBinding(final ProductFilterAdapter.BottomHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in the message, so a layout
    // lacking any of these ids cannot build a BottomHolder.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    recommendView = view;
    // Quick repeated taps are debounced before reaching onViewClicked. All three texts share that
    // handler, which passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_more, "field 'tvStockMore' and method 'onViewClicked'");
    target.tvStockMore = Utils.castView(view, R.id.tv_stock_more, "field 'tvStockMore'", TextView.class);
    stockMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_less, "field 'tvStockLess' and method 'onViewClicked'");
    target.tvStockLess = Utils.castView(view, R.id.tv_stock_less, "field 'tvStockLess'", TextView.class);
    stockLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineStockMore = Utils.findRequiredView(source, R.id.line_stock_more, "field 'lineStockMore'");
    target.lineStockLess = Utils.findRequiredView(source, R.id.line_stock_less, "field 'lineStockLess'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFilterAdapter.BottomHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.tvRecommend = null;
    target.tvStockMore = null;
    target.tvStockLess = null;
    target.lineStockMore = null;
    target.lineStockLess = null;

    recommendView.setOnClickListener(null);
    recommendView = null;
    stockMoreView.setOnClickListener(null);
    stockMoreView = null;
    stockLessView.setOnClickListener(null);
    stockLessView = null;
  }
}
