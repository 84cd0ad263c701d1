/*
 * Connects the fragment's view fields to views found by id in an inflated layout and routes clicks
 * on seven of them to the fragment's onViewClicked. The constructor does every lookup at once and
 * throws if any required view is absent or of the wrong type. unbind later nulls each fragment
 * field and detaches each click listener. The seven clickable views are also kept in this object's
 * own fields, because unbind still needs them after the fragment's fields are cleared, and
 * tv_clear_batch has no fragment field at all.
 */
package com.cytatix.operator.biz.transfer.product;

import android.view.View;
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
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.branovo.operator.R;

public class TransferOrderPlacingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings have already been
   * released.
   */
  private TransferOrderPlacingFragment target;

  /**
   * The View fields below hold the clickable views so that unbind can detach their listeners; each
   * is non-null from construction until unbind.
   */
  private View qtyUnitIconView;

  private View qtyUnitView;

  private View specStockView;

  private View addRemarkView;

  private View historyView;

  private View stockView;

  private View clearBatchView;

  @UiThread
  public TransferOrderPlacingFragment_ViewBinding(final TransferOrderPlacingFragment target,
      View source) {
    this.target = target;

    // The description string only names the field in the exception Butter Knife throws when the id
    // is missing or the view is of another type.
    target.tvQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_qty_title, "field 'tvQtyTitle'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    // view is reused for each clickable lookup: find it untyped, cast it into the fragment field,
    // keep it here, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_qty_unit, "field 'tvQtyUnit' and method 'onViewClicked'");
    target.tvQtyUnit = Utils.castView(view, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    qtyUnitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unit icon and the unit text both call the same onViewClicked, each passing its own view.
    view = Utils.findRequiredView(source, R.id.iv_qty_unit, "field 'ivQtyUnit' and method 'onViewClicked'");
    target.ivQtyUnit = Utils.castView(view, R.id.iv_qty_unit, "field 'ivQtyUnit'", ImageView.class);
    qtyUnitIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.ivDrop = Utils.findRequiredViewAsType(source, R.id.iv_drop, "field 'ivDrop'", ImageView.class);
    // ivSpecDrop is bound to the id iv_spec_stock, so the field name and the layout id differ.
    target.ivSpecDrop = Utils.findRequiredViewAsType(source, R.id.iv_spec_stock, "field 'ivSpecDrop'", ImageView.class);
    target.llTotalStock = Utils.findRequiredViewAsType(source, R.id.ll_total_stock, "field 'llTotalStock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_stock, "field 'rlStock' and method 'onViewClicked'");
    target.rlStock = Utils.castView(view, R.id.rl_stock, "field 'rlStock'", RelativeLayout.class);
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", OrderPlacingSpecView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_remark, "field 'llAddRemark' and method 'onViewClicked'");
    target.llAddRemark = Utils.castView(view, R.id.ll_add_remark, "field 'llAddRemark'", LinearLayout.class);
    addRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalSpecStock = Utils.findRequiredViewAsType(source, R.id.tv_total_spec_stock, "field 'tvTotalSpecStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_spec_stock, "field 'rlSpecStock' and method 'onViewClicked'");
    target.rlSpecStock = Utils.castView(view, R.id.rl_spec_stock, "field 'rlSpecStock'", RelativeLayout.class);
    specStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llAuxQty = Utils.findRequiredViewAsType(source, R.id.ll_aux_qty, "field 'llAuxQty'", LinearLayout.class);
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
    target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
    target.batchRecyclerView = Utils.findRequiredViewAsType(source, R.id.batch_recyclerView, "field 'batchRecyclerView'", ScrollRecyclerView.class);
    target.llBatchCount = Utils.findRequiredViewAsType(source, R.id.ll_batch_count, "field 'llBatchCount'", LinearLayout.class);
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvTotalQty'", TextView.class);
    target.tvTotalAuxQty = Utils.findRequiredViewAsType(source, R.id.tv_total_aux_qty, "field 'tvTotalAuxQty'", TextView.class);
    // tv_clear_batch is looked up only for its click; the fragment has no field for it, so
    // clearBatchView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_clear_batch, "method 'onViewClicked'");
    clearBatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once: a second call throws IllegalStateException because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferOrderPlacingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call fails the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree; fragment code must
    // not use these fields after unbind.
    target.tvQtyTitle = null;
    target.etQty = null;
    target.tvQtyUnit = null;
    target.ivQtyUnit = null;
    target.llQty = null;
    target.tvTotalStock = null;
    target.ivDrop = null;
    target.ivSpecDrop = null;
    target.llTotalStock = null;
    target.rlStock = null;
    target.spec = null;
    target.tvRemark = null;
    target.llAddRemark = null;
    target.ivHistory = null;
    target.tvTotalSpecStock = null;
    target.rlSpecStock = null;
    target.llRoot = null;
    target.llAuxQty = null;
    target.etAuxQty = null;
    target.tvAuxQtyUnit = null;
    target.batchRecyclerView = null;
    target.llBatchCount = null;
    target.tvTotalQty = null;
    target.tvTotalAuxQty = null;

    // Listeners are removed through the kept views, because the fragment's fields no longer reach
    // them, so the views stop holding listeners that point back at the fragment.
    qtyUnitView.setOnClickListener(null);
    qtyUnitView = null;
    qtyUnitIconView.setOnClickListener(null);
    qtyUnitIconView = null;
    stockView.setOnClickListener(null);
    stockView = null;
    addRemarkView.setOnClickListener(null);
    addRemarkView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    specStockView.setOnClickListener(null);
    specStockView = null;
    clearBatchView.setOnClickListener(null);
    clearBatchView = null;
  }
}
