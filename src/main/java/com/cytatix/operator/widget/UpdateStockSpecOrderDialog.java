/*
 * A bottom dialog edits one SKU row of a stock order: quantity, an optional auxiliary quantity,
 * purchase price with original price and discount, and a batch number with production and expiry
 * dates. setProductData fills the fields from a StockOrderProduct.Detail and reads the product's
 * flag bits to decide which sections to show. saveStock writes the edited values back into that
 * same detail object and passes it to OnSpecSavedListener. Price, original price and discount are
 * linked by text watchers, so editing one recomputes another; silent setters keep the updates from
 * bouncing back. setProductData must run before save or batch selection, because both dereference
 * detail and productExtend.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jxccp.ui.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.Calendar;
import java.util.List;

public class UpdateStockSpecOrderDialog extends BottomDialogBase {
    @BindView(R.id.batch_empty)
    View batchEmpty;
    @BindView(R.id.et_aux_qty)
    NumberEditTextView etAuxQty;
    @BindView(R.id.et_batch)
    EditText etBatch;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_invalid)
    ImageView ivInvalid;
    @BindView(R.id.iv_production)
    ImageView ivProduction;

    @BindView(R.id.ll_batch_date)
    LinearLayout llBatchDate;
    @BindView(R.id.ll_origin_price)
    LinearLayout llOriginPrice;
    @BindView(R.id.tv_invalid_date)
    NumberTextView tvInvalidDate;
    @BindView(R.id.tv_production_date)
    NumberTextView tvProductionDate;

    @BindView(R.id.tv_aux_qty_title)
    TextView tvAuxQtyTitle;
    @BindView(R.id.tv_aux_qty_unit)
    TextView tvAuxQtyUnit;
    @BindView(R.id.tv_batch_title)
    TextView tvBatchTitle;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_last_spec_price)
    TextView tvLastSpecPrice;

    @BindView(R.id.tv_origin_price_unit)
    TextView tvOriginPriceUnit;

    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_qty_unit)
    TextView tvQtyUnit;
    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;

    @BindView(R.id.et_discount)
    NumberEditTextView etDiscount;
    @BindView(R.id.et_origin_price)
    NumberEditTextView etOriginPrice;
    @BindView(R.id.et_price)
    NumberEditTextView etPrice;
    @BindView(R.id.et_qty)
    NumberEditTextView etQty;
    @BindView(R.id.rl_aux_qty)
    RelativeLayout rlAuxQty;
    @BindView(R.id.rl_batch)
    RelativeLayout rlBatch;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;

    /**
     * Row index supplied by the caller and handed back unchanged to the listener on save.
     */
    private int position;
    /**
     * Expiry date in epoch millis, where 0 means unset. That value drives the blank date text and
     * which icon setIconState shows.
     */
    private long failureTime;
    /**
     * Production date in epoch millis, where 0 means unset, in the same way as failureTime.
     */
    private long manufactureTime;
    /**
     * Marks the row as a gift. saveStock combines it with a zero purchase price to set
     * clearGiftQty.
     */
    private boolean gift;
    private boolean hasAuxUnit;

    /**
     * Product of the row being edited. Its product field supplies the flag bits, units, image and
     * shelf-life settings.
     */
    private ProductExtend productExtend;
    private Warehouse warehouse;
    /**
     * The detail object that saveStock edits in place. When sourceType is 6 it is cast to
     * SkuDetailsBean, so the caller must pass that subtype.
     */
    private StockOrderProduct.Detail detail;

    /**
     * Stays null on legacy iData devices, where the system soft input is turned off instead, so
     * each use is null-checked.
     */
    private NumberKeyboardController keyboard;

    /**
     * Both date dialogs are built on first use and then reused; their limits are fixed at that
     * first build.
     */
    private SingleDateChooseDialog invalidDateDialog;
    private SingleDateChooseDialog productionDateDialog;

    private OnSpecSavedListener listener;
    /**
     * Discount as a percentage, where 100 means full price. Editing the discount or the price
     * updates it, and a change to the original price reuses it to rebuild the price.
     */
    private double discount = 100;

    /**
     * These four flags are set from product bits in setProductData and gate both what is shown and
     * what saveStock writes.
     */
    private boolean batchEnabled = false;
    private boolean dateEnabled = false;
    private boolean batchNoEnabled = false;
    private boolean priceEnabled = false;
    /**
     * An edit to the price recomputes the discount. For example, original 20 and price 15 give 15
     * / 20 × 100 = 75, shown as "75.00".
     */
    TextWatcher priceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateDiscountByPrice(s.toString());
        }
    };

    /**
     * An edit to the original price keeps the current discount and rebuilds the price from it.
     */
    TextWatcher originPriceWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceByOriginPrice();
        }
    };

    /**
     * An edit to the discount rebuilds the price from the original price.
     */
    TextWatcher discountWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePriceByDiscount(s.toString());
        }
    };

    /**
     * Attached to both the quantity and auxiliary quantity fields. It warns when the two have
     * opposite signs, but it does not block input; saveStock enforces that rule.
     */
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);

            double currentQty = getQty();
            double currentAuxQty = getAuxQty();

            if ((currentQty > 0 && currentAuxQty < 0) || (currentQty < 0 && currentAuxQty > 0)) {
                ToastUtils.showShortToastRes(R.string.input_aux_qty_hint);
            }
        }
    };
    // 6 marks a stock part task, whose details are StockPartTaskProductExtend.SkuDetailsBean
    private int sourceType;
    /**
     * Both decimal counts are fixed per dialog and used for input filters and display rounding.
     */
    private final int qtyDecimals;
    private final int priceDecimals;

    /**
     * initInputs uses the bound edit fields and contentView, so it runs after super(activity).
     * Touching outside the dialog is disabled so a stray tap does not throw away the edits.
     */
    public UpdateStockSpecOrderDialog(Activity activity, int sourceType, int priceDecimals, int qtyDecimals) {
        super(activity);
        this.sourceType = sourceType;
        this.qtyDecimals = qtyDecimals;
        this.priceDecimals = priceDecimals;
        initInputs(activity);

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Runs on the first fill and again after a batch is picked. Dates are stored only when
     * dateEnabled, and a picked batch with a zero time clears that date. batchEmpty is shown only
     * when both the number and date sub-sections are visible.
     */
    private void setBatchInfo(String batchNo, long manufactureTime, long failureTime) {
        if (batchEnabled) {
            rlBatch.setVisibility(View.VISIBLE);
            if (batchNoEnabled) {
                etBatch.setText(batchNo);
                tvBatchTitle.setVisibility(View.VISIBLE);
                etBatch.setVisibility(View.VISIBLE);
                etBatch.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));
            }

            if (dateEnabled) {
                llBatchDate.setVisibility(View.VISIBLE);
                this.failureTime = failureTime;
                this.manufactureTime = manufactureTime;
                setIconState(ivInvalid, this.failureTime != 0);
                setIconState(ivProduction, this.manufactureTime != 0);
                tvInvalidDate.setText(this.failureTime != 0 ? DateUtil.formatTime(this.failureTime, "yyyy-MM-dd") : "");
                tvProductionDate.setText(this.manufactureTime != 0 ? DateUtil.formatTime(this.manufactureTime, "yyyy-MM-dd") : "");
            }

            batchEmpty.setVisibility((batchNoEnabled && dateEnabled) ? View.VISIBLE : View.GONE);
        } else {
            rlBatch.setVisibility(View.GONE);
        }
    }

    /**
     * Price = original × discount / 100. For example, 20 × 85 / 100 = 17, shown as "17.00" when
     * priceDecimals is 2. The price is set silently, without priceWatcher, so the discount is not
     * recomputed from the rounded price.
     */
    private void updatePriceByDiscount(String s) {
        double originPrice = getOriginPrice();
        double discountRate = NumberUtils.parseDouble(s);
        this.discount = discountRate;
        double price = DoubleUtil.divide(DoubleUtil.multiply(originPrice, discountRate), 100);
        etPrice.setTextSilently(NumberFormatUtil.formatHalfUp(price, priceDecimals), priceWatcher, etPrice.barcodeWatcher);
    }

    /**
     * When true, the icon shows delete, meaning a date is set. A tap on that icon then clears the
     * date instead of opening the picker.
     */
    private void setIconState(ImageView imageView, boolean add) {
        imageView.setImageResource(add ? com.branovo.operator.R.mipmap.delete : com.branovo.operator.R.mipmap.drop_small_black);
    }

    /**
     * Choosing today's date only raises a hint and is still accepted. The millis are parsed back
     * from the "yyyy-MM-dd" string, so any time of day is dropped.
     */
    private void setInvalidDate(String formatTime) {
        if (DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd").equals(formatTime)) {
            ToastUtils.showShortToastRes(com.branovo.operator.R.string.invalid_date_hint);
        }
        failureTime = DateUtil.parseDate("yyyy-MM-dd", formatTime).getTime();
        tvInvalidDate.setText(formatTime);
        setIconState(ivInvalid, true);
    }

    /**
     * The preselected date is the stored expiry, or now when none is set. The range reaches
     * DateUtil.hundredYearsAhead(). After the first build, onProductionDateChosen is the only code
     * here that moves the selection.
     */
    private void showInvalidDateDialog() {
        if (invalidDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
            builder.setTitle(activity.getString(com.branovo.operator.R.string.choose_expired_date));

            long date = failureTime;
            if (date == 0) {
                date = System.currentTimeMillis();
            }
            builder.setSelectedDate(date);
            builder.setDefaultDate(System.currentTimeMillis());
            builder.setMaxDate(DateUtil.hundredYearsAhead());

            builder.setListener(this::onInvalidDateChosen);
            builder.setCancelable(false);
            invalidDateDialog = builder.build();
        }

        invalidDateDialog.show();
    }

    /**
     * The maximum date is "now" at first build, so a production date can't be in the future.
     */
    private void showProductionDateDialog() {
        if (productionDateDialog == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
            builder.setTitle(activity.getString(com.branovo.operator.R.string.choose_production_date));

            long date = manufactureTime;
            if (date == 0) {
                date = System.currentTimeMillis();
            }
            builder.setSelectedDate(date);
            builder.setMaxDate(System.currentTimeMillis());
            builder.setListener(this::onProductionDateChosen);
            builder.setCancelable(false);
            productionDateDialog = builder.build();
        }

        productionDateDialog.show();
    }

    /**
     * Discount = price / original × 100, rounded to 2 decimals for display. The discount is set
     * silently, without discountWatcher, so the price is not rebuilt in a loop.
     */
    private void updateDiscountByPrice(String s) {
        double originPrice = getOriginPrice();
        double price = NumberUtils.parseDouble(s);

        this.discount = DoubleUtil.multiply(DoubleUtil.divide(price, originPrice), 100);
        etDiscount.setTextSilently(NumberFormatUtil.formatHalfUp(discount, 2), discountWatcher);
    }

    /**
     * This uses plain setText, so priceWatcher fires and recomputes the discount from the rounded
     * price. The cursor-last behaviour is switched off around this programmatic update and
     * switched back on afterwards.
     */
    private void updatePriceByOriginPrice() {
        double originPrice = getOriginPrice();
        double price = DoubleUtil.divide(DoubleUtil.multiply(originPrice, discount), 100);
        etPrice.setCursorLast(false);
        etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(price), priceDecimals));
        etPrice.setCursorLast(true);
    }

    /**
     * Each getter returns 0 when its view is not bound. Otherwise it parses the field's text with
     * NumberUtils.parseDouble.
     */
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

    private double getPrice() {
        if (etPrice == null) {
            return 0;
        }
        return NumberUtils.parseDouble(etPrice.getText().toString());
    }

    private double getQty() {
        if (etQty == null) {
            return 0;
        }
        return NumberUtils.parseDouble(etQty.getText().toString());
    }

    /**
     * The warehouse is resolved lazily and cached. Normal sources try the scoped local value
     * first, then the first warehouse from getWarehouses(true), then the corporation default. For
     * sourceType 6 a Warehouse is built that carries only the id from stockPartProductDto.
     */
    private Warehouse getWarehouse() {
        if (warehouse == null) {
            if (sourceType != 6) {
                warehouse = LocalManager.getInstance().getObjectWithScope("local.stock.warehouse",
                        Warehouse.class, false);
                if (warehouse == null) {
                    List<Warehouse> warehouses = KpApp.getInstance().buildAppComponent().getDataManager()
                            .getCorporationManager().getWarehouses(true);
                    if (warehouses == null || warehouses.size() == 0) {
                        warehouse = KpApp.getInstance().buildAppComponent().getDataManager()
                                .getCorporationManager().getDefaultWarehouse();
                    } else {
                        warehouse = warehouses.get(0);
                    }
                }
            } else {
                warehouse = new Warehouse();
                warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
            }
        }

        return warehouse;
    }

    /**
     * Runs only when the product needs an auxiliary unit. It sets hasAuxUnit, which saveStock
     * checks. The auxiliary field is bound to the keyboard here because initInputs binds only the
     * other four fields. The initial value comes from auxiliaryQuantity, or from
     * getUseAuxQuantity() for sourceType 6.
     */
    private void initAuxQty() {
        boolean needsAuxiliaryUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        hasAuxUnit = needsAuxiliaryUnit;

        if (needsAuxiliaryUnit) {
            rlAuxQty.setVisibility(View.VISIBLE);
            tvAuxQtyTitle.setVisibility(View.VISIBLE);

            etQty.addTextChangedListener(auxQtyWatcher);
            etAuxQty.addTextChangedListener(auxQtyWatcher);

            etAuxQty.addTextChangedListener(etAuxQty.barcodeWatcher);
            ViewUtils.setDecimalInputFilter(etAuxQty, 8, qtyDecimals);

            if (keyboard != null) {
                keyboard.bind(etAuxQty);
            }

            tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);

            double auxQuantity = 0;
            if (sourceType != 6) {
                auxQuantity = detail.auxiliaryQuantity;
            } else {
                auxQuantity = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseAuxQuantity();
            }
            etAuxQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(auxQuantity), qtyDecimals));
        }
    }

    /**
     * The text watchers and input filters are registered once, at construction. On other devices
     * the custom keyboard starts with show-on-focus off; setProductData switches it on shortly
     * after focusing the quantity field.
     */
    private void initInputs(Activity activity) {
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(etQty);
            ViewUtils.disableSoftInputOnFocus(etPrice);
            ViewUtils.disableSoftInputOnFocus(etAuxQty);
            ViewUtils.disableSoftInputOnFocus(etDiscount);
            ViewUtils.disableSoftInputOnFocus(etOriginPrice);
        } else {
            keyboard = new NumberKeyboardController(activity, contentView);
            keyboard.setUseFirstValue(false);
            keyboard.setShowOnFocus(false);
            keyboard.bind(etQty, etPrice, etOriginPrice, etDiscount);
        }

        etQty.addTextChangedListener(etQty.barcodeWatcher);
        etDiscount.addTextChangedListener(discountWatcher);
        etPrice.addTextChangedListener(priceWatcher);

        etPrice.addTextChangedListener(etPrice.barcodeWatcher);
        etOriginPrice.addTextChangedListener(originPriceWatcher);
        etOriginPrice.addTextChangedListener(etOriginPrice.barcodeWatcher);

        etQty.setSelectAllOnFocus(true);
        etPrice.setSelectAllOnFocus(true);
        etAuxQty.setSelectAllOnFocus(true);
        etDiscount.setSelectAllOnFocus(true);
        etOriginPrice.setSelectAllOnFocus(true);

        ViewUtils.setDecimalInputFilter(etPrice, 8, priceDecimals);
        ViewUtils.setDecimalInputFilter(etOriginPrice, 8, priceDecimals);
        ViewUtils.setDecimalInputFilter(etQty, 8, qtyDecimals);
        // Discount input uses filter arguments 3 and 2, while the price and quantity fields use 8
        // with their configured decimals.
        ViewUtils.setDecimalInputFilter(etDiscount, 3, 2);
    }

    /**
     * The picked batch goes through setBatchInfo, so the same visibility flags apply as on the
     * first fill.
     */
    private void onBatchSelected(ProBatchStockEntity proBatchStockEntity) {
        setBatchInfo(proBatchStockEntity.batchNo, proBatchStockEntity.manufactureTime, proBatchStockEntity.failureTime);
    }

    /**
     * The batch number is free text, so the numeric keyboard is hidden when that field gains focus
     * and the system soft input is hidden when it loses focus.
     */
    private void onEditFocusChanged(View view, boolean focus) {
        if (focus) {
            if (keyboard != null) {
                keyboard.hideKeyboard();
            }
        } else {
            ViewUtils.hideSoftInput(etBatch);
        }
    }

    /**
     * Posted 50 ms after the quantity field takes focus, so that first focus does not pop the
     * keyboard.
     */
    private void enableKeyboard() {
        if (keyboard != null) {
            keyboard.setShowOnFocus(true);
        }
    }

    private void onInvalidDateChosen(long millis) {
        String dateStr = DateUtil.formatTime(millis, "yyyy-MM-dd");
        setInvalidDate(dateStr);
    }

    /**
     * The production date is always stored. An expiry is derived only when shelfLife is non-zero
     * and flag bit 0x4000 is set; otherwise a hint is shown and the expiry is left unchanged.
     */
    private void onProductionDateChosen(long millis) {
        manufactureTime = millis;
        tvProductionDate.setText(DateUtil.formatTime(millis, "yyyy-MM-dd"));
        setIconState(ivProduction, true);

        Product product = productExtend.product;
        if (product.shelfLife == 0 || (CorpDataUtils.getProductSettingRead().getProductFlag() &
                0x4000L) == 0) {
            // 无有效期
            ToastUtils.showShortToastRes(com.branovo.operator.R.string.expiration_date_error);
            return;
        }

        Calendar calendar = LocaleManager.getInstance().getCalendar(manufactureTime);
        // shelfLifeType 1 adds days, 2 months and 3 years; any other value leaves the expiry equal
        // to the production date. A lenient Calendar rolls overflow forward, so day-of-year 360
        // plus 30 lands in the next year.
        switch (product.shelfLifeType) {
            case 1:
                calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                break;
            case 2:
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + product.shelfLife);
                break;
            case 3:
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + product.shelfLife);
                break;
            default:
                break;
        }

        // 计算是哪一个月
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        long failureTime = calendar.getTimeInMillis();
        //当前的时间
        long now = DateUtil.startOfDay(System.currentTimeMillis()).getTime();
        // An expiry earlier than the start of today is rejected and clears any stored expiry.
        if (failureTime < now) {
            ToastUtils.showShortToastRes(com.branovo.operator.R.string.expiration_date_error1);
            this.failureTime = 0;
            tvInvalidDate.setText("");
            setIconState(ivInvalid, false);
            return;
        }

        String date = String.format("%s-%s-%s", year, (month < 10 ? "0" + month : month), (day < 10 ? "0" + day : day));
        // The expiry goes through setInvalidDate, so it gets the same today hint and day
        // truncation as a manual pick. The cached expiry dialog is then moved to the new value.
        setInvalidDate(date);

        if (invalidDateDialog != null) {
            invalidDateDialog.setSelectedDate(this.failureTime);
        }
    }

    /**
     * Without a listener nothing is written and the dialog just closes. Opposite signs on the two
     * quantities abort the save and keep the dialog open. A zero auxiliary quantity only warns and
     * the save continues.
     */
    private void saveStock() {
        if (listener != null) {
            double qty = getQty();
            if (hasAuxUnit) {
                double auxQty = getAuxQty();
                if ((auxQty > 0 && qty < 0) || (auxQty < 0 && qty > 0)) {
                    ToastUtils.showShortToastRes(R.string.input_aux_qty_hint);
                    return;
                }
                if (auxQty == 0) {
                    ToastUtils.showShortToastRes(com.branovo.operator.R.string.aux_qty_error);
                }

                if (sourceType != 6) {
                    detail.auxiliaryQuantity = auxQty;
                } else {
                    StockPartTaskProductExtend.SkuDetailsBean subDetail = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                    subDetail.inputAuxQuantity = auxQty;
                }
            }

            // Part-task rows store the input quantity and clear selectAll instead of writing
            // quantity.
            if (sourceType != 6) {
                detail.quantity = qty;
            } else {
                StockPartTaskProductExtend.SkuDetailsBean subDetail = (StockPartTaskProductExtend.SkuDetailsBean) detail;
                subDetail.selectAll = false;
                subDetail.inputQuantity = qty;
            }

            // Prices are written only when priceEnabled, which setProductData forces off for
            // sourceType 6.
            if (priceEnabled) {
                detail.purchasePrice = getPrice();
                detail.purchaseOrigionPrice = getOriginPrice();
                detail.hasUpdatePrice = true;
            }
            if (batchNoEnabled) {
                detail.batchNo = etBatch.getText().toString();
            }
            if (dateEnabled) {
                detail.failureTime = failureTime;
                detail.manufactureTime = manufactureTime;
            }

            // The gift check reads purchasePrice after any price write above, so it uses the
            // edited price when prices are enabled.
            listener.onSpecSaved(position, gift && detail.purchasePrice == 0, detail);
        }
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return com.branovo.operator.R.layout.dialog_stock_spec_update_spec;

    }

    @OnClick({com.branovo.operator.R.id.iv_close, com.branovo.operator.R.id.tv_save,
            com.branovo.operator.R.id.tv_select_batch, com.branovo.operator.R.id.tv_production_date,
            com.branovo.operator.R.id.iv_production, com.branovo.operator.R.id.tv_invalid_date,
            com.branovo.operator.R.id.iv_invalid})
    public void onViewClicked(View view) {
        // A tap on a set date's icon clears that date without opening the picker. A tap on the
        // date text always opens the picker.
        switch (view.getId()) {
            case com.branovo.operator.R.id.iv_close:
                dismissDialog();
                break;
            case com.branovo.operator.R.id.tv_save:
                saveStock();
                break;
            case com.branovo.operator.R.id.tv_select_batch:   //选择批次
                // The batch list is scoped to this SKU, the product and the warehouse resolved by
                // getWarehouse.
                SpecificBatchesDialog dialog = new SpecificBatchesDialog(activity, true, detail.skuId, productExtend.product, getWarehouse());
                dialog.setOnBatchClickListener(this::onBatchSelected);
                dialog.showDialog();
                break;
            case com.branovo.operator.R.id.tv_production_date:
                showProductionDateDialog();
                break;
            case com.branovo.operator.R.id.iv_production:
                if (this.manufactureTime != 0) {
                    manufactureTime = 0;
                    tvProductionDate.setText("");
                    setIconState(ivProduction, false);
                    return;
                }
                showProductionDateDialog();
                break;
            case com.branovo.operator.R.id.tv_invalid_date:
                showInvalidDateDialog();
                break;
            case com.branovo.operator.R.id.iv_invalid:
                if (this.failureTime != 0) {
                    failureTime = 0;
                    tvInvalidDate.setText("");
                    setIconState(ivInvalid, false);
                    return;
                }
                showInvalidDateDialog();
                break;
            default:
                break;
        }
    }

    public void setListener(OnSpecSavedListener listener) {
        this.listener = listener;
    }

    /**
     * batchStatus bit 1 enables the batch section, bit 4 the dates and bit 2 the batch number;
     * productStatus bit 0x80 enables the price. The price row also needs product authority 32 and
     * an enabled module. The original price is set before the price: its watcher first rebuilds
     * the price from the stored discount, then the explicit price replaces it and priceWatcher
     * recomputes the discount.
     */
    public void setProductData(int position, String title, String url, boolean gift, ProductExtend productExtend,
                               Product.Unit priceUnit, Product.Unit qtyUnit, StockOrderProduct.Detail detail, StockOrderProductLastPrice.StockSkuProductSale stockSkuProductSale) {
        this.gift = gift;
        this.detail = detail;
        this.productExtend = productExtend;
        this.position = position;
        Product product = productExtend.product;
        this.batchEnabled = (product.batchStatus & 1L) != 0;
        this.dateEnabled = (product.batchStatus & 4L) != 0;
        this.batchNoEnabled = (product.batchStatus & 2L) != 0;
        this.priceEnabled = (product.productStatus & 0x80L) != 0;

        if (sourceType == 6) {
            priceEnabled = false;
        }

        if (keyboard != null) {
            keyboard.setShowOnFocus(false);
        }

        // An empty url falls back to the product's first image.
        String urlStr = TextUtils.isEmpty(url) ? product.getFirstImage() : url;
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", urlStr, ivImage);
        tvSpecName.setText(title);
        tvGift.setVisibility(gift ? View.VISIBLE : View.GONE);

        if (priceEnabled && AuthorityUtils.canProduct(32L) && KpApp.getInstance()
                .buildAppComponent().getModuleChecker().isModule2Enabled()) {
            rlPrice.setVisibility(View.VISIBLE);
            llOriginPrice.setVisibility(View.VISIBLE);

            String priceUnitStr = "";
            if (!TextUtils.isEmpty(priceUnit.unitName)) {
                priceUnitStr = String.format("/%s", priceUnit.unitName);
            }
            tvPriceUnit.setText(priceUnitStr);
            tvOriginPriceUnit.setText(priceUnitStr);

            etOriginPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(detail.purchaseOrigionPrice), priceDecimals));
            etPrice.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(detail.purchasePrice), priceDecimals));
        }

        tvQtyUnit.setText(qtyUnit.unitName);

        double quantity = 0;
        if (sourceType != 6) {
            quantity = detail.quantity;
        } else {
            quantity = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
        }
        // The quantity is set before initAuxQty adds auxQtyWatcher, so only the later auxiliary
        // value can raise the sign warning on open.
        etQty.setText(NumberFormatUtil.formatHalfUp(Double.valueOf(quantity), qtyDecimals));

        initAuxQty();

        setBatchInfo(detail.batchNo, detail.manufactureTime, detail.failureTime);

        // Builds "label price/unit x qty unit" from the previous purchase, and omits each unit
        // part when its name is empty.
        if (stockSkuProductSale != null) {
            tvLastSpecPrice.setVisibility(View.VISIBLE);
            String lastPriceUnit = "";
            String lastUnit = "";
            if (!TextUtils.isEmpty(stockSkuProductSale.lastUnitName)) {
                lastUnit = stockSkuProductSale.lastUnitName;
            }
            if (!TextUtils.isEmpty(stockSkuProductSale.lastPriceUnitName)) {
                lastPriceUnit = String.format("/%s", stockSkuProductSale.lastPriceUnitName);
            }
            tvLastSpecPrice.setText(String.format("%s %s%s x %s%s",
                    tvLastSpecPrice.getContext().getString(com.branovo.operator.R.string.last_time1),
                    NumberFormatUtil.formatWithSymbol(stockSkuProductSale.lastPurchasePrice, priceDecimals),
                    lastPriceUnit, NumberFormatUtil.formatHalfUp(Double.valueOf(stockSkuProductSale.lastUnitQuantity), qtyDecimals), lastUnit
            ));
        } else {
            tvLastSpecPrice.setVisibility(View.GONE);
        }

        etQty.requestFocus();
        etQty.selectAll();
        etQty.postDelayed(this::enableKeyboard, 50);
    }

    /**
     * clearGiftQty is true only for a gift row whose saved purchase price is 0.
     */
    public interface OnSpecSavedListener {
        void onSpecSaved(int position, boolean clearGiftQty, StockOrderProduct.Detail detail);
    }
}
