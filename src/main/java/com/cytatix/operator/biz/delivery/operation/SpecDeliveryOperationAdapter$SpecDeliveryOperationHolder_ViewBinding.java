/*
 * Binds the views of one spec delivery row to its holder. The constructor looks up each required
 * child of the row view by id, casts it and stores it in the holder's matching field. Taps on the
 * five quantity and complete buttons, and on the row root, are routed to the holder's
 * onViewClicked through debouncing listeners. Those six clicked views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind is the reverse step and
 * works once: it clears the holder's fields and listeners, and a second call throws.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.branovo.operator.R;

public class SpecDeliveryOperationAdapter$SpecDeliveryOperationHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which also marks the binding
   * as already cleared.
   */
  private SpecDeliveryOperationAdapter.SpecDeliveryOperationHolder target;

  /**
   * This field and the four view fields after it exist only so unbind can remove the click
   * listener set on each view; the same objects also sit in the holder's fields.
   */
  private View ivSubductionView;

  private View ivAddView;

  private View tvCheckCompletedView;

  private View ivAuxAddView;

  private View ivAuxSubductionView;

  /**
   * The row root has no holder field, so this reference is the only handle unbind has to detach
   * its click listener.
   */
  private View rootView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * naming the quoted field in the message. A layout change therefore fails at the first bind
   * rather than leaving a null field.
   */
  @UiThread
  public SpecDeliveryOperationAdapter$SpecDeliveryOperationHolder_ViewBinding(SpecDeliveryOperationAdapter.SpecDeliveryOperationHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_subduction, "field 'ivSubduction' and method 'onViewClicked'");
    target.ivSubduction = Utils.castView(view, R.id.iv_subduction, "field 'ivSubduction'", ImageView.class);
    ivSubductionView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables them, so a fast double tap on one of these buttons runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etQty'", NumberEditTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_completed, "field 'tvCheckCompleted' and method 'onViewClicked'");
    target.tvCheckCompleted = Utils.castView(view, R.id.tv_check_completed, "field 'tvCheckCompleted'", TextView.class);
    tvCheckCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
    target.llQty = Utils.findRequiredViewAsType(source, R.id.ll_qty, "field 'llQty'", LinearLayout.class);
    target.tvCannotShipped = Utils.findRequiredViewAsType(source, R.id.tv_cannot_shipped, "field 'tvCannotShipped'", TextView.class);
    target.tvExcludeStock = Utils.findRequiredViewAsType(source, R.id.tv_exclude_stock, "field 'tvExcludeStock'", TextView.class);
    target.tvAuxUnit = Utils.findRequiredViewAsType(source, R.id.tv_aux_unit, "field 'tvAuxUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_aux_add, "field 'ivAuxAdd' and method 'onViewClicked'");
    target.ivAuxAdd = Utils.castView(view, R.id.iv_aux_add, "field 'ivAuxAdd'", ImageView.class);
    ivAuxAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aux_subduction, "field 'ivAuxSubduction' and method 'onViewClicked'");
    target.ivAuxSubduction = Utils.castView(view, R.id.iv_aux_subduction, "field 'ivAuxSubduction'", ImageView.class);
    ivAuxSubductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAuxQty = Utils.findRequiredViewAsType(source, R.id.et_product_aux_number, "field 'etAuxQty'", NumberEditTextView.class);
    target.llAuxQty = Utils.findRequiredViewAsType(source, R.id.ll_aux_qty, "field 'llAuxQty'", LinearLayout.class);
    // The root is bound for its click method only, so no holder field is set for it.
    view = Utils.findRequiredView(source, R.id.root, "method 'onViewClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every holder field first, then detaches the six click listeners so they no longer keep
   * the holder reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecDeliveryOperationAdapter.SpecDeliveryOperationHolder target = this.target;
    // The target is read and cleared before any work, so a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpecName = null;
    target.ivSubduction = null;
    target.etQty = null;
    target.ivAdd = null;
    target.tvStock = null;
    target.tvOverhang = null;
    target.tvCheckCompleted = null;
    target.swipeLayout = null;
    target.llQty = null;
    target.tvCannotShipped = null;
    target.tvExcludeStock = null;
    target.tvAuxUnit = null;
    target.ivAuxAdd = null;
    target.ivAuxSubduction = null;
    target.etAuxQty = null;
    target.llAuxQty = null;

    ivSubductionView.setOnClickListener(null);
    ivSubductionView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvCheckCompletedView.setOnClickListener(null);
    tvCheckCompletedView = null;
    ivAuxAddView.setOnClickListener(null);
    ivAuxAddView = null;
    ivAuxSubductionView.setOnClickListener(null);
    ivAuxSubductionView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
