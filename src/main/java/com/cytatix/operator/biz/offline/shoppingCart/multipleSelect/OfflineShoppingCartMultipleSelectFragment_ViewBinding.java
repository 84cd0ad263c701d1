/*
 * Connects OfflineShoppingCartMultipleSelectFragment to its inflated layout with ButterKnife. The
 * constructor finds each required view by id, casts it and stores it in the fragment's fields. It
 * also routes clicks on the price, quantity, delete and select-all views to onViewClicked through
 * DebouncingOnClickListener. The four clicked views are kept in this object so that unbind can
 * detach their listeners and drop every reference set here.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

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

public class OfflineShoppingCartMultipleSelectFragment_ViewBinding implements Unbinder {
  private OfflineShoppingCartMultipleSelectFragment target;

  private View tvBatchUpdatePriceView;

  private View llAllSelectView;

  private View tvBatchUpdateQtyView;

  private View tvBatchDelView;

  @UiThread
  public OfflineShoppingCartMultipleSelectFragment_ViewBinding(
      final OfflineShoppingCartMultipleSelectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has the wrong type.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    // The price view is needed both as a field, for the authority check in initData, and as a
    // click target, hence findRequiredView followed by castView.
    view = Utils.findRequiredView(source, R.id.tv_batch_update_price, "field 'tvBatchUpdatePrice' and method 'onViewClicked'");
    target.tvBatchUpdatePrice = Utils.castView(view, R.id.tv_batch_update_price, "field 'tvBatchUpdatePrice'", TextView.class);
    tvBatchUpdatePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The other three clickable views are held only here, because the fragment reads them solely
    // through their ids in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    llAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_update_qty, "method 'onViewClicked'");
    tvBatchUpdateQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_del, "method 'onViewClicked'");
    tvBatchDelView = view;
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
    OfflineShoppingCartMultipleSelectFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.cbAllSelect = null;
    target.tvSelectCount = null;
    target.llBottom = null;
    target.llEmpty = null;
    target.tvBatchUpdatePrice = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // handlers.
    tvBatchUpdatePriceView.setOnClickListener(null);
    tvBatchUpdatePriceView = null;
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    tvBatchUpdateQtyView.setOnClickListener(null);
    tvBatchUpdateQtyView = null;
    tvBatchDelView.setOnClickListener(null);
    tvBatchDelView = null;
  }
}
