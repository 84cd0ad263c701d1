/*
 * Butter Knife binding for the order-placing fragment's form. The constructor finds each price,
 * quantity, auxiliary-quantity, discount, gift, remark and spec view by id under the given root
 * and stores it in the fragment, throwing if any view is missing or has the wrong type. Six views
 * also get debounced click listeners that forward to onViewClicked. The price-title and gift rows
 * are also stored as fragment fields, while the price-unit, quantity-unit, add-remark and history
 * views are held only here, so their listeners can be removed. unbind nulls every field and
 * listener and may run only once.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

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

public class OfflineOrderPlacingFragment_ViewBinding implements Unbinder {
  private OfflineOrderPlacingFragment target;

  /**
   * The six click views are held here so unbind can detach their listeners.
   */
  private View llPriceTitleClickView;

  private View llGiftClickView;

  private View llPriceUnitClickView;

  private View llQtyUnitClickView;

  private View ivHistoryClickView;

  private View llAddRemarkClickView;

  @UiThread
  public OfflineOrderPlacingFragment_ViewBinding(final OfflineOrderPlacingFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is absent or of
    // the wrong type.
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
    target.ivPriceTitle = Utils.findRequiredViewAsType(source, R.id.iv_price_title, "field 'ivPriceTitle'", ImageView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
    target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
    // Fetched as a plain View first, so the same lookup serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_price_title, "field 'llPriceTitle' and method 'onViewClicked'");
    target.llPriceTitle = Utils.castView(view, R.id.ll_price_title, "field 'llPriceTitle'", LinearLayout.class);
    llPriceTitleClickView = view;
    // Each listener forwards the clicked view, so onViewClicked tells the six sources apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvQtyTotal = Utils.findRequiredViewAsType(source, R.id.tv_qty_total, "field 'tvQtyTotal'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    // lineGift is stored as a plain View, so no type cast is checked for it.
    target.lineGift = Utils.findRequiredView(source, R.id.line_gift, "field 'lineGift'");
    target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'llGift' and method 'onViewClicked'");
    target.llGift = Utils.castView(view, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    llGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAuxQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_title, "field 'tvAuxQtyTitle'", TextView.class);
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
    target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
    target.rlAuxQty = Utils.findRequiredViewAsType(source, R.id.rl_aux_qty, "field 'rlAuxQty'", RelativeLayout.class);
    // This view has no fragment field: the message names only the method, and the view is kept
    // only in llPriceUnitClickView.
    view = Utils.findRequiredView(source, R.id.ll_price_unit, "method 'onViewClicked'");
    llPriceUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qty_unit, "method 'onViewClicked'");
    llQtyUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "method 'onViewClicked'");
    llAddRemarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // As with the other listener-only views, the fragment has no field that reaches the history
    // icon.
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onViewClicked'");
    ivHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineOrderPlacingFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the bound views.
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
    target.ivPriceTitle = null;
    target.etDiscount = null;
    target.rlDiscount = null;
    target.llPriceTitle = null;
    target.tvQtyTotal = null;
    target.rlPrice = null;
    target.etEmpty = null;
    target.lineGift = null;
    target.cbGift = null;
    target.llGift = null;
    target.tvAuxQtyTitle = null;
    target.etAuxQty = null;
    target.tvAuxQtyUnit = null;
    target.rlAuxQty = null;

    // Detaching the listeners removes each view's reference back to the fragment.
    llPriceTitleClickView.setOnClickListener(null);
    llPriceTitleClickView = null;
    llGiftClickView.setOnClickListener(null);
    llGiftClickView = null;
    llPriceUnitClickView.setOnClickListener(null);
    llPriceUnitClickView = null;
    llQtyUnitClickView.setOnClickListener(null);
    llQtyUnitClickView = null;
    llAddRemarkClickView.setOnClickListener(null);
    llAddRemarkClickView = null;
    ivHistoryClickView.setOnClickListener(null);
    ivHistoryClickView = null;
  }
}
