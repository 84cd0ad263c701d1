/*
 * Connects the views of the add-product layout to fields of an AddProductActivity and routes their
 * clicks to that activity's onViewClicked method. The constructor looks up each view by resource
 * id under the given source view, casts it to the declared class and stores it on the activity.
 * For clickable controls it also installs a debouncing click listener and keeps the view in a
 * private field. unbind reverses all of this once: it clears the activity's view fields, detaches
 * every listener and drops the kept views. The constructor must run first, and unbind may be
 * called only once per instance, since a second call throws.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.AddProductEditStockView;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.branovo.operator.R;

/**
 * Holds the activity it serves plus a private reference to every view that got a click listener.
 * Those references let unbind detach the listeners later, including on views for which the
 * activity itself has no field.
 */
public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind. That null is how a repeated unbind call
   * is detected and rejected.
   */
  private AddProductActivity target;

  /**
   * Each private View field from here down is written once in the constructor and read only by
   * unbind, which uses it to call setOnClickListener(null) on the same view. None of them is read
   * anywhere else in this class.
   */
  private View sjiSpecificationView;

  private View sjCategoryView;

  private View sjiBarcodeView;

  private View tvSaveAndCopyView;

  private View tvConfirmView;

  private View etStockNumberView;

  private View llNewProductView;

  private View llHotProductView;

  private View llPromotionProductView;

  private View tvSaveAndPlacingView;

  private View sjiPriceTypeView;

  private View cbFixedAmountView;

  private View cbFixedProportionView;

  private View tvPriceTypeView;

  private View tvExpirationUnitView;

  private View tvInventoryDeductionView;

  private View ivInventoryDeductionView;

  /**
   * From here on the kept views have no matching field on the activity. This private reference is
   * the only handle unbind has for removing their listeners.
   */
  private View sjiGraphicDetailsView;

  private View ivHistoryProductRemarkView;

  private View lUnitTitleView;

  private View delAiCopyHintView;

  private View ivScanChildProductView;

  private View ivAddChildProductView;

  private View tvLookChangeView;

  private View ivFullView;

  private View ivPriceTypeView;

  private View llBatchNumberView;

  private View llBatchDateView;

  private View ivExpirationUnitView;

  private View ivDeductionHintView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners. Every lookup is
   * required: if an id is absent under source, or the view found has a different class than the
   * one requested, the ButterKnife helper throws. The quoted description, such as "field
   * 'etProductName'", names the member in that exception's message. A failure partway through
   * leaves every field assigned before it already set on the activity.
   */
  @UiThread
  public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
    // Stored before any lookup so that unbind can reach the activity. The listeners do not use
    // this field; each one captures the final target parameter instead.
    this.target = target;

    // Plain fields are found, cast and assigned in one call. Assignments happen in source order,
    // so a missing id stops the binding at exactly that point.
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simple_text_actionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.add_image_view, "field 'addImageView'", AddImageView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'rvCustom'", ScrollRecyclerView.class);
    // One local variable is reused for every click-bound view. Reusing it is harmless, because
    // each listener closes over target, not over this variable, and the view is copied into its
    // own field before the variable is reassigned.
    View view;
    // Click-bound views are first looked up without a class, so the same View can be both cast
    // into the activity field and kept for unbind. The description also names onViewClicked, so
    // the error for a missing id shows that the handler lost a source too.
    view = Utils.findRequiredView(source, R.id.sji_specification, "field 'sjiSpecification' and method 'onViewClicked'");
    // castView performs the checked cast to SettingJumpItem. If the layout declares a different
    // class for this id, the failure happens here at bind time rather than at the first use.
    target.sjiSpecification = Utils.castView(view, R.id.sji_specification, "field 'sjiSpecification'", SettingJumpItem.class);
    // Kept so that unbind can remove the listener installed on the next line.
    sjiSpecificationView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous accepted click has run on the main thread. The flag behind it is shared by all such
    // listeners, so a fast double tap, or two controls tapped at once, produces only one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable control funnels into this single handler, which receives the clicked
        // view. The handler has to tell the controls apart from that argument alone.
        target.onViewClicked(v);
      }
    });
    // Views that need only a field, and no click listener, are not kept in this class. unbind
    // clears them through the activity field only.
    target.seiUnit = Utils.findRequiredViewAsType(source, R.id.sei_unit, "field 'seiUnit'", SettingEditItem.class);
    view = Utils.findRequiredView(source, R.id.sj_category, "field 'sjCategory' and method 'onViewClicked'");
    target.sjCategory = Utils.castView(view, R.id.sj_category, "field 'sjCategory'", SettingJumpItem.class);
    sjCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Recycler views are bound as ScrollRecyclerView and get no adapter or layout manager here.
    // Attaching those is left to the activity after this constructor returns.
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", ScrollRecyclerView.class);
    target.seiCost = Utils.findRequiredViewAsType(source, R.id.sei_cost, "field 'seiCost'", SettingEditItem.class);
    target.etOrderQuantityThreshold = Utils.findRequiredViewAsType(source, R.id.et_order_quantity_threshold, "field 'etOrderQuantityThreshold'", EditText.class);
    target.tvOrderQuantityThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_order_quantity_threshold_unit, "field 'tvOrderQuantityThresholdUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sji_barcode, "field 'sjiBarcode' and method 'onViewClicked'");
    target.sjiBarcode = Utils.castView(view, R.id.sji_barcode, "field 'sjiBarcode'", SettingJumpItem.class);
    sjiBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Switches such as this SwitchCompat receive no listener from this class. Any reaction to
    // toggling them has to be set up by the activity after binding.
    target.scRecommendProduct = Utils.findRequiredViewAsType(source, R.id.sc_recommend_product, "field 'scRecommendProduct'", SwitchCompat.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_and_copy, "field 'tvSaveAndCopy' and method 'onViewClicked'");
    target.tvSaveAndCopy = Utils.castView(view, R.id.tv_save_and_copy, "field 'tvSaveAndCopy'", TextView.class);
    tvSaveAndCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.llOrderQuantityThreshold = Utils.findRequiredViewAsType(source, R.id.ll_order_quantity_threshold, "field 'llOrderQuantityThreshold'", LinearLayout.class);
    // The stock number control is a custom AddProductEditStockView that gets a click listener
    // here, not a text watcher. Taps on it therefore reach onViewClicked through this binding.
    view = Utils.findRequiredView(source, R.id.et_stock_number, "field 'etStockNumber' and method 'onViewClicked'");
    target.etStockNumber = Utils.castView(view, R.id.et_stock_number, "field 'etStockNumber'", AddProductEditStockView.class);
    etStockNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id switch_store_online differs from the field name scStoreOnline, so searching
    // the layout by the field name will not find this view.
    target.scStoreOnline = Utils.findRequiredViewAsType(source, R.id.switch_store_online, "field 'scStoreOnline'", SwitchCompat.class);
    target.llRecommendProduct = Utils.findRequiredViewAsType(source, R.id.ll_recommend_product, "field 'llRecommendProduct'", LinearLayout.class);
    // Both spinners are bound as KpSpinner. Because the lookup is required, the layout must
    // contain these exact ids even on screens where the spinners are hidden.
    target.nameSpinner = Utils.findRequiredViewAsType(source, R.id.nameSpinner, "field 'nameSpinner'", KpSpinner.class);
    target.numberSpinner = Utils.findRequiredViewAsType(source, R.id.numberSpinner, "field 'numberSpinner'", KpSpinner.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etStockWarning = Utils.findRequiredViewAsType(source, R.id.et_stock_warning, "field 'etStockWarning'", EditText.class);
    target.tvStockWarningUnit = Utils.findRequiredViewAsType(source, R.id.tv_stock_warning_unit, "field 'tvStockWarningUnit'", TextView.class);
    target.llStockWarning = Utils.findRequiredViewAsType(source, R.id.ll_stock_warning, "field 'llStockWarning'", LinearLayout.class);
    target.multiplePriceView = Utils.findRequiredViewAsType(source, R.id.multiple_price_view, "field 'multiplePriceView'", MultiplePriceView.class);
    target.llAiCopyHint = Utils.findRequiredViewAsType(source, R.id.ll_ai_copy_hint, "field 'llAiCopyHint'", LinearLayout.class);
    target.llRecommendProductType = Utils.findRequiredViewAsType(source, R.id.ll_recommend_product_type, "field 'llRecommendProductType'", LinearLayout.class);
    // Each of the three product-tag rows is a clickable LinearLayout. The CheckBoxes bound below
    // get no listener from this class, so only taps that the row itself receives reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onViewClicked'");
    target.llNewProduct = Utils.castView(view, R.id.ll_new_product, "field 'llNewProduct'", LinearLayout.class);
    llNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_product, "field 'llHotProduct' and method 'onViewClicked'");
    target.llHotProduct = Utils.castView(view, R.id.ll_hot_product, "field 'llHotProduct'", LinearLayout.class);
    llHotProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion_product, "field 'llPromotionProduct' and method 'onViewClicked'");
    target.llPromotionProduct = Utils.castView(view, R.id.ll_promotion_product, "field 'llPromotionProduct'", LinearLayout.class);
    llPromotionProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbNewProduct = Utils.findRequiredViewAsType(source, R.id.cb_new_product, "field 'cbNewProduct'", CheckBox.class);
    target.cbHotProduct = Utils.findRequiredViewAsType(source, R.id.cb_hot_product, "field 'cbHotProduct'", CheckBox.class);
    target.cbPromotionProduct = Utils.findRequiredViewAsType(source, R.id.cb_promotion_product, "field 'cbPromotionProduct'", CheckBox.class);
    target.tvLimitedPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_limited_price_unit, "field 'tvLimitedPriceUnit'", TextView.class);
    target.etLimitedPrice = Utils.findRequiredViewAsType(source, R.id.et_limited_price, "field 'etLimitedPrice'", EditText.class);
    target.llLimitedPrice = Utils.findRequiredViewAsType(source, R.id.ll_limited_price, "field 'llLimitedPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save_and_placing, "field 'tvSaveAndPlacing' and method 'onViewClicked'");
    target.tvSaveAndPlacing = Utils.castView(view, R.id.tv_save_and_placing, "field 'tvSaveAndPlacing'", TextView.class);
    tvSaveAndPlacingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.llCombo = Utils.findRequiredViewAsType(source, R.id.ll_combo, "field 'llCombo'", LinearLayout.class);
    target.rvComboChildProduct = Utils.findRequiredViewAsType(source, R.id.rv_combo_child_product, "field 'rvComboChildProduct'", ScrollRecyclerView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sji_price_type, "field 'sjiPriceType' and method 'onViewClicked'");
    target.sjiPriceType = Utils.castView(view, R.id.sji_price_type, "field 'sjiPriceType'", SettingJumpItem.class);
    sjiPriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    // SmartTable is bound with no columns, data or styling. All table setup is left to the
    // activity.
    target.smartTable = Utils.findRequiredViewAsType(source, R.id.smartTable, "field 'smartTable'", SmartTable.class);
    // Bound from the id tab_layout, whose name does not match the field name segmentTabLayout.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.llProductNumber = Utils.findRequiredViewAsType(source, R.id.ll_product_number, "field 'llProductNumber'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.tvSaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_sale_info, "field 'tvSaleInfo'", TextView.class);
    target.tvStockInfo = Utils.findRequiredViewAsType(source, R.id.tv_stock_info, "field 'tvStockInfo'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.etProductNumber = Utils.findRequiredViewAsType(source, R.id.et_product_number, "field 'etProductNumber'", EditText.class);
    target.llSalesCommissions = Utils.findRequiredViewAsType(source, R.id.ll_sales_commissions, "field 'llSalesCommissions'", LinearLayout.class);
    target.seiBrand = Utils.findRequiredViewAsType(source, R.id.sei_brand, "field 'seiBrand'", SettingEditItem.class);
    target.seiFactory = Utils.findRequiredViewAsType(source, R.id.sei_factory, "field 'seiFactory'", SettingEditItem.class);
    target.etProductWeight = Utils.findRequiredViewAsType(source, R.id.et_product_weight, "field 'etProductWeight'", EditText.class);
    target.llProductWeight = Utils.findRequiredViewAsType(source, R.id.ll_product_weight, "field 'llProductWeight'", LinearLayout.class);
    // rlProductVolume is cast to RelativeLayout. If the layout uses a different container class
    // for this id, castView throws here.
    target.rlProductVolume = Utils.findRequiredViewAsType(source, R.id.rl_product_volume, "field 'rlProductVolume'", RelativeLayout.class);
    target.etProductLength = Utils.findRequiredViewAsType(source, R.id.et_product_length, "field 'etProductLength'", EditText.class);
    target.etProductWidth = Utils.findRequiredViewAsType(source, R.id.et_product_width, "field 'etProductWidth'", EditText.class);
    target.etProductHeight = Utils.findRequiredViewAsType(source, R.id.et_product_height, "field 'etProductHeight'", EditText.class);
    target.seiSubUnit = Utils.findRequiredViewAsType(source, R.id.sei_sub_unit, "field 'seiSubUnit'", SettingEditItem.class);
    target.etFixedAmount = Utils.findRequiredViewAsType(source, R.id.et_fixed_amount, "field 'etFixedAmount'", EditText.class);
    target.etFixedProportion = Utils.findRequiredViewAsType(source, R.id.et_fixed_proportion, "field 'etFixedProportion'", EditText.class);
    // Unlike the tag and batch check boxes, these two CheckBoxes carry their own listener. A
    // CompoundButton toggles its checked state inside performClick before the listener runs, so
    // onViewClicked already sees the new state. If the debounce drops a click, the box still
    // toggles, but onViewClicked is not called for that click.
    view = Utils.findRequiredView(source, R.id.cb_fixed_amount, "field 'cbFixedAmount' and method 'onViewClicked'");
    target.cbFixedAmount = Utils.castView(view, R.id.cb_fixed_amount, "field 'cbFixedAmount'", CheckBox.class);
    cbFixedAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fixed_proportion, "field 'cbFixedProportion' and method 'onViewClicked'");
    target.cbFixedProportion = Utils.castView(view, R.id.cb_fixed_proportion, "field 'cbFixedProportion'", CheckBox.class);
    cbFixedProportionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price type has three click targets: tvPriceType, sjiPriceType and the iv_price_type icon
    // bound later. Each passes a different view to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType' and method 'onViewClicked'");
    target.tvPriceType = Utils.castView(view, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    tvPriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFixedProportion = Utils.findRequiredViewAsType(source, R.id.ll_fixed_proportion, "field 'llFixedProportion'", LinearLayout.class);
    target.tvFixedAmountUnit = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount_unit, "field 'tvFixedAmountUnit'", TextView.class);
    target.llBatch = Utils.findRequiredViewAsType(source, R.id.ll_batch, "field 'llBatch'", LinearLayout.class);
    // scBatch, like the other switches, is bound without a listener. Whether the batch type rows
    // below apply depends on how the activity reads it.
    target.scBatch = Utils.findRequiredViewAsType(source, R.id.sc_batch, "field 'scBatch'", SwitchCompat.class);
    target.llBatchType = Utils.findRequiredViewAsType(source, R.id.ll_batch_type, "field 'llBatchType'", LinearLayout.class);
    target.cbBatchNumber = Utils.findRequiredViewAsType(source, R.id.cb_batch_number, "field 'cbBatchNumber'", CheckBox.class);
    target.cbBatchDate = Utils.findRequiredViewAsType(source, R.id.cb_batch_date, "field 'cbBatchDate'", CheckBox.class);
    target.etExpiration = Utils.findRequiredViewAsType(source, R.id.et_expiration, "field 'etExpiration'", EditText.class);
    target.llExpiration = Utils.findRequiredViewAsType(source, R.id.ll_expiration, "field 'llExpiration'", LinearLayout.class);
    // tvExpirationUnit and the iv_expiration_unit icon bound near the end are separate click
    // targets routed to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_expiration_unit, "field 'tvExpirationUnit' and method 'onViewClicked'");
    target.tvExpirationUnit = Utils.castView(view, R.id.tv_expiration_unit, "field 'tvExpirationUnit'", TextView.class);
    tvExpirationUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scAllowSync = Utils.findRequiredViewAsType(source, R.id.sc_allow_sync, "field 'scAllowSync'", SwitchCompat.class);
    target.llSubUnitStock = Utils.findRequiredViewAsType(source, R.id.ll_sub_unit_stock, "field 'llSubUnitStock'", LinearLayout.class);
    target.etSubUnitStock = Utils.findRequiredViewAsType(source, R.id.et_sub_unit_stock, "field 'etSubUnitStock'", EditText.class);
    target.tvSubUnit = Utils.findRequiredViewAsType(source, R.id.tv_sub_unit, "field 'tvSubUnit'", TextView.class);
    // Inventory deduction has both its text and its icon bound with fields and listeners. The
    // iv_deduction_hint view at the end is a third click target, and it has no field.
    view = Utils.findRequiredView(source, R.id.tv_inventory_deduction, "field 'tvInventoryDeduction' and method 'onViewClicked'");
    target.tvInventoryDeduction = Utils.castView(view, R.id.tv_inventory_deduction, "field 'tvInventoryDeduction'", TextView.class);
    tvInventoryDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_inventory_deduction, "field 'ivInventoryDeduction' and method 'onViewClicked'");
    target.ivInventoryDeduction = Utils.castView(view, R.id.iv_inventory_deduction, "field 'ivInventoryDeduction'", ImageView.class);
    ivInventoryDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each click target has no activity field. The description names only the
    // method, and the view is reachable only through the private field set next.
    view = Utils.findRequiredView(source, R.id.sji_graphic_details, "method 'onViewClicked'");
    sjiGraphicDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_product_remark, "method 'onViewClicked'");
    ivHistoryProductRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_unit_title, "method 'onViewClicked'");
    lUnitTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_ai_copy_hint, "method 'onViewClicked'");
    delAiCopyHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_child_product, "method 'onViewClicked'");
    ivScanChildProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_child_product, "method 'onViewClicked'");
    ivAddChildProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_change, "method 'onViewClicked'");
    tvLookChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_full, "method 'onViewClicked'");
    ivFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_type, "method 'onViewClicked'");
    ivPriceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_batch_number and ll_batch_date rows are clickable, while cbBatchNumber and
    // cbBatchDate were bound without listeners. This is the same row-versus-box split used for the
    // product tags.
    view = Utils.findRequiredView(source, R.id.ll_batch_number, "method 'onViewClicked'");
    llBatchNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_date, "method 'onViewClicked'");
    llBatchDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expiration_unit, "method 'onViewClicked'");
    ivExpirationUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding. Once the constructor returns, every activity field that unbind
    // clears holds a view, and every kept view has a listener.
    view = Utils.findRequiredView(source, R.id.iv_deduction_hint, "method 'onViewClicked'");
    ivDeductionHintView = view;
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
    // Copied to a local variable so that the field can be cleared first while the activity's
    // fields stay reachable through the local.
    AddProductActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the work below. If a later step throws, another unbind call reports the
    // bindings as already cleared instead of repeating the work.
    this.target = null;

    // Nulling these fields stops the activity from holding the views. Any activity code that runs
    // after unbind and touches one of them will get a NullPointerException.
    target.simpleTextActionBar = null;
    target.addImageView = null;
    target.etProductName = null;
    target.rvCustom = null;
    target.sjiSpecification = null;
    target.seiUnit = null;
    target.sjCategory = null;
    target.rvPrice = null;
    target.seiCost = null;
    target.etOrderQuantityThreshold = null;
    target.tvOrderQuantityThresholdUnit = null;
    target.sjiBarcode = null;
    target.scRecommendProduct = null;
    target.etRemark = null;
    target.tvSaveAndCopy = null;
    target.tvConfirm = null;
    target.scrollView = null;
    target.llOrderQuantityThreshold = null;
    target.etStockNumber = null;
    target.scStoreOnline = null;
    target.llRecommendProduct = null;
    target.nameSpinner = null;
    target.numberSpinner = null;
    target.llName = null;
    target.etStockWarning = null;
    target.tvStockWarningUnit = null;
    target.llStockWarning = null;
    target.multiplePriceView = null;
    target.llAiCopyHint = null;
    target.llRecommendProductType = null;
    target.llNewProduct = null;
    target.llHotProduct = null;
    target.llPromotionProduct = null;
    target.cbNewProduct = null;
    target.cbHotProduct = null;
    target.cbPromotionProduct = null;
    target.tvLimitedPriceUnit = null;
    target.etLimitedPrice = null;
    target.llLimitedPrice = null;
    target.tvSaveAndPlacing = null;
    target.tvProductName = null;
    target.llCombo = null;
    target.rvComboChildProduct = null;
    target.llRemark = null;
    target.sjiPriceType = null;
    target.llTable = null;
    target.smartTable = null;
    target.segmentTabLayout = null;
    target.llProductNumber = null;
    target.appBarLayout = null;
    target.llBaseInfo = null;
    target.tvSaleInfo = null;
    target.tvStockInfo = null;
    target.tvOtherInfo = null;
    target.etProductNumber = null;
    target.llSalesCommissions = null;
    target.seiBrand = null;
    target.seiFactory = null;
    target.etProductWeight = null;
    target.llProductWeight = null;
    target.rlProductVolume = null;
    target.etProductLength = null;
    target.etProductWidth = null;
    target.etProductHeight = null;
    target.seiSubUnit = null;
    target.etFixedAmount = null;
    target.etFixedProportion = null;
    target.cbFixedAmount = null;
    target.cbFixedProportion = null;
    target.tvPriceType = null;
    target.llFixedProportion = null;
    target.tvFixedAmountUnit = null;
    target.llBatch = null;
    target.scBatch = null;
    target.llBatchType = null;
    target.cbBatchNumber = null;
    target.cbBatchDate = null;
    target.etExpiration = null;
    target.llExpiration = null;
    target.tvExpirationUnit = null;
    target.scAllowSync = null;
    target.llSubUnitStock = null;
    target.etSubUnitStock = null;
    target.tvSubUnit = null;
    target.tvInventoryDeduction = null;
    target.llDeduction = null;
    target.ivInventoryDeduction = null;

    // Each listener is an anonymous class that holds the activity. Removing it breaks the
    // reference from the view back to the activity, and the kept view field is then dropped as
    // well.
    sjiSpecificationView.setOnClickListener(null);
    sjiSpecificationView = null;
    sjCategoryView.setOnClickListener(null);
    sjCategoryView = null;
    sjiBarcodeView.setOnClickListener(null);
    sjiBarcodeView = null;
    tvSaveAndCopyView.setOnClickListener(null);
    tvSaveAndCopyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    etStockNumberView.setOnClickListener(null);
    etStockNumberView = null;
    llNewProductView.setOnClickListener(null);
    llNewProductView = null;
    llHotProductView.setOnClickListener(null);
    llHotProductView = null;
    llPromotionProductView.setOnClickListener(null);
    llPromotionProductView = null;
    tvSaveAndPlacingView.setOnClickListener(null);
    tvSaveAndPlacingView = null;
    sjiPriceTypeView.setOnClickListener(null);
    sjiPriceTypeView = null;
    cbFixedAmountView.setOnClickListener(null);
    cbFixedAmountView = null;
    cbFixedProportionView.setOnClickListener(null);
    cbFixedProportionView = null;
    tvPriceTypeView.setOnClickListener(null);
    tvPriceTypeView = null;
    tvExpirationUnitView.setOnClickListener(null);
    tvExpirationUnitView = null;
    tvInventoryDeductionView.setOnClickListener(null);
    tvInventoryDeductionView = null;
    ivInventoryDeductionView.setOnClickListener(null);
    ivInventoryDeductionView = null;
    // The click targets without an activity field are detached the same way. The private
    // references are the only route to them here.
    sjiGraphicDetailsView.setOnClickListener(null);
    sjiGraphicDetailsView = null;
    ivHistoryProductRemarkView.setOnClickListener(null);
    ivHistoryProductRemarkView = null;
    lUnitTitleView.setOnClickListener(null);
    lUnitTitleView = null;
    delAiCopyHintView.setOnClickListener(null);
    delAiCopyHintView = null;
    ivScanChildProductView.setOnClickListener(null);
    ivScanChildProductView = null;
    ivAddChildProductView.setOnClickListener(null);
    ivAddChildProductView = null;
    tvLookChangeView.setOnClickListener(null);
    tvLookChangeView = null;
    ivFullView.setOnClickListener(null);
    ivFullView = null;
    ivPriceTypeView.setOnClickListener(null);
    ivPriceTypeView = null;
    llBatchNumberView.setOnClickListener(null);
    llBatchNumberView = null;
    llBatchDateView.setOnClickListener(null);
    llBatchDateView = null;
    ivExpirationUnitView.setOnClickListener(null);
    ivExpirationUnitView = null;
    // After this final detach, the binding holds no views and no activity. Any further unbind call
    // is stopped by the check at the start of the method.
    ivDeductionHintView.setOnClickListener(null);
    ivDeductionHintView = null;
  }
}
