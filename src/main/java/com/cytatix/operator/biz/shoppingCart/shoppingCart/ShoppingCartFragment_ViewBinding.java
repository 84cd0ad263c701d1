/*
 * Connects a ShoppingCartFragment to the views in its inflated layout. The constructor looks up
 * each required view by id and stores it in a fragment field. Fourteen of those views also get a
 * click listener that forwards to the fragment's single onViewClicked method. unbind reverses
 * this: it clears the target, nulls all 27 fragment view fields and removes every listener it set.
 * It can run only once per binding.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.ad.ADContentView;
import com.branovo.operator.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  private ShoppingCartFragment target;

  /**
   * Each clickable view is kept in its own field like this one, so unbind can detach the listener
   * even from views that have no matching fragment field.
   */
  private View tvSaveView;

  private View rlBottomView;

  private View llAddProductView;

  private View tvCustomerNameView;

  private View tvProductRecordView;

  private View llChangePriceTypeView;

  private View ivNearLivePackView;

  private View llLiveView;

  private View adViewView;

  private View searchView;

  private View cancelOrderView;

  private View customerNextView;

  private View nearLiveView;

  private View llNearLiveView;

  /**
   * Must run on the UI thread with the fragment's root view as source. Every lookup here is
   * required, so a layout missing any of these ids makes the constructor throw with the quoted
   * field description.
   */
  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment fragment, View source) {
    this.target = fragment;

    fragment.subTitleActionBar = Utils.findRequiredViewAsType(source, R.id.selectCustomerActionBar, "field 'subTitleActionBar'", SimpleActionBar.class);
    fragment.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    // The tvTotalQty field is bound to the tv_product_category view, not to a view named for
    // quantity.
    fragment.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvTotalQty'", TextView.class);
    // One local variable is reused for every clickable view, so each listener must be set before
    // the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    fragment.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable step.
    // A fast double tap therefore calls onViewClicked once. The fragment must tell the views apart
    // by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    // rl_bottom is both stored and clickable, so taps anywhere on that container also reach
    // onViewClicked.
    fragment.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.llOrderState = Utils.findRequiredViewAsType(source, R.id.ll_order_state, "field 'llOrderState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping' and method 'onViewClicked'");
    fragment.llAddProductToShopping = Utils.castView(view, R.id.ll_add_product_to_shopping, "field 'llAddProductToShopping'", LinearLayout.class);
    llAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Views with no listener are fetched directly as their type. Only clickable ones go through
    // findRequiredView and a separate castView.
    fragment.llCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'llCustomerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName' and method 'onViewClicked'");
    fragment.tvCustomerName = Utils.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    tvCustomerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvLastDebtTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_debt_title, "field 'tvLastDebtTitle'", TextView.class);
    fragment.tvLastDebt = Utils.findRequiredViewAsType(source, R.id.tv_last_debt, "field 'tvLastDebt'", TextView.class);
    fragment.llCustomerDebt = Utils.findRequiredViewAsType(source, R.id.ll_customer_debt, "field 'llCustomerDebt'", LinearLayout.class);
    fragment.tvAddProductToShopping = Utils.findRequiredViewAsType(source, R.id.tv_add_product_to_shopping, "field 'tvAddProductToShopping'", TextView.class);
    fragment.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    fragment.ivPriceTypeDrop = Utils.findRequiredViewAsType(source, R.id.iv_price_type_drop, "field 'ivPriceTypeDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_product_record, "field 'tvCustomerProductRecord' and method 'onViewClicked'");
    fragment.tvCustomerProductRecord = Utils.castView(view, R.id.tv_customer_product_record, "field 'tvCustomerProductRecord'", TextView.class);
    tvProductRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.llChangeCustomer = Utils.findRequiredViewAsType(source, R.id.ll_change_customer, "field 'llChangeCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_price_type, "field 'llChangePriceType' and method 'onViewClicked'");
    fragment.llChangePriceType = Utils.castView(view, R.id.ll_change_price_type, "field 'llChangePriceType'", LinearLayout.class);
    llChangePriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rlNearLive = Utils.findRequiredViewAsType(source, R.id.rl_near_live, "field 'rlNearLive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_near_live_pack, "field 'ivNearLivePack' and method 'onViewClicked'");
    fragment.ivNearLivePack = Utils.castView(view, R.id.iv_near_live_pack, "field 'ivNearLivePack'", ImageView.class);
    ivNearLivePackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.rvNearLive = Utils.findRequiredViewAsType(source, R.id.rv_near_live, "field 'rvNearLive'", RecyclerView.class);
    fragment.ivLiveRedCircle = Utils.findRequiredViewAsType(source, R.id.iv_live_red_circle, "field 'ivLiveRedCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live, "field 'llLive' and method 'onViewClicked'");
    fragment.llLive = Utils.castView(view, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    llLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.scrollViewMsg = Utils.findRequiredViewAsType(source, R.id.scroll_view_msg, "field 'scrollViewMsg'", NestedScrollView.class);
    fragment.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    // The ad view is bound as ADContentView, so the layout's ad_view must be that type or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.ad_view, "field 'adView' and method 'onViewClicked'");
    fragment.adView = Utils.castView(view, R.id.ad_view, "field 'adView'", ADContentView.class);
    adViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvProductUnitCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_unit_category, "field 'tvProductUnitCategory'", TextView.class);
    // iv_search and the four views after it have no fragment field. They exist here only to
    // forward clicks, and are reachable later only through these binding fields.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_next, "method 'onViewClicked'");
    customerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_near_live, "method 'onViewClicked'");
    nearLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // ll_near_live forwards to the same handler as iv_near_live and iv_near_live_pack, so the
    // handler must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.ll_near_live, "method 'onViewClicked'");
    llNearLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call it, because it is the only place the 27 fragment
   * fields and 14 listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view tree after
    // unbind.
    target.subTitleActionBar = null;
    target.tvTotalMoney = null;
    target.tvTotalQty = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.llOrderState = null;
    target.llAddProductToShopping = null;
    target.llCustomerInfo = null;
    target.tvCustomerName = null;
    target.tvLastDebtTitle = null;
    target.tvLastDebt = null;
    target.llCustomerDebt = null;
    target.tvAddProductToShopping = null;
    target.tvPriceType = null;
    target.ivPriceTypeDrop = null;
    target.tvCustomerProductRecord = null;
    target.llChangeCustomer = null;
    target.llChangePriceType = null;
    target.rlNearLive = null;
    target.ivNearLivePack = null;
    target.rvNearLive = null;
    target.ivLiveRedCircle = null;
    target.llLive = null;
    target.scrollViewMsg = null;
    target.tvMsgContent = null;
    target.adView = null;
    target.tvProductUnitCategory = null;

    // Each anonymous listener holds the fragment, so removing the listeners stops the views from
    // keeping the fragment alive. This must happen before the stored view references are dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    llAddProductView.setOnClickListener(null);
    llAddProductView = null;
    tvCustomerNameView.setOnClickListener(null);
    tvCustomerNameView = null;
    tvProductRecordView.setOnClickListener(null);
    tvProductRecordView = null;
    llChangePriceTypeView.setOnClickListener(null);
    llChangePriceTypeView = null;
    ivNearLivePackView.setOnClickListener(null);
    ivNearLivePackView = null;
    llLiveView.setOnClickListener(null);
    llLiveView = null;
    adViewView.setOnClickListener(null);
    adViewView = null;
    // The five click-only views are detached the same way as the stored ones, through the
    // references kept during construction.
    searchView.setOnClickListener(null);
    searchView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    customerNextView.setOnClickListener(null);
    customerNextView = null;
    nearLiveView.setOnClickListener(null);
    nearLiveView = null;
    llNearLiveView.setOnClickListener(null);
    llNearLiveView = null;
  }
}
