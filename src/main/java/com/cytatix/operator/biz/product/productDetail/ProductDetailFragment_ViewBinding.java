/*
 * Binds the product detail fragment's layout: the constructor looks up its scroll view, info
 * sections, tables and setting rows by id, assigns them to the fragment's fields, and wires seven
 * of those views to the fragment's onViewClicked. Each clickable view is also held in a private
 * field so that unbind can detach its listener. unbind nulls every fragment field it set, then
 * removes the listeners. Calling it a second time throws.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.branovo.operator.R;

/**
 * The seven View fields exist only so unbind can reach the clickable views again. Two of them,
 * lookChangeView and fullView, have no matching fragment field.
 */
public class ProductDetailFragment_ViewBinding implements Unbinder {
  private ProductDetailFragment target;

  private View specificationView;

  private View categoryView;

  private View barcodeView;

  private View fullView;

  private View stockFlowView;

  private View graphicDetailsView;

  private View lookChangeView;

  /**
   * The lookups are required, so a missing id or a view of the wrong class throws at bind time.
   * The anonymous listeners capture the target parameter, so they keep calling this fragment until
   * unbind removes them.
   */
  @UiThread
  public ProductDetailFragment_ViewBinding(ProductDetailFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings such as this one do a single typed lookup and attach no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    // Clickable rows are found once as View, cast for the field, then kept for listener removal.
    // The category, barcode, specification, stock flow and graphic details rows all follow this
    // same pattern.
    view = Utils.findRequiredView(source, R.id.sji_category, "field 'sjiCategory' and method 'onViewClicked'");
    target.sjiCategory = Utils.castView(view, R.id.sji_category, "field 'sjiCategory'", SettingJumpItem.class);
    categoryView = view;
    // Every clickable view routes to the same onViewClicked. The fragment must switch on the view
    // or its id, and taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_barcode, "field 'sjiBarcode' and method 'onViewClicked'");
    target.sjiBarcode = Utils.castView(view, R.id.sji_barcode, "field 'sjiBarcode'", SettingJumpItem.class);
    barcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The brand, factory, volume and weight rows are display-only here, so no listener is attached
    // to them.
    target.sjiBrand = Utils.findRequiredViewAsType(source, R.id.sji_brand, "field 'sjiBrand'", SettingJumpItem.class);
    target.sjiFactory = Utils.findRequiredViewAsType(source, R.id.sji_factory, "field 'sjiFactory'", SettingJumpItem.class);
    target.sjiVolume = Utils.findRequiredViewAsType(source, R.id.sji_volume, "field 'sjiVolume'", SettingJumpItem.class);
    target.sjiWeight = Utils.findRequiredViewAsType(source, R.id.sji_weight, "field 'sjiWeight'", SettingJumpItem.class);
    target.tvSaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_sale_info, "field 'tvSaleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sji_specification, "field 'sjiSpecification' and method 'onViewClicked'");
    target.sjiSpecification = Utils.castView(view, R.id.sji_specification, "field 'sjiSpecification'", SettingJumpItem.class);
    specificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spec table, price rows, unit list and smart table are bound as fields only. Any
    // interaction with them is set up elsewhere, not through this binding.
    target.specTableView = Utils.findRequiredViewAsType(source, R.id.spec_table_view, "field 'specTableView'", SpecTableView.class);
    target.sjiStandardPrice = Utils.findRequiredViewAsType(source, R.id.sji_standard_price, "field 'sjiStandardPrice'", SettingJumpItem.class);
    target.sjiCost = Utils.findRequiredViewAsType(source, R.id.sji_cost, "field 'sjiCost'", SettingJumpItem.class);
    target.sjiLimitPrice = Utils.findRequiredViewAsType(source, R.id.sji_limit_price, "field 'sjiLimitPrice'", SettingJumpItem.class);
    target.sjiSalesCommissions = Utils.findRequiredViewAsType(source, R.id.sji_sales_commissions, "field 'sjiSalesCommissions'", SettingJumpItem.class);
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    target.llSmartTable = Utils.findRequiredViewAsType(source, R.id.ll_smartTable, "field 'llSmartTable'", LinearLayout.class);
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'smartTable'", SmartTable.class);
    target.tvStockInfo = Utils.findRequiredViewAsType(source, R.id.tv_stock_info, "field 'tvStockInfo'", TextView.class);
    target.sjiBatch = Utils.findRequiredViewAsType(source, R.id.sji_batch, "field 'sjiBatch'", SettingJumpItem.class);
    target.sjiExpiration = Utils.findRequiredViewAsType(source, R.id.sji_expiration, "field 'sjiExpiration'", SettingJumpItem.class);
    target.sjiStockWarning = Utils.findRequiredViewAsType(source, R.id.sji_stock_warning, "field 'sjiStockWarning'", SettingJumpItem.class);
    // The stock flow row is the only clickable view in the stock section. Batch, expiration and
    // stock warning stay plain fields.
    view = Utils.findRequiredView(source, R.id.sji_stock_flow, "field 'sjiStockFlow' and method 'onViewClicked'");
    target.sjiStockFlow = Utils.castView(view, R.id.sji_stock_flow, "field 'sjiStockFlow'", SettingJumpItem.class);
    stockFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.sjiOrderQuantityThreshold = Utils.findRequiredViewAsType(source, R.id.sji_order_quantity_threshold, "field 'sjiOrderQuantityThreshold'", SettingJumpItem.class);
    target.sjiOpenCloudSale = Utils.findRequiredViewAsType(source, R.id.sji_open_cloud_sale, "field 'sjiOpenCloudSale'", SettingJumpItem.class);
    target.sjiCloudRecommend = Utils.findRequiredViewAsType(source, R.id.sji_cloud_recommend, "field 'sjiCloudRecommend'", SettingJumpItem.class);
    target.sjiAllowSync = Utils.findRequiredViewAsType(source, R.id.sji_allow_sync, "field 'sjiAllowSync'", SettingJumpItem.class);
    view = Utils.findRequiredView(source, R.id.sji_graphic_details, "field 'sjiGraphicDetails' and method 'onViewClicked'");
    target.sjiGraphicDetails = Utils.castView(view, R.id.sji_graphic_details, "field 'sjiGraphicDetails'", SettingJumpItem.class);
    graphicDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This text view gets a click handler but no fragment field, so the binding's own
    // lookChangeView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_look_change, "method 'onViewClicked'");
    lookChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same applies to the full-screen icon: it is click-only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_full, "method 'onViewClicked'");
    fullView = view;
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
    ProductDetailFragment target = this.target;
    // This guard makes unbind single-use. target is cleared before any work, so a repeated call
    // fails fast instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in declaration order. A field added
    // to the constructor needs a matching line here, or the fragment keeps holding a view after
    // unbind.
    target.scrollView = null;
    target.etEmpty = null;
    target.llBaseInfo = null;
    target.sjiCategory = null;
    target.sjiBarcode = null;
    target.sjiBrand = null;
    target.sjiFactory = null;
    target.sjiVolume = null;
    target.sjiWeight = null;
    target.tvSaleInfo = null;
    target.sjiSpecification = null;
    target.specTableView = null;
    target.sjiStandardPrice = null;
    target.sjiCost = null;
    target.sjiLimitPrice = null;
    target.sjiSalesCommissions = null;
    target.rvUnit = null;
    target.llSmartTable = null;
    target.smartTable = null;
    target.tvStockInfo = null;
    target.sjiBatch = null;
    target.sjiExpiration = null;
    target.sjiStockWarning = null;
    target.sjiStockFlow = null;
    target.tvOtherInfo = null;
    target.sjiOrderQuantityThreshold = null;
    target.sjiOpenCloudSale = null;
    target.sjiCloudRecommend = null;
    target.sjiAllowSync = null;
    target.sjiGraphicDetails = null;

    // The listeners are detached from the same seven views that got them, then the references are
    // dropped.
    categoryView.setOnClickListener(null);
    categoryView = null;
    barcodeView.setOnClickListener(null);
    barcodeView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
    stockFlowView.setOnClickListener(null);
    stockFlowView = null;
    graphicDetailsView.setOnClickListener(null);
    graphicDetailsView = null;
    lookChangeView.setOnClickListener(null);
    lookChangeView = null;
    fullView.setOnClickListener(null);
    fullView = null;
  }
}
