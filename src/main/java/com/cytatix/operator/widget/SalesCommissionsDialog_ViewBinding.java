/*
 * Connects a SalesCommissionsDialog to its inflated view. The constructor fills the dialog's five
 * view fields by id, failing if any view is missing or has the wrong type. It then attaches
 * debounced click listeners to six views, all forwarding to onViewClicked, which tells them apart
 * by id. unbind reverses both steps and may run only once.
 */
package com.cytatix.operator.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branovo.operator.R;

public class SalesCommissionsDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a second unbind call throw.
   */
  private SalesCommissionsDialog target;

  /**
   * Each click view is kept only so unbind can detach its listener.
   */
  private View viewTvPriceType;

  private View viewIvPriceType;

  private View viewIvClose;

  private View viewTvSave;

  private View viewLlFixedProportionFoot;

  private View viewLlFixedAmount;

  @UiThread
  public SalesCommissionsDialog_ViewBinding(final SalesCommissionsDialog target, View source) {
    this.target = target;

    target.ivFixedAmount = Utils.findRequiredViewAsType(source, R.id.iv_fixed_amount, "field 'ivFixedAmount'", ImageView.class);
    target.ivFixedProportion = Utils.findRequiredViewAsType(source, R.id.iv_fixed_proportion, "field 'ivFixedProportion'", ImageView.class);
    target.etFixedProportion = Utils.findRequiredViewAsType(source, R.id.et_fixed_proportion, "field 'etFixedProportion'", EditText.class);
    View view;
    // tv_price_type is both a bound field and a click source, so it is looked up once and then
    // cast, serving both roles.
    view = Utils.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType' and method 'onViewClicked'");
    target.tvPriceType = Utils.castView(view, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    viewTvPriceType = view;
    // The debouncing listener filters rapid repeated clicks before they reach the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFixedProportion = Utils.findRequiredViewAsType(source, R.id.ll_fixed_proportion, "field 'llFixedProportion'", LinearLayout.class);
    // The arrow icon and the label both open the price basis popup through the same handler.
    view = Utils.findRequiredView(source, R.id.iv_price_type, "method 'onViewClicked'");
    viewIvPriceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_fixed_proportion_foot switches the dialog to percentage mode; ll_fixed_amount below
    // switches it to fixed amount.
    view = Utils.findRequiredView(source, R.id.ll_fixed_proportion_foot, "method 'onViewClicked'");
    viewLlFixedProportionFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fixed_amount, "method 'onViewClicked'");
    viewLlFixedAmount = view;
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
    SalesCommissionsDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The dialog's view fields are nulled and the listeners removed, so neither side keeps the
    // views or the dialog reachable through these bindings.
    target.ivFixedAmount = null;
    target.ivFixedProportion = null;
    target.etFixedProportion = null;
    target.tvPriceType = null;
    target.llFixedProportion = null;

    viewTvPriceType.setOnClickListener(null);
    viewTvPriceType = null;
    viewIvPriceType.setOnClickListener(null);
    viewIvPriceType = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlFixedProportionFoot.setOnClickListener(null);
    viewLlFixedProportionFoot = null;
    viewLlFixedAmount.setOnClickListener(null);
    viewLlFixedAmount = null;
  }
}
