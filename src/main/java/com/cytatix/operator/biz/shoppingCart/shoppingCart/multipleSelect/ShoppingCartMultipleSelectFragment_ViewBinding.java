/*
 * Binds the fragment's view fields to views found by id in its layout and sends clicks from four
 * views to onViewClicked through debouncing listeners: the all-select row and the delete, price
 * and quantity buttons. It keeps its own references to those clicked views so that unbind can
 * detach their listeners. The constructor binds once. unbind undoes it by nulling the fragment's
 * fields and listeners, and a second unbind throws.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class ShoppingCartMultipleSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ShoppingCartMultipleSelectFragment target;

  private View viewAllSelect;

  private View viewBatchDel;

  private View viewBatchUpdatePrice;

  private View viewBatchUpdateQty;

  @UiThread
  public ShoppingCartMultipleSelectFragment_ViewBinding(final ShoppingCartMultipleSelectFragment target,
      View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The price button is both a field and a click target, so it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_batch_update_price, "field 'tvBatchUpdatePrice' and method 'onViewClicked'");
    target.tvBatchUpdatePrice = Utils.castView(view, R.id.tv_batch_update_price, "field 'tvBatchUpdatePrice'", TextView.class);
    viewBatchUpdatePrice = view;
    // Debouncing drops a repeat click that arrives in quick succession, before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The all-select row has no field; only its listener and the reference for unbinding are kept.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_update_qty, "method 'onViewClicked'");
    viewBatchUpdateQty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_del, "method 'onViewClicked'");
    viewBatchDel = view;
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
    ShoppingCartMultipleSelectFragment target = this.target;
    // Stops a second unbind from running against already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.llBottom = null;
    target.llEmpty = null;
    target.tvBatchUpdatePrice = null;

    // Removing the listeners releases the views' hold on the fragment through the click callbacks.
    viewBatchUpdatePrice.setOnClickListener(null);
    viewBatchUpdatePrice = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewBatchUpdateQty.setOnClickListener(null);
    viewBatchUpdateQty = null;
    viewBatchDel.setOnClickListener(null);
    viewBatchDel = null;
  }
}
