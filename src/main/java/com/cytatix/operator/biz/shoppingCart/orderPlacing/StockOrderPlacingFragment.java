/*
 * Edits one product line of a stock order. showProduct takes a ProductExtend, reads its batch and
 * status bits, fills the quantity, unit, price, discount, batch and date inputs, and wires text
 * watchers that keep price, original price and discount in step and push a money total to the host
 * StockOrderPlacingActivity. Scans arrive in onData and either raise the quantity, pick a SKU in
 * the spec view, or ask the activity's presenter to load another product. hideLoading validates a
 * deep copy of the line built from the inputs and hands it to the presenter, and showLoading()
 * asks the presenter to delete the line. priceUnitIndex and qtyUnitIndex, both indexes into the
 * product's unitList, are shared by the price-fill, totals and save code.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanFragment;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.ProductView;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.NumberValidator;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderSpecActionsKt;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class StockOrderPlacingFragment extends ScanFragment implements KeyEventHandler.ScanDataListener,
    ProductView, OrderPlacingSpecView.OrderPlacingSpecClickListener {

  /**
   * Host activity, cast in initViews; its presenter, gift checkbox, delete icon, app bar and total
   * label are used throughout.
   */
  private StockOrderPlacingActivity activity;

  /**
   * Cached by getWarehouse on first use and reused for every later batch dialog.
   */
  private Warehouse warehouse;

  @Inject CorporationManager settingManager;
  @Inject ModuleChecker permissionHelper;
  @BindView(R.id.tv_qty_unit) TextView tvQtyUnit;
  @BindView(R.id.iv_qty_unit) ImageView ivQtyUnit;
  @BindView(R.id.tv_price_unit) TextView tvPriceUnit;
  @BindView(R.id.iv_price_unit) ImageView ivPriceUnit;
  @BindView(R.id.et_qty) NumberEditTextView etQty;
  @BindView(R.id.rl_price) RelativeLayout rlPrice;
  @BindView(R.id.et_price) NumberEditTextView etPrice;
  @BindView(R.id.et_batch) EditText etBatch;
  @BindView(R.id.et_aux_qty) NumberEditTextView etAuxQty;
  @BindView(R.id.tv_aux_qty_unit) TextView tvAuxQtyUnit;
  @BindView(R.id.rl_aux_qty) RelativeLayout rlAuxQty;
  @BindView(R.id.tv_invalid_date) NumberTextView tvInvalidDate;
  @BindView(R.id.iv_invalid) ImageView ivInvalid;
  @BindView(R.id.tv_production_date) NumberTextView tvProductionDate;
  @BindView(R.id.iv_production) ImageView ivProduction;
  @BindView(R.id.rl_batch) RelativeLayout rlBatch;
  @BindView(R.id.tv_batch_title) TextView tvBatchTitle;
  @BindView(R.id.tv_aux_qty_title) TextView tvAuxQtyTitle;
  @BindView(R.id.spec_view_order_placing) OrderPlacingSpecView specView;
  @BindView(R.id.ll_qty) LinearLayout llQty;
  @BindView(R.id.ll_batch_date) LinearLayout llBatchDate;
  @BindView(R.id.batch_empty) View batchEmpty;
  @BindView(R.id.et_empty) EditText etEmpty;
  @BindView(R.id.tv_remark) TextView tvRemark;
  @BindView(R.id.ll_origin_price) LinearLayout llOriginPrice;
  @BindView(R.id.et_origin_price) NumberEditTextView etOriginPrice;
  @BindView(R.id.tv_origin_price_unit) TextView tvOriginPriceUnit;
  @BindView(R.id.et_discount) NumberEditTextView etDiscount;
  @BindView(R.id.tv_qty_title) TextView tvQtyTitle;
  @BindView(R.id.tv_price_title) TextView tvPriceTitle;

  private SingleDateChooseDialog invalidDateDialog;
  private SingleDateChooseDialog productionDateDialog;
  /**
   * 是否可以处理扫码
   */
  private boolean scanReady;
  /**
   * Index into productExtend.product.unitList of the unit the quantity is entered in. selectUnit
   * sets it whenever a price unit is picked too, and only lets it sit at or above priceUnitIndex.
   */
  private int qtyUnitIndex = 0;
  /**
   * Index into productExtend.product.unitList of the unit the price is per. showProduct reads it
   * before bindProductDetail can change it, so the first labels always use unit 0.
   */
  private int priceUnitIndex = 0;
  private String barcode;

  /**
   * 是否是新增采购商品
   */
  private boolean isNewItem;

  /**
   * Discount as a percentage of the original price; 100 means price equals original price.
   * updatePriceFromOrigin reuses the last value.
   */
  private double discountRate = 100;
  /**
   * 是否是新增订单中的采购商品
   */
  private boolean isNewOrderProduct;
  private SaleOrderConfig orderSetting;
  /**
   * Expiry date in millis, 0 meaning none set; the expiry icon and the saved failureTime follow
   * this value.
   */
  private long invalidDateMillis;
  /**
   * Production date in millis, 0 meaning none set; saved into manufactureTime of plain SKUs.
   */
  private long productionDateMillis;
  /**
   * Custom number keyboard, created only on devices other than the legacy ones; every use checks
   * it for null.
   */
  private NumberKeyboardController keyboard;
  private boolean isGift = false;
  /**
   * The four flags below are set in showProduct from bits of batchStatus and productStatus and
   * decide which inputs are shown and what is saved.
   */
  private boolean hasBatch = false;
  private boolean hasAuxUnit = false;
  private boolean hasExpiryDate = false;
  private boolean hasBatchNo = false;
  private ProductExtend productExtend;
  private boolean hasSkuScan = false;

  /**
   * Watches the price field: a non-zero price unticks the gift checkbox through resetGift, and any
   * change refreshes the total. Setting the price to "0" when gift is ticked therefore does not
   * undo the gift.
   */
  SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (NumberUtils.parseDouble(s.toString()) != 0) {
        // 修改价格后 则取消赠品
        resetGift();
      }
      updateTotals();
    }
  };

  /**
   * Added only for products without specs that are not gifts. When the line already has a real
   * quantity, a typed quantity that moves toward zero past it raises a warning; with real 5,
   * typing 3 warns, and with real -5, typing -3 warns. The text still stands; the hard stop is
   * checkOverQuantity on save.
   */
  SimpleTextWatcher qtyWatcher = new SimpleTextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // 已有实际数量时才需要检查
      if (productExtend.stockOrderProduct.productRealQuantity != 0) {
        double tempQty = NumberUtils.parseDouble(s.toString());
        double realQty = productExtend.stockOrderProduct.productRealQuantity;
        if ((realQty > 0 && tempQty < realQty) || (realQty < 0 && tempQty > realQty)) {
          // 此订单数量小于已有订单数量, 提示用户
          showToastMessage(getString(R.string.edit_shopping_cart_product_error2,
              NumberFormatUtil.formatHalfUp(Double.valueOf(realQty), screenHeight)));
        }
      }
      updateTotals();
    }
  };

  /**
   * Same check as qtyWatcher, applied to the auxiliary quantity against
   * productRealAuxiliaryQuantity; only attached when the product needs an auxiliary unit.
   */
  SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      // 已有实际辅助数量时才需要检查
      if (productExtend.stockOrderProduct.productRealAuxiliaryQuantity != 0) {
        double tempQty = NumberUtils.parseDouble(s.toString());
        double realQty = productExtend.stockOrderProduct.productRealAuxiliaryQuantity;
        if ((realQty > 0 && tempQty < realQty) || (realQty < 0 && tempQty > realQty)) {
          // 此订单数量小于已有订单数量, 提示用户
          showToastMessage(getString(R.string.edit_shopping_cart_product_error2,
              NumberFormatUtil.formatHalfUp(Double.valueOf(realQty), screenHeight)));
        }
      }
      updateTotals();
    }
  };

  /**
   * Attached to both the quantity and auxiliary quantity fields, so editing either one re-checks
   * that the two values do not have opposite signs; only a toast is shown, the save path repeats
   * the check and refuses.
   */
  SimpleTextWatcher qtyAuxCheckWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      super.onTextChanged(s, start, before, count);
      double qty = getQty();
      double auxQty = getAuxQty();

      if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
        // 购买数量和辅助数量二者符号必须一致
        showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
      }
    }
  };

  /**
   * 待价格修改时，更新折扣
   */
  TextWatcher priceToDiscountWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      updateDiscountFromPrice(s.toString());
    }
  };

  /**
   * 原价修改时更新价格
   */
  TextWatcher originPriceWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      updatePriceFromOrigin();
    }
  };

  /**
   * 折扣修改时更新价格
   */
  TextWatcher discountToPriceWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      updatePriceFromDiscount(s.toString());
    }
  };

  /**
   * Kept in a field so cancelGift can detach and reattach the same listener around a programmatic
   * uncheck.
   */
  CompoundButton.OnCheckedChangeListener giftCheckListener = this::onGiftChecked;

  @Override
  public boolean needsInjection() {
    return true;
  }

  @Override
  public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_stock_orderplacing, container, false);
  }

  /**
   * Runs from onActivityCreated, before any product is shown, so showProduct can rely on the
   * watchers, filters and keyboard set up here.
   */
  private void initViews() {
    // The barcode extra is the code the screen was opened with; bindProductDetail and showProduct
    // use it to pick a unit or SKU and to decide whether to focus quantity.
    Intent intent = Objects.requireNonNull(getActivity()).getIntent();
    barcode = intent.getStringExtra("barcode");
    activity = (StockOrderPlacingActivity) getActivity();

    // Legacy devices get neither the system keyboard nor the custom one on these fields, so
    // keyboard stays null for them.
    if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
      // 禁止弹出软键盘
      ViewUtils.disableSoftInputOnFocus(etQty);
      ViewUtils.disableSoftInputOnFocus(etPrice);
      ViewUtils.disableSoftInputOnFocus(etAuxQty);
      ViewUtils.disableSoftInputOnFocus(etDiscount);
      ViewUtils.disableSoftInputOnFocus(etOriginPrice);
    } else {
      // Other devices use the custom number keyboard; which fields it drives is set later in
      // showProduct once it is known whether the product has specs.
      keyboard = new NumberKeyboardController(getActivity());
      keyboard.setUseFirstValue(false);
      keyboard.setReselectOnShow(true);
    }

    // Price and discount each watch the other; updatePriceFromDiscount and updateDiscountFromPrice
    // write with setTextSilently so an edit does not bounce back and forth between the two fields.
    etDiscount.addTextChangedListener(discountToPriceWatcher);
    etPrice.addTextChangedListener(priceWatcher);
    etPrice.addTextChangedListener(priceToDiscountWatcher);
    etPrice.addTextChangedListener(etPrice.barcodeWatcher);
    etOriginPrice.addTextChangedListener(originPriceWatcher);
    etOriginPrice.addTextChangedListener(etOriginPrice.barcodeWatcher);
    etQty.addTextChangedListener(etQty.barcodeWatcher);
    etPrice.setSelectAllOnFocus(true);
    etOriginPrice.setSelectAllOnFocus(true);
    etDiscount.setSelectAllOnFocus(true);
    etQty.setSelectAllOnFocus(true);
    etOriginPrice.selectAll();
    etDiscount.selectAll();
    etPrice.selectAll();
    etQty.selectAll();
    specView.setOnOrderPlacingSpecClickListener(this);
    ViewUtils.setDecimalInputFilter(etPrice, 8, screenWidth);
    ViewUtils.setDecimalInputFilter(etOriginPrice, 8, screenWidth);
    ViewUtils.setDecimalInputFilter(etQty, 8, screenHeight);
    ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);

    // 价格权限
    if (!AuthorityUtils.canProduct(32L) || !permissionHelper
        .isModule2Enabled()) {
      etPrice.setEnabled(false);
      etPrice.setHint(R.string.no_permissions);
      rlPrice.setVisibility(View.GONE);
      llOriginPrice.setVisibility(View.GONE);
    }
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initViews();
  }

  /**
   * Batch picker, remark history, date pickers, unit pickers and remark editor are all dispatched
   * from this one handler.
   */
  @OnClick({
      R.id.ll_qty_unit, R.id.ll_price_unit, R.id.tv_select_batch, R.id.iv_history,
      R.id.tv_production_date, R.id.iv_production, R.id.tv_invalid_date, R.id.iv_invalid,
      R.id.tv_remark
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_select_batch:
        // Uses the first SKU's id; without SKUs, 0 queries the batches by product.
        SpecificBatchesDialog batchDialog = new SpecificBatchesDialog(activity, true,
            productExtend.product.productSkuModels.isEmpty() ? 0L
                : productExtend.product.productSkuModels.get(0).skuId, productExtend.product,
            getWarehouse());
        batchDialog.setOnBatchClickListener(this::onBatchSelected);
        batchDialog.showDialog();
        break;
      // Opens the stored remark history under the key given here; a picked entry replaces the
      // remark text through onRemarkSelected.
      case R.id.iv_history:
        HistoryBottomDialog historyDialog = new HistoryBottomDialog(getActivity(), screenWidth);
        historyDialog.setOnHistorySelectListener(this::onRemarkSelected);
        historyDialog.showHistory(getString(R.string.remark),
            "local.stock.order.placing.productRemark");
        historyDialog.showDialog();
        break;
      // The icon shows a delete mark while a date is set, so a tap clears the date instead of
      // opening the picker; the text itself always opens the picker.
      case R.id.iv_production:
        if (productionDateMillis != 0) {
          productionDateMillis = 0;
          tvProductionDate.setText("");
          setIconState(ivProduction, false);
          return;
        }
        showProductionDatePicker();
        break;
      case R.id.tv_production_date:
        showProductionDatePicker();
        break;
      case R.id.iv_invalid:
        if (invalidDateMillis != 0) {
          invalidDateMillis = 0;
          tvInvalidDate.setText("");
          setIconState(ivInvalid, false);
          return;
        }
        showInvalidDatePicker();
        break;
      case R.id.tv_invalid_date:
        showInvalidDatePicker();
        break;
      case R.id.ll_qty_unit:
        showUnitDialog(false);
        break;
      case R.id.ll_price_unit:
        showUnitDialog(true);
        break;
      case R.id.tv_remark:
        // The placeholder text is sent as an empty remark, so the editor does not start with the
        // "add remark" label as content.
        Intent intent = new Intent(getActivity(), AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 27);
        String productRemark = tvRemark.getText().toString();
        intent.putExtra("productRemark",
            productRemark.equals(getString(R.string.add_remark)) ? "" : productRemark);
        ActivityLauncher.withFragment(this)
            .startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
        break;
      default:
        break;
    }
  }

  /**
   * An empty returned remark puts the placeholder back, the same text that showProductList and
   * onViewClicked treat as no remark.
   */
  private void onRemarkResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      String productRemark = data.getStringExtra("productRemark");
      tvRemark.setText(TextUtils.isEmpty(productRemark) ? getString(R.string.add_remark) : productRemark);
    }
  }

  /**
   * Posted 100 ms after showProduct; it also re-enables scanning, which onData and
   * showLoading(boolean) switch off while a product lookup is running.
   */
  private void focusQtyInput() {
    if (etQty != null) {
      // Gift products have the price rows hidden, so focus moves to the empty field and the app
      // bar is expanded to bring the form into view.
      if (!isGift) {
        etQty.requestFocus();
        etQty.selectAll();
      } else {
        // 焦点移到空输入框
        etEmpty.requestFocus();
        // 展开appbarlayout
        if (activity.appBarLayout != null) {
          activity.appBarLayout.setExpanded(true);
        }
      }
    }
    scanReady = true;
  }

  /**
   * fromSpec is passed as true, so the spec view receives the new unit through selectUnit with
   * that flag set.
   */
  private void onUnitSelected(boolean priceUnit, int index, SelectableItem item) {
    selectUnit(true, priceUnit, index);
    // 选择单位后，更新总数量显示
    updateQtyTotal(specView.getTotalQty());
  }

  /**
   * The batch number is free text typed on the system keyboard, so the custom number keyboard is
   * hidden when it gains focus and the system one is hidden when it loses focus.
   */
  private void onBatchFocusChanged(View v, boolean hasFocus) {
    if (hasFocus) {
      if (keyboard != null) {
        keyboard.hideKeyboard();
      }
    } else {
      ViewUtils.hideSoftInput(etBatch);
    }
  }

  /**
   * The picked day is formatted and parsed back in setInvalidDateText, so the stored millis are
   * the start of that day as DateUtil.parseDate returns it.
   */
  private void onInvalidDateSelected(long time) {
    String date = DateUtil.formatTime(time, "yyyy-MM-dd");
    setInvalidDateText(date);
  }

  /**
   * Sets the production date, then derives the expiry date from the product's shelf life. If
   * shelfLife is 0 or bit 0x4000 of the product settings flag is clear, a toast is shown and the
   * expiry date is left as it was.
   */
  private void onProductionDateSelected(long time) {
    productionDateMillis = time;
    tvProductionDate.setText(DateUtil.formatTime(time, "yyyy-MM-dd"));
    setIconState(ivProduction, true);
    if (productExtend.product.shelfLife == 0 || (CorpDataUtils.getProductSettingRead().getProductFlag()
        & 0x4000) == 0) {
      showToast(R.string.expiration_date_error);
      return;
    }
    // shelfLifeType 2 adds months, 1 adds days and 3 adds years; any other type leaves the expiry
    // equal to the production date. A shelf life of 6 with type 2 moves the date six months on;
    // Calendar is lenient by default, so a month past December rolls into the next year.
    Calendar calendar = LocaleManager.getInstance().getCalendar(productionDateMillis);
    // 按保质期类型推算到期日
    switch (productExtend.product.shelfLifeType) {
      case 2:
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + productExtend.product.shelfLife);
        break;
      case 1:
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + productExtend.product.shelfLife);
        break;
      case 3:
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + productExtend.product.shelfLife);
        break;
    }
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    int month = calendar.get(Calendar.MONTH) + 1;
    int year = calendar.get(Calendar.YEAR);
    // An expiry that falls before the start of today clears the expiry date and its icon rather
    // than storing a past date.
    if (calendar.getTimeInMillis()
        < DateUtil.startOfDay(System.currentTimeMillis()).getTime()) {
      showToast(R.string.expiration_date_error1);
      invalidDateMillis = 0;
      tvInvalidDate.setText("");
      setIconState(ivInvalid, false);
      return;
    }
    // Zero-pads month and day, so year 5 month 3 day 7 becomes "5-03-07"-style text in the same
    // yyyy-MM-dd shape that setInvalidDateText parses.
    String date = String.format("%s-%s-%s", year, month < 10 ? "0" + month : month,
        day < 10 ? "0" + day : day);
    setInvalidDateText(date);

    // The expiry dialog is built once with its first selected date, so it is moved to the new
    // expiry here or it would reopen on the old one.
    if (invalidDateDialog != null) {
      invalidDateDialog.setSelectedDate(invalidDateMillis);
    }
  }

  private void onRemarkSelected(String tag, String text) {
    tvRemark.setText(text);
  }

  /**
   * Copies batch number and both dates from the chosen stock batch; each part is applied only if
   * the product uses batch numbers or expiry dates.
   */
  private void onBatchSelected(ProBatchStockEntity bean) {
    setBatchInfo(bean.batchNo, bean.manufactureTime, bean.failureTime);
  }

  @Override
  public KeyEventHandler.ScanDataListener createScanCallback() {
    return this;
  }

  /**
   * Stores the product even when null, but returns before touching views if there is no product or
   * the views are not bound yet.
   */
  @Override public void showProduct(ProductExtend productExtend) {
    this.productExtend = productExtend;
    if (productExtend == null || ivQtyUnit == null) {
      return;
    }
    hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
    // Bits 1, 2 and 4 of batchStatus set hasBatch, hasBatchNo and hasExpiryDate; bits 0x80 and
    // 0x100 of productStatus set isGift and hasSkuScan.
    long batchStatus = productExtend.product.batchStatus;
    hasBatch = (batchStatus & 1L) != 0;
    hasExpiryDate = (batchStatus & 4L) != 0;
    hasBatchNo = (batchStatus & 2L) != 0;
    long productStatus = productExtend.product.productStatus;
    isGift = (productStatus & 0x80L) != 0;
    hasSkuScan = (productStatus & 0x100L) != 0;

    // A missing stockOrderProduct means the product is being added, so a fresh line is created and
    // isNewItem stays true for the rest of the fragment's life.
    if (isNewItem || productExtend.stockOrderProduct == null) {
      isNewItem = true;
      if (productExtend.stockOrderProduct == null) {
        productExtend.stockOrderProduct = LocalManager.getInstance().createStockOrderProduct();
      }
    }
    // orderId 0 marks a line that is not in a saved order yet; selectUnit uses this to fill the
    // cost price when no recent price applies.
    if (productExtend.stockOrderProduct.orderId == 0) {
      isNewOrderProduct = true;
    }

    // 如果当前商品只有一个包装，那么隐藏箭头，不允许改
    if (productExtend.product.unitList.size() <= 1) {
      ivQtyUnit.setVisibility(View.GONE);
      ivPriceUnit.setVisibility(View.GONE);
    }
    // 设置默认单位
    Product.Unit unit = productExtend.product.unitList.get(priceUnitIndex);
    if (!TextUtils.isEmpty(unit.unitName)) {
      updateUnitLabels(unit);
      tvQtyUnit.setText(unit.unitName);
    }

    specView.bindProduct(productExtend, screenWidth, screenHeight, llQty, etQty, keyboard, 1);
    specView.setUnit(unit, false);
    specView.applyUnit(unit, true, false);
    if (isGift) {
      rlPrice.setVisibility(View.GONE);
      llOriginPrice.setVisibility(View.GONE);
      etEmpty.setVisibility(View.VISIBLE);
      etEmpty.requestFocus();
    }
    if (specView.hasSpecs()) {
      specView.setShowBatch(hasBatch);
    }

    // applyOrderSetting has to run first: bindProductDetail reads orderSetting, and the default
    // stepOne quantity it writes may be replaced by the stored quantity afterwards.
    applyOrderSetting();
    bindProductDetail();
    if (permissionHelper.isModule128Enabled()) {
      activity.cbGift.setOnCheckedChangeListener(giftCheckListener);
    }
    // Plain quantity, auxiliary quantity and batch inputs exist only for products without specs
    // that are not gifts; spec products keep quantities per SKU in specView.
    if (!isGift && !specView.hasSpecs()) {
      etQty.addTextChangedListener(qtyWatcher);
      if (hasAuxUnit) {
        etAuxQty.selectAll();
        etAuxQty.setSelectAllOnFocus(true);
        rlAuxQty.setVisibility(View.VISIBLE);
        tvAuxQtyTitle.setVisibility(View.VISIBLE);
        etQty.addTextChangedListener(qtyAuxCheckWatcher);
        etAuxQty.addTextChangedListener(qtyAuxCheckWatcher);
        etAuxQty.addTextChangedListener(auxQtyWatcher);
        etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
        ViewUtils.setDecimalInputFilter(etAuxQty, 8, screenHeight);
        tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);
      }
      if (hasBatch) {
        rlBatch.setVisibility(View.VISIBLE);
        if (hasBatchNo) {
          tvBatchTitle.setVisibility(View.VISIBLE);
          etBatch.setVisibility(View.VISIBLE);
          etBatch.setOnFocusChangeListener(this::onBatchFocusChanged);
        }
        if (hasExpiryDate) {
          llBatchDate.setVisibility(View.VISIBLE);
        }

        // The spacer is shown only when both the batch number field and the date row are visible.
        batchEmpty.setVisibility(hasBatchNo && hasExpiryDate ? View.VISIBLE : View.GONE);
      } else {
        rlBatch.setVisibility(View.GONE);
      }
    }


    // Binds the keyboard to the price, original price, discount and auxiliary fields with
    // show-on-focus off during binding, so binding does not pop it up, then turns show-on-focus
    // back on for later focus changes.
    if (keyboard != null) {
      SparseArray<Integer> ignoreViewArray = new SparseArray<>();
      ignoreViewArray.put(etPrice.getId(), etPrice.getId());
      ignoreViewArray.put(etOriginPrice.getId(), etOriginPrice.getId());
      ignoreViewArray.put(etDiscount.getId(), etDiscount.getId());
      ignoreViewArray.put(etAuxQty.getId(), etAuxQty.getId());
      keyboard.setIgnoredIds(ignoreViewArray);
      keyboard.setShowOnFocus(false);
      keyboard.bind(etPrice, etOriginPrice, etDiscount, etAuxQty);
      keyboard.setShowOnFocus(true);
    }

    // 非规格商品，直接绑定数量键盘
    if (!specView.hasSpecs()) {
      if (keyboard != null) {
        keyboard.bind(etQty);
        keyboard.showKeyboardDeferred();
      }
    }

    // With SKU scanning and a barcode, loadSkuAsync picks the SKU instead and the delayed quantity
    // focus is skipped.
    if (!hasSkuScan || TextUtils.isEmpty(barcode)) {
      etQty.postDelayed(this::focusQtyInput, 100);
    }
  }

  /**
   * New lines get the cost price as original price and a unit or SKU from the entry barcode;
   * existing lines are refilled from their stored unit indexes, first detail, remark and gift
   * flag.
   */
  private void bindProductDetail() {
    if (isNewItem) {
      if (productExtend.product.productCostPrice == 0
          || !AuthorityUtils.canProduct(32L)) {
        etOriginPrice.setText("");
      } else {
        etOriginPrice.setText(NumberFormatUtil.formatHalfUp(
            Double.valueOf(productExtend.product.productCostPrice), screenWidth));
      }

      // tryMatchBarcode returns false when it started an async SKU lookup, which applies the last
      // price and totals itself once it finishes.
      if (tryMatchBarcode()) {
        applyLastPrice();
        updateTotals();
      }
    } else {
      activity.ivDel.setVisibility(View.VISIBLE);
      priceUnitIndex = productExtend.stockOrderProduct.priceUnitIndex;
      qtyUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
      // Stored indexes beyond the current unit list mean the product's units changed; the dialog
      // either resets to unit 0 and reloads the line, or leaves the screen.
      if (priceUnitIndex  >= productExtend.product.unitList.size()
          || qtyUnitIndex >= productExtend.product.unitList.size()) {
        showUnitChangeDialog();
      } else {
        setUnitIndex(true, priceUnitIndex);
        // setUnitIndex(true, ...) also moves qtyUnitIndex to the price unit, so the stored
        // quantity unit is read again and reapplied when it differs.
        if (productExtend.stockOrderProduct.quantityUnitIndex != priceUnitIndex) {
          qtyUnitIndex = productExtend.stockOrderProduct.quantityUnitIndex;
          setUnitIndex(false, qtyUnitIndex);
        }
      }
      // An existing line is expected to carry at least one detail; get(0) throws on an empty list.
      StockOrderProduct.Detail purchaseSku = productExtend.stockOrderProduct.skuList.get(0);
      if (!TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark)) {
        tvRemark.setText(productExtend.stockOrderProduct.productRemark);
      }

      if (!isGift) {
        // 价格权限
        if (AuthorityUtils.canProduct(32L)) {
          etOriginPrice.setText(NumberFormatUtil.formatHalfUp(
              Double.valueOf(purchaseSku.purchaseOrigionPrice), screenWidth));
          etPrice.setText(NumberFormatUtil.formatHalfUp(
              Double.valueOf(purchaseSku.purchasePrice), screenWidth));
        }

        setBatchInfo(purchaseSku.batchNo, purchaseSku.manufactureTime, purchaseSku.failureTime);
        if (hasAuxUnit) {
          etAuxQty.setText(NumberFormatUtil.formatHalfUp(
              Double.valueOf(purchaseSku.auxiliaryQuantity), screenHeight));
        }
        // priceQuantity is the stored quantity. When stockOrderScan is 2 and the screen was opened
        // with a barcode, one step is added to it for the scan, so a stored 3 with stepOne 1 shows
        // 4.
        double qty = productExtend.stockOrderProduct.priceQuantity;
        if (!specView.hasSpecs()) {
          // 非规格商品，带条码进入时数量累加步进值
          if (orderSetting.stockOrderScan == 2
              && !TextUtils.isEmpty(Objects.requireNonNull(getActivity()).getIntent()
                  .getStringExtra("barcode"))) {
            qty = DoubleUtil.add(qty, orderSetting.stepOne);
          }
        }
        etQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(qty), screenHeight));
        etQty.selectAll();
      }

      // SKU-scan products re-select the SKU matching the entry barcode without changing the price.
      if (hasSkuScan && !TextUtils.isEmpty(barcode)) {
        loadSkuAsync(barcode, false);
      }

      if (permissionHelper.isModule128Enabled()) {
        activity.cbGift.setChecked(productExtend.stockOrderProduct.freeProductFlag);
        // Gift-type products also mark the spec view as gift when the stored line is a free
        // product.
        if (isGift && productExtend.stockOrderProduct.freeProductFlag) {
          specView.setGift(true);
        }
      }
    }
  }

  private Object[] findSkuModel(String barcode) throws Exception {
    return ProductHelper.findSkuByBarcode(barcode, productExtend.product);
  }

  private void onSkuLoaded(boolean updatePrice, Object[] skuMatch) throws Exception {
    applySkuSelection(skuMatch, updatePrice);
  }

  /**
   * Ticking gift on a normal product writes "0" into the price, which priceWatcher accepts without
   * unticking. Unticking restores the recent price when it was for the current price unit,
   * otherwise the cost price; for example, a last price at unit 1 while unit 0 is selected falls
   * back to cost. Gift-type products only toggle the spec view's gift state and refresh totals.
   */
  private void onGiftChecked(CompoundButton buttonView, boolean isChecked) {
    // 价格权限
    if (AuthorityUtils.canProduct(32L)
        && KpApp.getAppComponent().getModuleChecker().isModule128Enabled()) {
      // The cursor handling is switched off while the price is rewritten and switched back on
      // afterwards.
      etPrice.setCursorLast(false);
      if (isChecked) {
        if (!isGift) {
          // 价格置为0
          etPrice.setText("0");
        } else {
          specView.setGift(true);
          updateTotals();
        }
      } else if (!isGift) {
        // 取消赠品时，填入对应单位的最近价格，否则填入成本价
        double price;
        if (productExtend.stockOrderProductLastPrice != null
            && productExtend.stockOrderProductLastPrice.priceUnitIndex == priceUnitIndex) {
          price = productExtend.stockOrderProductLastPrice.price;
        } else {
          price = productExtend.product.productCostPrice;
        }
        etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price), screenWidth));
      } else {
        specView.setGift(false);
        updateTotals();
      }
      etPrice.setCursorLast(true);
    }
  }

  /**
   * Ignored while the fragment is not visible or before a product and order setting are loaded;
   * refused with a toast while a lookup is still pending.
   */
  @Override
  public void onData(String barcode) {
    if (TextUtils.isEmpty(barcode) || !getUserVisibleHint()) {
      return;
    }
    if (productExtend == null || orderSetting == null) {
      return;
    }
    if (!scanReady) {
      showToast(R.string.scan_barcode_hint);
      return;
    }
    if (!hasSkuScan) {
      // A barcode of one of this product's units counts as another scan of it: with allowNegative
      // and no specs the quantity rises by stepOne, or by 1 when stepOne is 0, so 2 becomes 3. The
      // scan is consumed either way.
      int index = ProductHelper.findUnitIndexByBarcode(barcode, productExtend.product);
      if (index != -1) {
        // 多规格不处理
        if (orderSetting.allowNegative && !specView.hasSpecs()) {
          double qty = NumberUtils.parseDouble(etQty.getText().toString());
          etQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(DoubleUtil.add(qty,
              orderSetting.stepOne != 0 ? orderSetting.stepOne : 1.0)), screenHeight));
          ViewUtils.focusAndMoveCursorToEnd(etQty);
        }
        return;
      }
    } else {
      // For SKU-scan products a matching SKU is selected in the spec view, counting as a scan,
      // only when allowNegative is set; the scan is consumed either way.
      Object[] skuMatch = ProductHelper.findSkuByBarcode(barcode, productExtend.product);
      if (skuMatch != null) {
        if (orderSetting.allowNegative) {
          specView.selectSku((ProductSkuModel) skuMatch[0], true);
        }
        return;
      }
    }

    // Any other barcode locks further scans until focusQtyInput or onSpecCheckChanged re-enables
    // them, then asks the presenter to load the product for that code.
    showLoading(false);
    activity.presenter.loadProductByCode(barcode);
  }

  @Override
  public void showLoading(boolean showLoading) {
    scanReady = showLoading;
  }

  /**
   * Builds the line to save from a deep copy, so the displayed productExtend is not changed if
   * validation fails. With isSave set, a zero quantity or a sign mismatch is reported through
   * activity.onSaveResult(false, ...) instead of a toast. After checks, unit fields, remark and
   * gift flag are written, details are built or rebuilt and checked, and the copy goes to the
   * presenter.
   */
  @Override
  public void showProductList(boolean isSave, ProductExtend extend, String code) {
    ProductExtend copyProduct = SerializeUtil.deepCopy(productExtend);
    StockOrderProduct stockOrderProduct = copyProduct.stockOrderProduct;

    double auxQty = 0;
    // 规格订单不用获取辅助数量
    if (hasAuxUnit && !specView.hasSpecs()) {
      auxQty = getAuxQty();
    }
    double qty;
    if (!specView.hasSpecs()) {
      qty = getQty();
    } else {
      qty = specView.getTotalQty();
    }

    // A zero total is rejected for products without specs; spec products are let through when any
    // SKU or any non-total table row has a non-zero value.
    if (qty == 0) {
      if (isSave) {
        activity.onSaveResult(false, extend, code);
        return;
      }
      // 非规格订单
      if (!specView.hasSpecs()) {
        showToast(R.string.input_order_qty_hint);
        etQty.selectAll();
        return;
      } else {
        // 多规格订单需要检查明细表
        boolean exist = false;
        if (!specView.isSpecTableMode()) {
          // 多规格模式
          for (OrderDetailSku item : stockOrderProduct.skuList) {
            if (item.quantity != 0) {
              exist = true;
              break;
            }
          }
        } else {
          // 明细模式
          List<OrderDetailSku> specChildViewList = specView.getItemDetailList();
          for (OrderDetailSku bean : specChildViewList) {
            // 非汇总item才需要计算
            if (!bean.isTotal()) {
              if (bean.getValue() != 0) {
                exist = true;
                break;
              }
            }
          }
        }

        if (!exist) {
          // 没有数量
          showToast(R.string.input_order_qty_hint);
          return;
        }
      }
    }

    // 检查辅助数量
    if (hasAuxUnit) {
      boolean checkRight = true;
      // 规格订单需要检查明细
      if (specView.hasSpecs()) {
        for (OrderDetailSku item : stockOrderProduct.skuList) {
          // 购买数量和辅助数量二者符号必须一致
          if ((item.quantity > 0 && item.auxiliaryQuantity < 0) || (item.quantity < 0
              && item.auxiliaryQuantity > 0)) {
            checkRight = false;
            showToast(R.string.input_aux_qty_hint1);
            break;
          }
        }
      } else {
        if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
          checkRight = false;
          // 购买数量和辅助数量二者符号必须一致
          showToast(com.jxccp.ui.R.string.input_aux_qty_hint);
        }
      }

      if (!checkRight) {
        if (isSave) {
          activity.onSaveResult(false, extend, code);
        }
        return;
      }
    }

    stockOrderProduct.productId = copyProduct.product.productId;
    stockOrderProduct.priceQuantity = qty;
    Product.Unit orderUnit = copyProduct.product.unitList.get(priceUnitIndex);
    Product.Unit purchaseUnit = copyProduct.product.unitList.get(qtyUnitIndex);
    stockOrderProduct.priceUnitIndex = priceUnitIndex;
    stockOrderProduct.priceUnitRatio = orderUnit.unitRatio;
    stockOrderProduct.priceUnitName = orderUnit.unitName;
    stockOrderProduct.quantityUnitIndex = qtyUnitIndex;
    stockOrderProduct.priceUnitRatio = purchaseUnit.unitRatio;
    stockOrderProduct.quantityUnitName = purchaseUnit.unitName;
    String remark = tvRemark.getText().toString().trim();
    // The placeholder label is stored as an empty remark.
    if (remark.equals(getString(R.string.add_remark))) {
      remark = "";
    }
    stockOrderProduct.productRemark = remark;
    // 赠品单
    if (permissionHelper.isModule128Enabled()) {
      stockOrderProduct.freeProductFlag = activity.cbGift.isChecked();
    } else {
      stockOrderProduct.freeProductFlag = false;
    }
    // 检查是否有明细
    if (!specView.hasSpecs()) {
      if (stockOrderProduct.skuList.isEmpty()) {
        // 创建默认sku
        StockOrderProduct.Detail skuBean = new StockOrderProduct.Detail();
        if (!copyProduct.product.productSkuModels.isEmpty()) {
          skuBean.skuId = copyProduct.product.productSkuModels.get(0).skuId;
        }
        stockOrderProduct.skuList.add(skuBean);
      }
    } else {
      // 多规格订单，如果是明细表模式，则获取表中所有的明细
      if (specView.isSpecTableMode()) {
        stockOrderProduct.skuList.clear();
        List<OrderDetailSku> specChildViewList = specView.getItemDetailList();
        for (OrderDetailSku bean : specChildViewList) {
          // 非汇总item才需要计算
          if (!bean.isTotal()) {
            if (bean.getValue() != 0) {
              bean.quantity = bean.getValue();
              stockOrderProduct.skuList.add((StockOrderProduct.Detail) bean);
            }
          }
        }
      }
    }

    // Details without elements are plain SKUs and take the field values. Any detail that drops
    // below its real quantity aborts the whole save with a dialog. Zero-quantity details are
    // removed, and remaining ones get the auxiliary unit name and, for non-gifts allowed to see
    // prices, the current price and original price.
    for (Iterator<StockOrderProduct.Detail> iterator = stockOrderProduct.skuList.iterator();
        iterator.hasNext(); ) {
      StockOrderProduct.Detail sku = iterator.next();
      if (sku.elements.isEmpty()) {
        // 普通sku的数量为输入框值
        sku.quantity = qty;
        sku.auxiliaryQuantity = auxQty;
        if (hasBatchNo) {
          sku.batchNo = etBatch.getText().toString();
        }
        if (hasExpiryDate) {
          sku.failureTime = invalidDateMillis;
          sku.manufactureTime = productionDateMillis;
        }
      }
      if (checkOverQuantity(sku.realQuantity, sku.quantity)) {
        return;
      }
      if (hasAuxUnit && checkOverQuantity(sku.realAuxiliaryQuantity, sku.auxiliaryQuantity)) {
        return;
      }
      if (sku.quantity == 0) {
        // 数量为零则移除
        iterator.remove();
      } else {
        if (hasAuxUnit) {
          sku.auxiliaryUnitName = copyProduct.product.auxiliaryUnitName;
        }
        if (!isGift) {
          if (AuthorityUtils.canProduct(32L)) {
            sku.purchasePrice = getPrice();
            sku.purchaseOrigionPrice = getOriginPrice();
          }
        }
      }
    }

    // The remark is also saved to history only when non-empty.
    activity.presenter.updateStockOrderProduct(copyProduct, extend, code);
    if (!TextUtils.isEmpty(remark)) {
      activity.presenter.saveProductRemark(remark);
    }
  }

  /**
   * True, after showing a blocking dialog, when quantity moves toward zero past the amount already
   * received: realMax 5 with quantity 3, or realMax -5 with quantity -3. realMax 0 never triggers.
   */
  private boolean checkOverQuantity(double realMax, double quantity) {
    if ((realMax > 0 && quantity < realMax) || (realMax < 0 && quantity > realMax)) {
      OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
      builder.setTitleText(getString(R.string.update_stock_qty_error));
      OneButtonDialog dialog = builder.build(getContext());
      dialog.setTitleGravity(Gravity.START);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.setClickListener(v -> dialog.dismiss());
      dialog.show();
      return true;
    }
    return false;
  }

  // 保存当前商品
  @Override public void hideLoading() {
    showProductList(false, null, null);
  }

  /**
   * The unit list is deep-copied before marking the current unit, so the selection flag is not set
   * on the product's own units.
   */
  private void showUnitDialog(boolean priceUnit) {
    // 只有一个单位,则不显示
    if (productExtend.product.unitList.size() <= 1) {
      return;
    }
    // 已经有入库数量不允许更改单位
    if (productExtend.stockOrderProduct != null
        && productExtend.stockOrderProduct.productRealQuantityAbs > 0) {
      showToast(R.string.update_stock_unit_error);
      return;
    }
    List<SelectableItem> showList = new ArrayList<>(
        SerializeUtil.deepCopy(productExtend.product.unitList));
    if (priceUnit) {
      showList.get(priceUnitIndex).setSelected(true);
    } else {
      showList.get(qtyUnitIndex).setSelected(true);
    }
    BottomListDialog<SelectableItem> dialog = new BottomListDialog<>(getContext(), showList,
        getString(R.string.choose_order_product_unit), R.style.BottomDialog);
    dialog.setOnSelectListener((index, item) -> onUnitSelected(priceUnit, index, item));
    dialog.show();
  }

  /**
   * Not cancelable from outside: confirm resets both units to the first one and reloads the line
   * from the presenter, cancel leaves the screen.
   */
  private void showUnitChangeDialog() {
    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
    builder.setTitle(getString(R.string.product_unit_change));
    TwoButtonDialog dialog = builder.build(getActivity());
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onConfirm(View view) {
        // 单位已变更，重置为第一个单位
        qtyUnitIndex = 0;
        priceUnitIndex = 0;
        setUnitIndex(true, priceUnitIndex);
        setUnitIndex(false, qtyUnitIndex);
        if (productExtend.stockOrderProduct != null) {
          ((StockOrderPlacingPresenter) activity.presenter)
              .loadProduct(productExtend.stockOrderProduct.stockOrderProductId, true);
        }
      }

      @Override
      public void onCancel(View view) {
        Objects.requireNonNull(getActivity()).onBackPressed();
      }
    });
    dialog.show();
  }

  /**
   * Price is original price times the rate over 100: original 50 and discount 80 give 40. The rate
   * is kept in discountRate for updatePriceFromOrigin.
   */
  private void updatePriceFromDiscount(String discount) {
    double originPrice = getOriginPrice();
    discountRate = NumberUtils.parseDouble(discount);
    double price = DoubleUtil.divide(DoubleUtil.multiply(originPrice, discountRate), 100);
    // priceToDiscountWatcher and barcodeWatcher are passed to setTextSilently, the watchers this
    // write must not set off; otherwise the discount would be recomputed from the rounded price.
    // priceWatcher is not in that list.
    etPrice.setTextSilently(NumberFormatUtil.formatHalfUp(price, screenWidth), priceToDiscountWatcher, etPrice.barcodeWatcher);
  }


  /**
   * Discount is price over original price times 100: price 40 on original 50 gives 80, shown
   * rounded to two places.
   */
  private void updateDiscountFromPrice(String price) {
    double originPrice = getOriginPrice();
    double priceValue = NumberUtils.parseDouble(price);
    discountRate = DoubleUtil.multiply(DoubleUtil.divide(priceValue, originPrice), 100);
    etDiscount.setTextSilently(NumberFormatUtil.formatHalfUp(discountRate, 2), discountToPriceWatcher);
  }

  /**
   * Only the parts the product uses are written; a time of 0 clears that date's text and resets
   * its icon to the picker arrow.
   */
  private void setBatchInfo(String batchCode, long manufactureTime, long failureTime) {
    if (hasBatchNo) {
      etBatch.setText(batchCode);
      ViewUtils.focusAndMoveCursorToEnd(etBatch);
    }
    if (hasExpiryDate) {
      invalidDateMillis = failureTime;
      productionDateMillis = manufactureTime;

      setIconState(ivInvalid, failureTime != 0);
      setIconState(ivProduction, manufactureTime != 0);
      tvInvalidDate.setText(
          failureTime != 0 ? DateUtil.formatTime(failureTime, "yyyy-MM-dd") : "");
      tvProductionDate.setText(
          manufactureTime != 0 ? DateUtil.formatTime(manufactureTime, "yyyy-MM-dd") : "");
    }
  }

  /**
   * True shows the delete mark that onViewClicked treats as "clear this date", false the drop-down
   * arrow.
   */
  private void setIconState(ImageView imageView, boolean iconState) {
    imageView.setImageResource(iconState ? R.mipmap.delete : R.mipmap.drop_small_black);
  }

  /**
   * Warns when the expiry is today but still stores it.
   */
  private void setInvalidDateText(String date) {
    String today = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
    if (today.equals(date)) {
      showToast(R.string.invalid_date_hint);
    }
    invalidDateMillis = DateUtil.parseDate("yyyy-MM-dd", date).getTime();
    tvInvalidDate.setText(date);
    setIconState(ivInvalid, true);
  }

  // 删除商品
  @Override public void showLoading() {
    if (KpApp.getAppComponent().getDataManager().getStockManager().getStockCart().orderId != 0
        && KpApp.getAppComponent().getDataManager().getStockManager().getStockCart().productCount == 1) {
      // 最后一个商品
      ToastUtils.showShortToastRes(R.string.del_shopping_cart_product_hint);
      return;
    }
    activity.presenter.deleteStockOrderProduct(productExtend);
  }

  /**
   * Gift lines pass zeros, and updateSummary then sums the stored detail prices instead of using
   * the arguments.
   */
  private void updateTotals() {
    if (!isGift) {
      double price = getPrice();
      double totalQty;
      if (specView != null && specView.hasSpecs()) {
        totalQty = specView.getTotalQty();
      } else {
        totalQty = NumberUtils.parseDouble(etQty != null ? etQty.getText().toString() : "");
      }
      updateSummary(price, totalQty);
    } else {
      updateSummary(0, 0);
    }
  }

  /**
   * When the quantity unit is larger than the price unit, quantity is scaled by their ratio: 2 of
   * a unit with ratio 12, priced per unit with ratio 1 at 3.5, gives 24 × 3.5 = 84. Otherwise
   * quantity is used as is. For gifts the total is the sum of each stored detail's purchasePrice
   * times its scaled quantity.
   */
  private void updateSummary(double price, double qty) {
    Product.Unit buyUnit = null;
    Product.Unit sellUnit = null;
    if (qtyUnitIndex > priceUnitIndex) {
      // 数量单位大于价格单位
      buyUnit = productExtend.product.unitList.get(qtyUnitIndex);
      sellUnit = productExtend.product.unitList.get(priceUnitIndex);
    }
    double summary;
    if (!isGift) {
      double quantity = qty;
      if (buyUnit != null) {
        // 按单位比率折算数量
        quantity = DoubleUtil.multiply(quantity,
            DoubleUtil.divide(buyUnit.unitRatio, sellUnit.unitRatio));
      }
      summary = DoubleUtil.multiply(price, quantity);
    } else {
      double quantity;
      double productMoney = 0;
      for (StockOrderProduct.Detail sku : productExtend.stockOrderProduct.skuList) {
        quantity = sku.quantity;
        if (buyUnit != null) {
          // 按单位比率折算数量
          quantity = DoubleUtil.multiply(quantity,
              DoubleUtil.divide(buyUnit.unitRatio, sellUnit.unitRatio));
        }
        productMoney = DoubleUtil.add(productMoney,
            DoubleUtil.multiply(sku.purchasePrice, quantity));
      }
      summary = productMoney;
    }
    activity.setTotalMoney(NumberFormatUtil.formatWithSymbol(summary, screenWidth));
  }

  /**
   * Picking a price unit also sets the quantity unit to it. A recent price for that unit is used
   * when allowZero is set; otherwise only a line not yet in an order gets the cost price. A
   * quantity unit below the price unit is refused with a toast and nothing changes.
   */
  private void selectUnit(boolean fromSpec, boolean priceUnit, int purchaseIndex) {
    Product.Unit unit = productExtend.product.unitList.get(purchaseIndex);
    if (priceUnit) {
      priceUnitIndex = purchaseIndex;
      updateUnitLabels(unit);
      // 选择价格单位时，填入对应单位的最近价格
      if (!isGift && AuthorityUtils.canProduct(32L)) {
        if (orderSetting.allowZero
            && productExtend.stockOrderProductLastPrice != null
            && productExtend.stockOrderProductLastPrice.priceUnitIndex == priceUnitIndex) {
          // 有最近价格
          String price = NumberFormatUtil.formatHalfUp(
              productExtend.stockOrderProductLastPrice.price, screenWidth);
          etOriginPrice.setText(price);
          etPrice.setText(price);
          etPrice.selectAll();
        } else if (isNewOrderProduct) {
          // 无最近价格，填入采购价
          String price = NumberFormatUtil.formatHalfUp(productExtend.product.productCostPrice,
              screenWidth);
          etOriginPrice.setText(price);
          etPrice.setText(price);
          etPrice.selectAll();
        }
      }
    } else {
      // 检查数量单位是否小于已选中的价格单位
      if (purchaseIndex < priceUnitIndex) {
        showToast(R.string.select_qty_unit_hint);
        return;
      }
    }

    qtyUnitIndex = purchaseIndex;
    tvQtyUnit.setText(unit.unitName);
    // 购买数量单位修改需要同步更新规格table的明细单位
    if (specView.hasSpecs()) {
      specView.setUnit(unit, fromSpec);
      if (priceUnit) {
        specView.applyUnit(unit, true, fromSpec);
      }
    }
    updateTotals();
  }

  /**
   * Always passes fromSpec false; type true selects the price unit, false the quantity unit.
   */
  private void setUnitIndex(boolean type, int index) {
    selectUnit(false, type, index);
  }


  /**
   * Needs a recent price, the price check and allowZero, and a recent unit index still inside the
   * unit list. Gift products take the unit of the first recent SKU entry instead. Writing the
   * original price sets off originPriceWatcher, which derives the price with the current
   * discountRate.
   */
  private void applyLastPrice() {
    if (productExtend.stockOrderProductLastPrice == null
        || !AuthorityUtils.canProduct(32L) || !orderSetting.allowZero) {
      return;
    }

    if (productExtend.stockOrderProductLastPrice.priceUnitIndex >= productExtend.product.unitList.size()) {
      return;
    }
    int index = !isGift ? productExtend.stockOrderProductLastPrice.priceUnitIndex : 0;
    // 取第一条明细的最近价格单位
    if (isGift && !productExtend.stockOrderProductLastPrice.skuSales.isEmpty()) {
      index = productExtend.stockOrderProductLastPrice.skuSales.get(0).lastPriceUnitIndex;
    }
    setUnitIndex(true, index);

    etOriginPrice.setText(NumberFormatUtil.formatHalfUp(
        Double.valueOf(productExtend.stockOrderProductLastPrice.price), screenWidth));
  }


  private void resetGift() {
    cancelGift(false);
  }

  @Override public void onSpecViewClick() {
    cancelGift(true);
  }

  /**
   * Unticks gift with its listener detached, so onGiftChecked does not run and refill the price
   * the user has just typed. Spec clicks skip resetting the spec view's gift state.
   */
  private void cancelGift(boolean fromSpec) {
    if (activity.cbGift.isChecked()) {
      showToast(R.string.gift_hint2);
      activity.cbGift.setOnCheckedChangeListener(null);
      activity.cbGift.setChecked(false);
      activity.cbGift.setOnCheckedChangeListener(giftCheckListener);
      if (!fromSpec) {
        if (isGift) {
          specView.setGift(false);
        }
      }
      updateTotals();
    }
  }

  /**
   * Returns false only when an async SKU lookup was started, so the caller skips applyLastPrice
   * and updateTotals, which the lookup runs itself. A unit barcode selects that unit as price
   * unit.
   */
  private boolean tryMatchBarcode() {
    if (!TextUtils.isEmpty(barcode)) {
      if (hasSkuScan) {
        loadSkuAsync(barcode, true);
        return false;
      }
      int index = ProductHelper.findUnitIndexByBarcode(barcode, productExtend.product);
      if (index != -1) {
        priceUnitIndex = index;
        setUnitIndex(true, index);
      }
    }

    return true;
  }

  /**
   * Built once; the initially selected date comes from productionDateMillis at that time, or today
   * when it is 0.
   */
  private void showProductionDatePicker() {
    if (productionDateDialog == null) {
      SingleDateChooseDialog.Builder builder =
          SingleDateChooseDialog.builder(getActivity());
      builder.setTitle(getString(R.string.choose_production_date));
      builder.setSelectedDate(productionDateMillis == 0 ? System.currentTimeMillis()
          : productionDateMillis);
      builder.setDefaultDate(System.currentTimeMillis());
      builder.setListener(date -> onProductionDateSelected(date));
      builder.setCancelable(false);
      productionDateDialog = builder.build();
    }
    productionDateDialog.show();
  }

  /**
   * Built once, with today's date as initial selection when no expiry is set;
   * onProductionDateSelected moves its selection later.
   */
  private void showInvalidDatePicker() {
    if (invalidDateDialog == null) {
      SingleDateChooseDialog.Builder builder =
          SingleDateChooseDialog.builder(getActivity());
      builder.setTitle(getString(R.string.choose_expired_date));
      builder.setSelectedDate(invalidDateMillis == 0 ? System.currentTimeMillis() : invalidDateMillis);
      builder.setMaxDate(System.currentTimeMillis());
      builder.setDefaultDate(DateUtil.hundredYearsAhead());
      builder.setListener(date -> onInvalidDateSelected(date));
      builder.setCancelable(false);
      invalidDateDialog = builder.build();
    }

    invalidDateDialog.show();
  }

  @Override public void onSpecOptionChanged() {
    showUnitDialog(true);
  }

  /**
   * The spec view reports its summed quantity; the price is read from the field because spec
   * products have no single quantity input.
   */
  @Override
  public void onTotalQtyChanged(double totalQty) {
    updateSummary(getPrice(), totalQty);
    updateQtyTotal(totalQty);
  }

  @Override
  public void onSpecUriSelected(String uri) {
    // 暂不处理
  }

  @Override
  public void onSpecRefreshRequested() {
    OrderSpecActionsKt.confirmSpec(this);
  }

  @Override
  public void onSpecCheckChanged(boolean checked) {
    // 重置扫码状态
    scanReady = true;
  }

  @Override
  public void onSpecCleared() {
    updateTotals();
  }

  private void updateUnitLabels(Product.Unit unit) {
    String postfix = String.format("/%s", unit.unitName);
    tvPriceUnit.setText(postfix);
    tvOriginPriceUnit.setText(postfix);
  }

  /**
   * Uses the stored discountRate, 100 until a discount is typed, so with no discount price follows
   * original price exactly. This write sets off the price watchers, which recompute the discount
   * and the total.
   */
  private void updatePriceFromOrigin() {
    etPrice.setCursorLast(false);
    etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(
        DoubleUtil.divide(DoubleUtil.multiply(getOriginPrice(), discountRate),
        100)), screenWidth));
    etPrice.setCursorLast(true);
  }

  @Override
  public void onUnitDropClick() {
    // 切换数量单位
    showUnitDialog(false);
  }

  /**
   * With updatePrice the SKU's unit becomes the price unit, then the recent price and total are
   * applied before the SKU is selected.
   */
  private void applySkuSelection(Object[] skuMatch, boolean updatePrice) {
    ProductSkuModel skuModel = null;
    if (skuMatch != null) {
      // skuMatch[0] is the SKU and skuMatch[1] the price unit index. A null result still reaches
      // selectSku as null.
      skuModel = (ProductSkuModel) skuMatch[0];
      if (updatePrice) {
        int priceUnitIndex = (Integer) skuMatch[1];
        setUnitIndex(true, priceUnitIndex);
      }
    }

    if (updatePrice) {
      applyLastPrice();
      updateTotals();
    }
    specView.selectSku(skuModel, false);
  }

  /**
   * 规格总数量显示
   */
  private void updateQtyTotal(double totalQty) {
    // The label is hidden unless the product has specs and getValidQtyForUnit gives a value other
    // than -1 for the current quantity unit.
    if (specView != null) {
      specView.getQtyTotalSpecView().setVisibility(View.GONE);
      double qty;
      if ((qty = ProductHelper.getValidQtyForUnit(productExtend.product, totalQty, qtyUnitIndex))
          != -1 && specView.hasSpecs()) {
        specView.getQtyTotalSpecView().setVisibility(View.VISIBLE);
        String qtyTotal = String.format("%s: %s", getString(R.string.qty_total),
            ProductHelper.formatStock(qty, productExtend.product, screenHeight));
        specView.getQtyTotalSpecView().setText(qtyTotal);
      }
    }
  }

  /**
   * Reloads the order configuration each call and gives the quantity field the configured step
   * when it holds zero or no number.
   */
  public void applyOrderSetting() {
    orderSetting = CorporationManager.getCorpFlagConfig();
    specView.setOrderSettingBean(orderSetting);
    if (NumberUtils.parseDouble(etQty.getText().toString()) == 0) {
      etQty.setText(String.valueOf(orderSetting.stepOne));
      etQty.selectAll();
    }
  }

  private double getAuxQty() {
    if (etAuxQty == null) {
      return 0;
    }
    return NumberUtils.parseDouble(etAuxQty.getText().toString());
  }

  private double getOriginPrice() {
    if (etOriginPrice == null) {
      return 0;
    }
    return NumberUtils.parseDouble(etOriginPrice.getText().toString());
  }

  /**
   * A leading non-digit such as a currency symbol is dropped before parsing, so "$12.5" reads as
   * 12.5.
   */
  private double getPrice() {
    if (etPrice == null) {
      return 0;
    }
    String priceString = etPrice.getText().toString();
    // 首字符不是数字时去掉首字符
    if (priceString.length() > 0 && !  NumberValidator.isDigitsOnly(priceString.substring(0, 1))) {
      priceString = priceString.substring(1);
    }
    return NumberUtils.parseDouble(priceString);
  }

  private double getQty() {
    if (etQty == null) {
      return 0;
    }
    return NumberUtils.parseDouble(etQty.getText().toString());
  }

  /**
   * The barcode lookup runs on the io scheduler and its result is applied on the main thread;
   * errors are only logged. The subscription is registered through addSubscription.
   */
  private void loadSkuAsync(String barcode, boolean updatePrice) {
    addSubscription(io.reactivex.Observable.fromCallable(() -> findSkuModel(barcode))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(skuMatch -> onSkuLoaded(updatePrice, skuMatch), throwable -> Logger.logThrowable(throwable)));
  }

  /**
   * Prefers the warehouse stored under the local key, then the first filtered warehouse, then
   * getFirstWarehouse when the filtered list is null or empty.
   */
  private Warehouse getWarehouse() {
    if (warehouse == null) {
      warehouse = LocalManager.getInstance()
          .getObjectWithScope("local.stock.warehouse", Warehouse.class, false);
      if (warehouse == null) {
        List<Warehouse> warehouses = KpApp.getAppComponent().getDataManager()
            .getCorporationManager().getWarehousesFiltered(true);
        if (warehouses == null || warehouses.size() == 0) {
          // 选择默认仓库
          warehouse = KpApp.getAppComponent().getDataManager()
              .getCorporationManager().getFirstWarehouse();
        } else {
          warehouse = warehouses.get(0);
        }
      }
    }
    return warehouse;
  }
}
