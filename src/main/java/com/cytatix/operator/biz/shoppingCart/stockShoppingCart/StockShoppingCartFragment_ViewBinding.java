/*
 * Binds the stock shopping cart fragment's layout to its fields and click handling. The
 * constructor looks up each view by id in the given root, casts it to the field's type and assigns
 * it to the fragment. Every clickable view gets a debouncing listener that forwards to the
 * fragment's single onViewClicked(View), which must tell the buttons apart by the view it
 * receives. unbind reverses all of this and must run once, after the constructor, when the
 * fragment's view goes away.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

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

import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.branovo.operator.R;

public class StockShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks bindings that have already
   * been released.
   */
  private StockShoppingCartFragment target;

  /**
   * Each of these eleven fields keeps a clickable view only so unbind can detach its listener;
   * several of them, such as the print label view, have no matching field on the fragment.
   */
  private View tvSaveView;

  private View addProductView;

  private View searchView;

  private View warehouseView;

  private View deliFindView;

  private View deliFindEmptyView;

  private View supplierProductRecordView;

  private View cancelOrderView;

  private View fastOrderView;

  private View outOfStoreView;

  private View printLabelView;

  @UiThread
  public StockShoppingCartFragment_ViewBinding(final StockShoppingCartFragment target, View source) {
    this.target = target;

    target.subTitleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SubTitleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvTotalQty'", TextView.class);
    target.tvTotalQtyUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_qty_unit, "field 'tvTotalQtyUnit'", TextView.class);
    // One scratch variable is reused for each clickable view: it is looked up, optionally cast
    // into the fragment field, remembered in its own field for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on save triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the fragment through the final parameter, so the
        // fragment stays reachable from the view until unbind removes this listener.
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    target.llTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'llTotalMoney'", LinearLayout.class);
    target.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    target.tvSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tvSupplierName'", TextView.class);
    target.llSupplierInfo = Utils.findRequiredViewAsType(source, R.id.ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
    target.llSupplierDebt = Utils.findRequiredViewAsType(source, R.id.ll_supplier_debt, "field 'llSupplierDebt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping' and method 'onViewClicked'");
    target.llAddProductToShopping = Utils.castView(view, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping'", LinearLayout.class);
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFastOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_fast_order_count, "field 'tvFastOrderCount'", TextView.class);
    target.llFastOrder = Utils.findRequiredViewAsType(source, R.id.ll_fast_order, "field 'llFastOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_select_warehouse, "field 'tvSelectWarehouse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_warehouse, "field 'llWarehouse' and method 'onViewClicked'");
    target.llWarehouse = Utils.castView(view, R.id.ll_warehouse, "field 'llWarehouse'", LinearLayout.class);
    warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddProductToShopping = Utils.findRequiredViewAsType(source, R.id.tv_add_product_to_shopping, "field 'tvAddProductToShopping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deli_find, "field 'llDeliFind' and method 'onViewClicked'");
    target.llDeliFind = Utils.castView(view, R.id.ll_deli_find, "field 'llDeliFind'", LinearLayout.class);
    deliFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deli_find_empty, "field 'llDeliFindEmpty' and method 'onViewClicked'");
    target.llDeliFindEmpty = Utils.castView(view, R.id.ll_deli_find_empty, "field 'llDeliFindEmpty'", LinearLayout.class);
    deliFindEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.slOutOfStore = Utils.findRequiredViewAsType(source, R.id.sl_out_of_store, "field 'slOutOfStore'", ShadowLayout.class);
    // This view and the four after it are bound only for the click method and get no fragment
    // field; the fragment sees them solely as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_supplier_product_record, "method 'onViewClicked'");
    supplierProductRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_order, "method 'onViewClicked'");
    fastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_of_store, "method 'onViewClicked'");
    outOfStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_label, "method 'onViewClicked'");
    printLabelView = view;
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
    // Reading and clearing target first makes a second unbind call fail fast with "Bindings
    // already cleared." instead of nulling fields twice.
    StockShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-two view fields on the fragment so it holds no views after its layout is
    // destroyed; code that touches these fields after unbind will get null.
    target.subTitleActionBar = null;
    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.tvTotalQtyUnit = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.llOrderState = null;
    target.llTotalMoney = null;
    target.tvLastDebt = null;
    target.tvSupplierName = null;
    target.llSupplierInfo = null;
    target.llSupplierDebt = null;
    target.llAddProductToShopping = null;
    target.tvFastOrderCount = null;
    target.llFastOrder = null;
    target.ivSearch = null;
    target.tvSelectWarehouse = null;
    target.llWarehouse = null;
    target.tvAddProductToShopping = null;
    target.llDeliFind = null;
    target.llDeliFindEmpty = null;
    target.slOutOfStore = null;

    // Removes the listeners from the eleven clickable views before dropping them, which breaks the
    // reference chain from each view back to the fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    warehouseView.setOnClickListener(null);
    warehouseView = null;
    deliFindView.setOnClickListener(null);
    deliFindView = null;
    deliFindEmptyView.setOnClickListener(null);
    deliFindEmptyView = null;
    supplierProductRecordView.setOnClickListener(null);
    supplierProductRecordView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    fastOrderView.setOnClickListener(null);
    fastOrderView = null;
    outOfStoreView.setOnClickListener(null);
    outOfStoreView = null;
    printLabelView.setOnClickListener(null);
    printLabelView = null;
  }
}
