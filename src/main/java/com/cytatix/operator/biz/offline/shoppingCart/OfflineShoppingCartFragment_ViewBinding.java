/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor finds each required view, stores it in the matching fragment field and, for the
 * nine clickable views, attaches a debouncing listener that forwards the click to onViewClicked.
 * Those nine views are also kept in private fields so unbind can detach their listeners. unbind
 * clears all fourteen fragment fields and the stored views, and it may be called only once per
 * binding.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

public class OfflineShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the bound flag and sets it to null.
   */
  private OfflineShoppingCartFragment target;

  /**
   * These nine view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewTotalQty;

  private View viewCustomerName;

  private View viewChangePriceType;

  private View viewAddProduct;

  private View viewSearch;

  private View viewCustomerNext;

  private View viewCategoryTitle;

  private View viewCancelOrder;

  private View viewSave;

  @UiThread
  public OfflineShoppingCartFragment_ViewBinding(final OfflineShoppingCartFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the described field if the layout lacks
    // the id or the view has the wrong type.
    target.subTitleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SimpleActionBar.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast for the field
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_product_category, "field 'tvTotalQty' and method 'onViewClicked'");
    target.tvTotalQty = Utils.castView(view, R.id.tv_product_category, "field 'tvTotalQty'", TextView.class);
    viewTotalQty = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the shared
    // handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener and need no private reference.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping' and method 'onViewClicked'");
    target.llAddProductToShopping = Utils.castView(view, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping'", LinearLayout.class);
    viewAddProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onViewClicked'");
    target.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    viewCustomerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddProductToShopping = Utils.findRequiredViewAsType(source, R.id.tv_add_product_to_shopping, "field 'tvAddProductToShopping'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.ivPriceTypeDrop = Utils.findRequiredViewAsType(source, R.id.iv_price_type_drop, "field 'ivPriceTypeDrop'", ImageView.class);
    target.llChangeCustomer = Utils.findRequiredViewAsType(source, R.id.ll_change_customer, "field 'llChangeCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_price_type, "field 'llChangePriceType' and method 'onViewClicked'");
    target.llChangePriceType = Utils.castView(view, R.id.ll_change_price_type, "field 'llChangePriceType'", LinearLayout.class);
    viewChangePriceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductUnitCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_unit_category, "field 'tvProductUnitCategory'", TextView.class);
    // Bound only for its click; the fragment has no field for it, so the view lives only in the
    // private field here.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Forwards to the same handler as the customer name, which handles both ids in one case.
    view = Utils.findRequiredView(source, R.id.iv_customer_next, "method 'onViewClicked'");
    viewCustomerNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_category_title, "method 'onViewClicked'");
    viewCategoryTitle = view;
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
    OfflineShoppingCartFragment target = this.target;
    // A second call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleActionBar = null;
    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.rlBottom = null;
    target.llOrderState = null;
    target.llAddProductToShopping = null;
    target.llCustomerInfo = null;
    target.tvCustomerName = null;
    target.tvAddProductToShopping = null;
    target.tvPriceType = null;
    target.ivPriceTypeDrop = null;
    target.llChangeCustomer = null;
    target.llChangePriceType = null;
    target.tvProductUnitCategory = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer hold it after unbinding.
    viewTotalQty.setOnClickListener(null);
    viewTotalQty = null;
    viewAddProduct.setOnClickListener(null);
    viewAddProduct = null;
    viewCustomerName.setOnClickListener(null);
    viewCustomerName = null;
    viewChangePriceType.setOnClickListener(null);
    viewChangePriceType = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewCustomerNext.setOnClickListener(null);
    viewCustomerNext = null;
    viewCategoryTitle.setOnClickListener(null);
    viewCategoryTitle = null;
  }
}
