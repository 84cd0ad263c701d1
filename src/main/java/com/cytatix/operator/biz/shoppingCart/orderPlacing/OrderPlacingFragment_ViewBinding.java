/*
 * Connects an OrderPlacingFragment to its layout: the constructor finds each required view under
 * source, stores it in the fragment's fields, and attaches debounced click listeners. All of those
 * listeners forward to the single target.onViewClicked(View), which receives the clicked view.
 * Views that carry a click handler are also kept in this object's own private fields, because
 * unbind() needs them to detach the listeners after it has nulled the fragment's fields. The
 * constructor must run before the fragment reads any bound field, and unbind() may succeed only
 * once.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.branovo.operator.R;

public class OrderPlacingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind() clears it, so null here means
   * the bindings are already gone.
   */
  private OrderPlacingFragment target;

  @UiThread
  public OrderPlacingFragment_ViewBinding(OrderPlacingFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is missing from
    // source or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails at bind time instead of leaving a null field.
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.ivPriceUnit = Utils.findRequiredViewAsType(source, R.id.iv_price_unit, "field 'ivPriceUnit'", ImageView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
    target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    target.ivQtyUnit = Utils.findRequiredViewAsType(source, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
    target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    // Scratch variable for views that need both a field and a click listener: each is found once,
    // cast for the fragment field, remembered privately for unbind(), then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_stock, "field 'llStock' and method 'onViewClicked'");
    target.llStock = Utils.castView(view, R.id.ll_stock, "field 'llStock'", LinearLayout.class);
    llStockView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // its re-enable has been posted, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same fragment method, so that method has
        // only the view itself to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    target.ivWarehouseDrop = Utils.findRequiredViewAsType(source, R.id.iv_warehouse_drop, "field 'ivWarehouseDrop'", ImageView.class);
    target.ivPriceTitle = Utils.findRequiredViewAsType(source, R.id.iv_price_title, "field 'ivPriceTitle'", ImageView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price_title, "field 'llPriceTitle' and method 'onViewClicked'");
    target.llPriceTitle = Utils.castView(view, R.id.ll_price_title, "field 'llPriceTitle'", LinearLayout.class);
    llPriceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQtyTotal = Utils.findRequiredViewAsType(source, R.id.tv_qty_total, "field 'tvQtyTotal'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuxQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_title, "field 'tvAuxQtyTitle'", TextView.class);
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
    target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
    target.rlAuxQty = Utils.findRequiredViewAsType(source, R.id.rl_aux_qty, "field 'rlAuxQty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_batch, "field 'ivBatch' and method 'onViewClicked'");
    target.ivBatch = Utils.castView(view, R.id.iv_batch, "field 'ivBatch'", ImageView.class);
    ivBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch, "field 'tvBatch' and method 'onViewClicked'");
    target.tvBatch = Utils.castView(view, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    tvBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    // lineSpec and lineGift are looked up without a type cast, so any kind of view with these ids
    // is accepted.
    target.lineSpec = Utils.findRequiredView(source, R.id.line_spec, "field 'lineSpec'");
    target.lineGift = Utils.findRequiredView(source, R.id.line_gift, "field 'lineGift'");
    target.tvSelectBatch = Utils.findRequiredViewAsType(source, R.id.tv_select_batch, "field 'tvSelectBatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_batch, "field 'llSelectBatch' and method 'onViewClicked'");
    target.llSelectBatch = Utils.castView(view, R.id.ll_select_batch, "field 'llSelectBatch'", LinearLayout.class);
    llSelectBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get a click handler but no fragment field, so the private field kept here
    // is the only reference unbind() has to them.
    view = Utils.findRequiredView(source, R.id.ll_price_unit, "method 'onViewClicked'");
    llPriceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qty_unit, "method 'onViewClicked'");
    llQtyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    llAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
    ivHistoryView = view;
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
    OrderPlacingFragment target = this.target;
    // A second unbind() fails here instead of doing nothing. target is nulled before the fields,
    // so the guard still trips even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy while the
    // fragment object itself can live on.
    target.tvPriceUnit = null;
    target.ivPriceUnit = null;
    target.etPrice = null;
    target.tvQtyUnit = null;
    target.ivQtyUnit = null;
    target.tvRemark = null;
    target.etQty = null;
    target.specView = null;
    target.llQty = null;
    target.tvPrice = null;
    target.tvTotalStock = null;
    target.llStock = null;
    target.ivWarehouseDrop = null;
    target.ivPriceTitle = null;
    target.etDiscount = null;
    target.rlDiscount = null;
    target.llPriceTitle = null;
    target.tvQtyTotal = null;
    target.rlPrice = null;
    target.etEmpty = null;
    target.cbGift = null;
    target.llGift = null;
    target.tvAuxQtyTitle = null;
    target.etAuxQty = null;
    target.tvAuxQtyUnit = null;
    target.rlAuxQty = null;
    target.ivBatch = null;
    target.tvBatch = null;
    target.llBatch = null;
    target.lineSpec = null;
    target.lineGift = null;
    target.tvSelectBatch = null;
    target.llSelectBatch = null;

    // Each listener is removed before its private reference is dropped. The anonymous listeners
    // capture the fragment, so a listener left attached would keep the fragment reachable from its
    // view.
    llStockView.setOnClickListener(null);
    llStockView = null;
    llPriceTitleView.setOnClickListener(null);
    llPriceTitleView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    ivBatchView.setOnClickListener(null);
    ivBatchView = null;
    tvBatchView.setOnClickListener(null);
    tvBatchView = null;
    llSelectBatchView.setOnClickListener(null);
    llSelectBatchView = null;
    llPriceUnitView.setOnClickListener(null);
    llPriceUnitView = null;
    llQtyUnitView.setOnClickListener(null);
    llQtyUnitView = null;
    llAddRemarkView.setOnClickListener(null);
    llAddRemarkView = null;
    ivHistoryView.setOnClickListener(null);
    ivHistoryView = null;
  }

  /**
   * Views with click listeners, kept only so that unbind() can detach those listeners.
   */
  private View llStockView;

  private View llPriceTitleView;

  private View llGiftView;

  private View ivBatchView;

  private View tvBatchView;

  private View llSelectBatchView;

  private View llPriceUnitView;

  private View llQtyUnitView;

  private View llAddRemarkView;

  private View ivHistoryView;
}
