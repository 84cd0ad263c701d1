/*
 * Binds the views of an UpdateStockSpecOrderDialog from a source view in the form ButterKnife
 * uses: each required id is looked up and cast into the matching target field, and seven clickable
 * views get debouncing listeners that all call the target's single onViewClicked handler. unbind
 * reverses this once, clearing every bound field and listener so the dialog stops holding the
 * views. The constructor is marked for the UI thread, and unbind may be called only once per
 * binding.
 */
package com.cytatix.operator.widget;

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

import com.branovo.operator.R;

public class UpdateStockSpecOrderDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private UpdateStockSpecOrderDialog target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener; views
   * bound without a click handler are not kept.
   */
  private View viewProductionDate;

  private View viewInvalidDate;

  private View viewProduction;

  private View viewInvalid;

  private View viewSave;

  private View viewClose;

  private View viewSelectBatch;

  /**
   * Every lookup goes through a required-view helper that throws, naming the quoted field, if the
   * id is absent or the cast fails, so a layout missing any of these ids fails here rather than
   * later.
   */
  @UiThread
  public UpdateStockSpecOrderDialog_ViewBinding(UpdateStockSpecOrderDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field where one
    // exists, kept in its own field and given a listener.
    View view;
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvLastSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_spec_price, "field 'tvLastSpecPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", NumberEditTextView.class);
    target.tvQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_qty_unit, "field 'tvQtyUnit'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", NumberEditTextView.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    target.llOriginPrice = Utils.findRequiredViewAsType(source, R.id.ll_origin_price, "field 'llOriginPrice'", LinearLayout.class);
    target.etOriginPrice = Utils.findRequiredViewAsType(source, R.id.et_origin_price, "field 'etOriginPrice'", NumberEditTextView.class);
    target.tvOriginPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'", TextView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", NumberEditTextView.class);
    target.etBatch = Utils.findRequiredViewAsType(source, R.id.et_batch, "field 'etBatch'", EditText.class);
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_aux_qty, "field 'etAuxQty'", NumberEditTextView.class);
    target.tvAuxQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_unit, "field 'tvAuxQtyUnit'", TextView.class);
    target.tvAuxQtyTitle = Utils.findRequiredViewAsType(source, R.id.tv_aux_qty_title, "field 'tvAuxQtyTitle'", TextView.class);
    target.rlAuxQty = Utils.findRequiredViewAsType(source, R.id.rl_aux_qty, "field 'rlAuxQty'", RelativeLayout.class);
    target.rlBatch = Utils.findRequiredViewAsType(source, R.id.rl_batch, "field 'rlBatch'", RelativeLayout.class);
    target.llBatchDate = Utils.findRequiredViewAsType(source, R.id.ll_batch_date, "field 'llBatchDate'", LinearLayout.class);
    // The date views are both fields and click targets, so each is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_production_date, "field 'tvProductionDate' and method 'onViewClicked'");
    target.tvProductionDate = Utils.castView(view, R.id.tv_production_date, "field 'tvProductionDate'", NumberTextView.class);
    viewProductionDate = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once; the handler has to tell the
    // sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_date, "field 'tvInvalidDate' and method 'onViewClicked'");
    target.tvInvalidDate = Utils.castView(view, R.id.tv_invalid_date, "field 'tvInvalidDate'", NumberTextView.class);
    viewInvalidDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two icons beside the date fields are bound the same way as the date texts.
    view = Utils.findRequiredView(source, R.id.iv_production, "field 'ivProduction' and method 'onViewClicked'");
    target.ivProduction = Utils.castView(view, R.id.iv_production, "field 'ivProduction'", ImageView.class);
    viewProduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid' and method 'onViewClicked'");
    target.ivInvalid = Utils.castView(view, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    viewInvalid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGift and tvBatchTitle are display-only and get no listener.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvBatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_batch_title, "field 'tvBatchTitle'", TextView.class);
    // Kept as a plain View, so no cast is checked.
    target.batchEmpty = Utils.findRequiredView(source, R.id.batch_empty, "field 'batchEmpty'");
    // Save, close and select-batch have no field on the target; only their click listener is
    // bound.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Close is routed to the same onViewClicked handler as every other source.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_batch, "method 'onViewClicked'");
    viewSelectBatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because the first call nulls the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateStockSpecOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the view tree.
    target.tvSpecName = null;
    target.ivImage = null;
    target.tvLastSpecPrice = null;
    target.tvPriceUnit = null;
    target.etPrice = null;
    target.tvQtyUnit = null;
    target.etQty = null;
    target.tvPriceTitle = null;
    target.rlPrice = null;
    target.llOriginPrice = null;
    target.etOriginPrice = null;
    target.tvOriginPriceUnit = null;
    target.etDiscount = null;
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
    target.tvGift = null;
    target.tvBatchTitle = null;
    target.batchEmpty = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // back into the dialog.
    viewProductionDate.setOnClickListener(null);
    viewProductionDate = null;
    viewInvalidDate.setOnClickListener(null);
    viewInvalidDate = null;
    viewProduction.setOnClickListener(null);
    viewProduction = null;
    viewInvalid.setOnClickListener(null);
    viewInvalid = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSelectBatch.setOnClickListener(null);
    viewSelectBatch = null;
  }
}
