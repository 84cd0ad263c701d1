/*
 * Attaches the entry fragment's views to its fields by id and routes clicks to one handler.
 * Twenty-two views are stored in fields. Eight views get a debouncing click listener, and every
 * listener calls the fragment's onViewClicked, which has to tell them apart by view id. The
 * select-batch and select-all views are bound only for clicks and have no field. unbind may run
 * once: it nulls all twenty-two fields, then detaches and drops all eight listeners.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.view.View;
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
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.branovo.operator.R;

public class InStockOrderPlacingFragment_ViewBinding implements Unbinder {
  private InStockOrderPlacingFragment target;

  /**
   * Each view* field holds one clickable view so unbind can detach its listener even after the
   * target's fields are nulled.
   */
  private View viewTvRemark;

  private View viewTvProductionDate;

  private View viewTvInvalidDate;

  private View viewIvProduction;

  private View viewIvInvalid;

  private View viewTvSelectBatch;

  private View viewIvHistory;

  private View viewLlSelectAll;

  @UiThread
  public InStockOrderPlacingFragment_ViewBinding(final InStockOrderPlacingFragment target,
      View source) {
    this.target = target;

    View view;
    // The remark view is both a stored field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onViewClicked'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    viewTvRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    target.specView = Utils.findRequiredViewAsType(source, R.id.spec, "field 'specView'", OrderPlacingSpecView.class);
    target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    target.etBatch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'etBatch'", EditText.class);
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
    target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
    target.tvAuxQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_title, "field 'tvAuxQtyTitle'", TextView.class);
    target.rlAuxQty = Utils.findRequiredViewAsType(source, R.id.rl_aux_qty, "field 'rlAuxQty'", RelativeLayout.class);
    target.rlBatch = Utils.findRequiredViewAsType(source, R.id.rl_batch, "field 'rlBatch'", RelativeLayout.class);
    target.llBatchDate = Utils.findRequiredViewAsType(source, R.id.ll_batch_date, "field 'llBatchDate'", LinearLayout.class);
    // The production and expiry dates each have a clickable text and a clickable icon, four click
    // targets that all lead to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_production_date, "field 'tvProductionDate' and method 'onViewClicked'");
    target.tvProductionDate = Utils.castView(view, R.id.tv_production_date, "field 'tvProductionDate'", NumberTextView.class);
    viewTvProductionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_date, "field 'tvInvalidDate' and method 'onViewClicked'");
    target.tvInvalidDate = Utils.castView(view, R.id.tv_invalid_date, "field 'tvInvalidDate'", NumberTextView.class);
    viewTvInvalidDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_production, "field 'ivProduction' and method 'onViewClicked'");
    target.ivProduction = Utils.castView(view, R.id.iv_production, "field 'ivProduction'", ImageView.class);
    viewIvProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid' and method 'onViewClicked'");
    target.ivInvalid = Utils.castView(view, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    viewIvInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_batch_title, "field 'tvBatchTitle'", TextView.class);
    // batchEmpty is stored as a plain View with no cast, so any view type with that id is
    // accepted.
    target.batchEmpty = Utils.findRequiredView(source, R.id.batch_empty, "field 'batchEmpty'");
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvResidueStock = Utils.findRequiredViewAsType(source, R.id.tv_residue_stock, "field 'tvResidueStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = Utils.castView(view, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    viewIvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    // No field is set here; the lookup only attaches the click listener, so the quoted text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.tv_select_batch, "method 'onViewClicked'");
    viewTvSelectBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    viewLlSelectAll = view;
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
    InStockOrderPlacingFragment target = this.target;
    // Throws on a second call, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemark = null;
    target.etQty = null;
    target.specView = null;
    target.llQty = null;
    target.etEmpty = null;
    target.etBatch = null;
    target.etAuxQty = null;
    target.tvAuxQtyUnit = null;
    target.tvAuxQtyTitle = null;
    target.rlAuxQty = null;
    target.rlBatch = null;
    target.llBatchDate = null;
    target.tvProductionDate = null;
    target.tvInvalidDate = null;
    target.ivProduction = null;
    target.ivInvalid = null;
    target.tvBatchTitle = null;
    target.batchEmpty = null;
    target.ivSelectAll = null;
    target.tvResidueStock = null;
    target.ivHistory = null;
    target.tvQtyUnit = null;

    // Listeners are removed through the kept references, because the matching target fields have
    // just been set to null.
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
    viewTvProductionDate.setOnClickListener(null);
    viewTvProductionDate = null;
    viewTvInvalidDate.setOnClickListener(null);
    viewTvInvalidDate = null;
    viewIvProduction.setOnClickListener(null);
    viewIvProduction = null;
    viewIvInvalid.setOnClickListener(null);
    viewIvInvalid = null;
    viewIvHistory.setOnClickListener(null);
    viewIvHistory = null;
    viewTvSelectBatch.setOnClickListener(null);
    viewTvSelectBatch = null;
    viewLlSelectAll.setOnClickListener(null);
    viewLlSelectAll = null;
  }
}
