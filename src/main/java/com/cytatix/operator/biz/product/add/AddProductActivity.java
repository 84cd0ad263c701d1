/*
 * Drives one screen that adds or edits a product or a combo product, holding the working `product`
 * and its `productSetting` and redrawing the form from them. onPreInit reads the intent, initViews
 * builds the widgets and asks the presenter to load, and the presenter answers through
 * bindProductData, which runs the four section refreshes in order: base, sale, batch/stock, then
 * other info. Text watchers, popups, scans and sub-screen results (specs, categories, barcodes,
 * prices, stock, images) write straight into the shared `product` and redraw the affected rows.
 * Saving runs trySave's checks, then collectProduct builds a deep copy off the main thread, and
 * submitProduct hands it to the presenter. The presenter reports back through onSaveSucceeded, and
 * the `saved` flag lets onBackPressed leave without asking and clear the product caches.
 */
package com.cytatix.operator.biz.product.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanPerfectActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.price.AddPriceActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.AddStockActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.image.PriceTypeItem;
import com.cytatix.operator.image.ProductAttrItem;
import com.cytatix.operator.image.TitledItem;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.KeyUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.AddProductEditStockView;
import com.cytatix.operator.widget.AddUnitDialog;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.historydialog.HistoryBottomDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Scanned codes reach onData through the scan listener, base-unit edits come from
 * MultiplePriceView through the unit callbacks, and the recommend and batch switches share
 * onCheckedChanged.
 */
public class AddProductActivity extends ScanPerfectActivity<AddProductPresenter> implements KeyEventHandler.ScanDataListener,
        MultiplePriceView.OnUnitChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Working product that every refresh method reads and every watcher writes. It stays null
     * until bindProductData runs. Results 20006 and 20009 replace it as a whole, while
     * applyUnitFromJson swaps only its unit list. Most handlers assume it is set.
     */
    private Product product;
    /**
     * Corporation product configuration passed to bindProductData; bits of its productFlag and
     * showFlag decide which rows are shown and which checks run on focus loss.
     */
    private ProductSetting productSetting;

    @BindView(R.id.simple_text_action_bar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.tv_save_and_copy)
    TextView tvSaveAndCopy;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.add_image_view)
    AddImageView addImageView;
    @BindView(R.id.tv_ai_copy_hint)
    LinearLayout llAiCopyHint;
    @BindView(R.id.tv_save_and_placing)
    TextView tvSaveAndPlacing;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @BindView(R.id.product_spinner)
    KpSpinner nameSpinner;
    @BindView(R.id.ll_product_name)
    LinearLayout llName;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_product_name)
    EditText etProductName;
    @BindView(R.id.product_number_spinner)
    KpSpinner numberSpinner;
    @BindView(R.id.ll_product_number)
    LinearLayout llProductNumber;
    @BindView(R.id.et_product_number)
    EditText etProductNumber;
    @BindView(R.id.se_brand)
    SettingEditItem seiBrand;
    @BindView(R.id.se_factory)
    SettingEditItem seiFactory;
    @BindView(R.id.sji_barcode)
    SettingJumpItem sjiBarcode;
    @BindView(R.id.sji_specification)
    SettingJumpItem sjiSpecification;
    @BindView(R.id.se_unit)
    SettingEditItem seiUnit;
    @BindView(R.id.ll_hot_product)
    LinearLayout llHotProduct;
    @BindView(R.id.cb_hot_product)
    CheckBox cbHotProduct;
    @BindView(R.id.ll_new_product)
    LinearLayout llNewProduct;
    @BindView(R.id.cb_new_product)
    CheckBox cbNewProduct;
    @BindView(R.id.ll_promotion_product)
    LinearLayout llPromotionProduct;
    @BindView(R.id.cb_promotion_product)
    CheckBox cbPromotionProduct;
    @BindView(R.id.sc_recommend_product)
    SwitchCompat scRecommendProduct;
    @BindView(R.id.ll_recommend_product)
    LinearLayout llRecommendProduct;
    @BindView(R.id.ll_recommend_product_type)
    LinearLayout llRecommendProductType;
    @BindView(R.id.sj_category)
    SettingJumpItem sjCategory;
    @BindView(R.id.rv_custom)
    ScrollRecyclerView rvCustom;
    @BindView(R.id.rl_product_volume)
    RelativeLayout rlProductVolume;
    @BindView(R.id.et_product_length)
    EditText etProductLength;
    @BindView(R.id.et_product_width)
    EditText etProductWidth;
    @BindView(R.id.et_product_height)
    EditText etProductHeight;
    @BindView(R.id.ll_product_weight)
    LinearLayout llProductWeight;
    @BindView(R.id.et_product_weight)
    EditText etProductWeight;
    @BindView(R.id.sc_allow_sync)
    SwitchCompat scAllowSync;
    @BindView(R.id.tv_sale_info)
    TextView tvSaleInfo;
    @BindView(R.id.se_subunit)
    SettingEditItem seiSubUnit;
    @BindView(R.id.tv_subunit)
    TextView tvSubUnit;
    @BindView(R.id.ll_combo)
    LinearLayout llCombo;
    @BindView(R.id.rv_combo_child_product)
    ScrollRecyclerView rvComboChildProduct;
    @BindView(R.id.iv_inventory_deduction)
    ImageView ivInventoryDeduction;
    @BindView(R.id.ll_deduction)
    LinearLayout llDeduction;
    @BindView(R.id.tv_inventory_deduction)
    TextView tvInventoryDeduction;
    @BindView(R.id.multiple_price_view)
    MultiplePriceView multiplePriceView;
    @BindView(R.id.sji_price_type)
    SettingJumpItem sjiPriceType;
    @BindView(R.id.rv_price)
    ScrollRecyclerView rvPrice;
    @BindView(R.id.se_cost)
    SettingEditItem seiCost;
    @BindView(R.id.ll_limited_price)
    LinearLayout llLimitedPrice;
    @BindView(R.id.et_limited_price)
    EditText etLimitedPrice;
    @BindView(R.id.tv_limited_price_unit)
    TextView tvLimitedPriceUnit;
    @BindView(R.id.ll_sales_commissions)
    LinearLayout llSalesCommissions;
    @BindView(R.id.cb_fixed_amount)
    CheckBox cbFixedAmount;
    @BindView(R.id.tv_fixed_amount_unit)
    TextView tvFixedAmountUnit;
    @BindView(R.id.et_fixed_amount)
    EditText etFixedAmount;
    @BindView(R.id.cb_fixed_proportion)
    CheckBox cbFixedProportion;
    @BindView(R.id.ll_fixed_proportion)
    LinearLayout llFixedProportion;
    @BindView(R.id.et_fixed_proportion)
    EditText etFixedProportion;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.smart_table)
    SmartTable<ProductSkuTableModel> smartTable;
    @BindView(R.id.tv_stock_info)
    TextView tvStockInfo;
    @BindView(R.id.et_stock_number)
    AddProductEditStockView etStockNumber;
    @BindView(R.id.ll_subunit_stock)
    LinearLayout llSubUnitStock;
    @BindView(R.id.et_subunit_stock)
    EditText etSubUnitStock;
    @BindView(R.id.ll_batch)
    LinearLayout llBatch;
    @BindView(R.id.sc_batch)
    SwitchCompat scBatch;
    @BindView(R.id.ll_batch_type)
    LinearLayout llBatchType;
    @BindView(R.id.cb_batch_number)
    CheckBox cbBatchNumber;
    @BindView(R.id.cb_batch_date)
    CheckBox cbBatchDate;
    @BindView(R.id.ll_expiration)
    LinearLayout llExpiration;
    @BindView(R.id.se_expiration)
    EditText etExpiration;
    @BindView(R.id.tv_expiration_unit)
    TextView tvExpirationUnit;
    @BindView(R.id.ll_stock_warning)
    LinearLayout llStockWarning;
    @BindView(R.id.et_stock_warning)
    EditText etStockWarning;
    @BindView(R.id.tv_stock_warning_unit)
    TextView tvStockWarningUnit;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.ll_order_quantity_threshold)
    LinearLayout llOrderQuantityThreshold;
    @BindView(R.id.se_order_quantity_threshold)
    EditText etOrderQuantityThreshold;
    @BindView(R.id.tv_order_quantity_threshold_unit)
    TextView tvOrderQuantityThresholdUnit;
    @BindView(R.id.sc_store_online)
    SwitchCompat scStoreOnline;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.et_remarks)
    EditText etRemark;
    /**
     * Injected presenter, returned by createPresenter; needsInjection returns true so the
     * injection runs.
     */
    @Inject
    AddProductPresenter presenter;
    /**
     * Custom attribute rows; buildExtraParams and collectProduct both read its items back, casting
     * each one to ProductAttrItem.
     */
    private CustomAttrAdapter attrAdapter;
    private CustomPriceAdapter priceAdapter;
    /**
     * Created only in refreshSaleInfo when the product is a combo, so it is null for plain
     * products; onSubProductsLoaded checks for null, while trySave, collectProduct and the stock
     * click use it only under isCombo.
     */
    private ComboChildProductListAdapter comboAdapter;
    /**
     * Barcode from the intent. It is passed to loadProductByCode in add mode, and bindProductData
     * adds it to the base unit when no unit already holds that value.
     */
    private String initialBarcode;
    private boolean isAdd;
    private boolean isCombo;
    private boolean saved;
    /**
     * Defaults to -1. In add mode any other id means the loaded template is an existing product to
     * copy, which bindProductData resets with ProductHelper.resetProductForCopy.
     */
    private long productId;
    /**
     * Id of the entity product used by the AI copy flow. It is passed through to
     * saveProductWithSkus, and saveAndCopy keeps it across a re-bind.
     */
    private long entityProductId;
    /**
     * True while unit changes are being applied. The name and number focus listeners skip opening
     * their history dropdowns while it is set, and refreshAfterUnitChange clears it again after
     * 1000 ms.
     */
    private boolean applyingUnitHistory = false;
    /**
     * Set once saveAndCopy runs and never cleared here. It is forwarded to saveProductWithSkus.
     */
    private boolean copying;
    /**
     * Set by setChildLocked. While true, the scan and add child-product buttons only show a toast;
     * its value is also handed to the combo adapter when refreshSaleInfo creates it.
     */
    private boolean childLocked;
    /**
     * Becomes true once the user confirms the no-spec to multi-spec dialog in checkSpecChange, so
     * that dialog is shown at most once per screen.
     */
    private boolean specChanged = false;
    /**
     * Order matters: collectProduct maps a selected index 0 to commission type 2 and index 1 to
     * type 3.
     */
    private List<SelectableItem> salesTypeItems;
    private List<SelectableItem> expirationItems;
    private List<SelectableItem> deductionItems;
    /**
     * Toasts when the proportion exceeds 100 but neither blocks nor trims the input;
     * refreshSaleInfo detaches it while loading a stored value.
     */
    private SimpleTextWatcher proportionWatcher;
    /**
     * Cleared when an existing non-combo product already uses per-spec pricing; the price-type row
     * then ignores clicks and hides its arrow.
     */
    private boolean priceTypeEnabled = true;
    /**
     * Read from the "model" extra, -1 when launched with launch(). A value of 2 opens the stock
     * order screen after save-and-place and always shows that button; a value of 1 shows the
     * button only when a cart screen is found on the activity stack.
     */
    private int sourceModel;
    /**
     * Created lazily and reused; showHistoryDialog resets its listener on each use.
     */
    private HistoryBottomDialog historyDialog;
    /**
     * Copied from productSetting.getBatchSettingStatus in bindProductData. Cases 1 to 4 choose how
     * the batch switch and checkboxes map onto product.batchStatus.
     */
    private int batchMode;
    /**
     * Index order matches the four cases of scrollToSection.
     */
    private String[] tabTitles;
    @Inject
    DataManager productCache;
    @Inject
    ModuleChecker permissionChecker;
    @Inject
    CorporationManager settingManager;

    @Override protected AddProductPresenter createPresenter() {
        return presenter;
    }

    @Override public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    @Override public boolean needsInjection() {
        return true;
    }

    /**
     * Opens the screen with model -1, so no save-and-place behaviour tied to a source screen.
     */
    public static void launch(Context context, long productId, String barcode, boolean isAdd, boolean isCombo) {
        context.startActivity(createIntent(context, productId, barcode, isAdd, isCombo, -1));
    }

    public static void launchWithModel(Context context, long productId, String barcode, boolean isAdd, boolean isCombo, int model) {
        context.startActivity(createIntent(context, productId, barcode, isAdd, isCombo, model));
    }

    /**
     * The extra keys written here are the ones onPreInit reads back.
     */
    public static Intent createIntent(Context context, long productId, String barcode, boolean isAdd, boolean isCombo, int model) {
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("add_product", isAdd);
        intent.putExtra("combo", isCombo);
        intent.putExtra("barcode", barcode);
        intent.putExtra("model", model);
        return intent;
    }

    /**
     * Reads the intent before the views exist. setOfflineMode(isAdd) must come before initViews
     * asks the presenter to load.
     */
    @Override protected void onPreInit() {
        // A missing product id becomes -1 and a missing add flag becomes true, so a bare intent
        // opens a fresh add screen.
        productId = getIntent().getLongExtra("product_id", -1L);
        initialBarcode = getIntent().getStringExtra("barcode");
        isAdd = getIntent().getBooleanExtra("add_product", true);
        isCombo = getIntent().getBooleanExtra("combo", false);
        sourceModel = getIntent().getIntExtra("model", -1);

        tabTitles = new String[] {
                getString(R.string.base_info),
                getString(R.string.sale_info),
                getString(R.string.stock_info),
                getString(R.string.other_info)
        };

        salesTypeItems = new ArrayList<>();
        salesTypeItems.add(new TitledItem(getString(R.string.sale_price), false));
        salesTypeItems.add(new TitledItem(getString(R.string.profit), false));

        // Index plus one becomes product.shelfLifeType in collectProduct, so day, month and year
        // map to 1, 2 and 3; refreshBatchAndExpiry reads the same mapping back.
        expirationItems = new ArrayList<>();
        expirationItems.add(new TitledItem(getString(R.string.day_), false));
        expirationItems.add(new TitledItem(getString(R.string.month), false));
        expirationItems.add(new TitledItem(getString(R.string.year), false));

        // Index equals the value stored in product.combineStock, with 0 for the first entry and 1
        // for the second, as onDeductionSelected and refreshSaleInfo show.
        deductionItems = new ArrayList<>();
        deductionItems.add(new TitledItem(getString(R.string.combine_deduction_by_create), false));
        deductionItems.add(new TitledItem(getString(R.string.combine_deduction_by_sale), false));

        presenter.setOfflineMode(isAdd);
    }

    /**
     * Uses priceAdapter, which initViews creates, so it relies on initViews having already run.
     */
    @Override protected void onPostInit() {
        sjiBarcode.getRightIcon().setOnClickListener(this::onBarcodeIconClick);
        // Both select and reselect scroll, so tapping the current tab jumps back to the top of its
        // section.
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect(int position) {
                scrollToSection(position);
            }

            @Override public void onTabReselect(int position) {
                scrollToSection(position);
            }
        });

        priceAdapter.setListener(this::onPriceItemClick);
        proportionWatcher = new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // The value is trimmed before parsing, and an empty field is skipped.
                if (!TextUtils.isEmpty(text) && Double.parseDouble(text.toString().trim()) > 100) {
                    showToastRes(R.string.fixed_proportion_hint);
                }
            }
        };

        // For example typing "007" strips one zero per change; setText fires the watcher again,
        // giving "07" and then "7". A lone "0" is kept because its length is 1.
        addLeadingZeroWatchers(etProductLength, etProductWidth, etProductHeight, etProductWeight, etExpiration);

        etProductWidth.addTextChangedListener(new SimpleTextWatcher());

        // Fires on every change, including the programmatic setText in refreshBaseInfo, by which
        // time product is bound; it writes the new text into the base unit before re-syncing every
        // label that shows the base unit name.
        seiUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                product.unitList.get(0).unitName = s.toString();

                // 限价、固定金额单位、库存预警单位、单位采购阈值同步为最小单位
                etStockNumber.bindProduct(product);
                tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : String.format("/%s", product.unitList.get(0).unitName));
                tvFixedAmountUnit.setText(!TextUtils.isEmpty(product.unitList.get(0).unitName) ? String.format("/%s", product.unitList.get(0).unitName) : "");
                tvStockWarningUnit.setText(product.unitList.get(0).unitName);
                // Passes the default unit index, so the order-threshold unit follows the default
                // unit; refreshOrderUnit falls back to 0 when that index is out of range.
                refreshOrderUnit(product.productDefaultUnitIndex);
            }
        });

        // Keeps product.auxiliaryUnitName in step with the field and redraws the rows that depend
        // on it.
        seiSubUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                product.auxiliaryUnitName = s.toString();
                tvSubUnit.setText(product.auxiliaryUnitName);
                updateSubUnitStockVisibility();
                etStockNumber.bindProduct(product);

                // Only warns; the auxiliary stock value is kept when the sub-unit name is cleared.
                if (TextUtils.isEmpty(product.auxiliaryUnitName) && !NumberUtils.isNearZero(product.auxiliaryStock, getQuantityPrecision())) {
                    ToastUtils.showLongToastRes(R.string.sub_unit_stock_clear_hint);
                }
            }
        });

        etSubUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Every keystroke updates the product's auxiliary stock, so trySave's paired-stock
                // check sees the current value.
                product.updateAuxiliaryStock(NumberUtils.parseDouble(s.toString()));
            }
        });
    }

    /**
     * Sets input limits: name 200, number 40, brand and factory 40, unit names 6 characters.
     * Prices use getPricePrecision() as their decimal count, quantities use
     * getQuantityPrecision(), and commission fields use 2.
     */
    @Override protected void initViews() {
        // The layout must be set before any of the bound views below are touched.
        this.setContentView(R.layout.activity_add_product);

        // The name, number, base unit, brand, factory and sub-unit fields show a toast when
        // trimmed at their limit; dimensions, weight, expiration and remark are cut silently.
        ViewUtils.limitInputLengthWithToast(etProductName, 200, getString(R.string.word_number_hint, 200));
        ViewUtils.limitInputLengthWithToast(etProductNumber, 40, getString(R.string.word_number_hint, 40));
        ViewUtils.limitInputLengthWithToast(seiUnit.getEditText(), 6, getString(R.string.word_single_number_hint, 6));
        ViewUtils.limitInputLengthWithToast(seiBrand.getEditText(), 40, getString(R.string.word_number_hint, 40));
        ViewUtils.limitInputLengthWithToast(seiFactory.getEditText(), 40, getString(R.string.word_number_hint, 40));
        ViewUtils.limitInputLength(etProductLength, 8);
        ViewUtils.limitInputLength(etProductWidth, 8);
        ViewUtils.limitInputLength(etProductHeight, 8);
        ViewUtils.limitInputLength(etProductWeight, 8);
        ViewUtils.limitInputLengthWithToast(seiSubUnit.getEditText(), 6, getString(R.string.word_single_number_hint, 6));
        ViewUtils.limitInputLength(etExpiration, 8);
        ViewUtils.limitInputLength(etRemark, 200);

        // Every decimal field gets width 8; only the decimal count differs by kind of value.
        ViewUtils.setDecimalInputFilter(seiCost.getEditText(), 8, getPricePrecision());
        ViewUtils.setDecimalInputFilter(seiCost.getEditText(), 8, getPricePrecision());
        ViewUtils.setDecimalInputFilter(etLimitedPrice, 8, getPricePrecision());
        ViewUtils.setDecimalInputFilter(etFixedAmount, 8, 2);
        ViewUtils.setDecimalInputFilter(etFixedProportion, 8, 2);
        ViewUtils.setDecimalInputFilter(etSubUnitStock, 8, getQuantityPrecision());
        ViewUtils.setDecimalInputFilter(etStockWarning, 8, getQuantityPrecision());
        ViewUtils.setDecimalInputFilter(etOrderQuantityThreshold, 8, getQuantityPrecision());

        // On legacy IData devices these three fields do not open the soft keyboard when focused.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            ViewUtils.disableSoftInputOnFocus(seiCost.getEditText());
            ViewUtils.disableSoftInputOnFocus(etOrderQuantityThreshold);
            ViewUtils.disableSoftInputOnFocus(etStockWarning);
        }

        addImageView.setup(activity);
        segmentTabLayout.setTabData(tabTitles);

        // The adapter is given the scroll and recycler views so it can move them itself.
        attrAdapter = new CustomAttrAdapter();
        attrAdapter.setActivity(this);
        attrAdapter.setScrollView(scrollView);
        attrAdapter.setRecyclerView(rvCustom);
        rvCustom.setAdapter(attrAdapter);

        priceAdapter = new CustomPriceAdapter();
        priceAdapter.setDecimalPlaces(getPricePrecision());
        priceAdapter.setActivity(this);
        rvPrice.setAdapter(priceAdapter);

        // Stock input shares the quantity precision used by the quantity filters above.
        etStockNumber.setQtyScale(getQuantityPrecision());

        multiplePriceView.setDecimalConfig(getPricePrecision(), getQuantityPrecision(), settingManager.getCorpSettingRead().getUnitNumber());
        multiplePriceView.setOnMultiplePriceViewListener(this);

        // The table background format reads product lazily at draw time, so it can be set up
        // before any product is loaded.
        setupSmartTable();
        setupSpinners();

        // The loading status stays up until bindProductData calls hideProgress.
        setStatus(R.string.loading);
        // The remark row is made INVISIBLE, not GONE, when authority 512 is missing.
        AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 512L, llRemark);
        // Edit mode loads by id; add mode loads a template by barcode and id, where id -1 means a
        // fresh product and any other id a copy.
        if (!isAdd) presenter.loadProduct(productId);
        else presenter.loadProductByCode(initialBarcode, productId);
    }

    private void addLeadingZeroWatchers(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        editText.setText(s.subSequence(1, s.length()));
                        ViewUtils.focusAndMoveCursorToEnd(editText);
                    }
                }
            });
        }
    }

    /**
     * Example for the background rule below: with two spec columns the threshold is column 1, so
     * odd rows are shaded from column 1 rightward and even rows stay white.
     */
    private void setupSmartTable() {
        // 规格列之后的奇数行使用浅色背景
        BaseCellBackgroundFormat<CellInfo> cellBackground = new BaseCellBackgroundFormat<CellInfo>() {
            @Override public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1 && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
            }

            @Override public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        TableConfig config = smartTable.getConfig();
        config.setContentCellBackgroundFormat(cellBackground);
        config.setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)));
        // Sequence rows, sequence columns and the table title are turned off, so only column
        // headers and cells are drawn.
        config.setShowXSequence(false);
        config.setShowYSequence(false);
        config.setShowTableTitle(false);
        config.setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0f),
                ContextCompat.getColor(this, R.color.color_D4D4D4)));
        config.setContentGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0f),
                ContextCompat.getColor(this, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 14.0f),
                ContextCompat.getColor(this, R.color.black)));
        config.setContentStyle(new FontStyle(DensityUtils.sp2px(this, 14.0f),
                ContextCompat.getColor(this, R.color.black)));
        config.setColumnTitleHorizontalPadding(DensityUtils.dp2px(this, 22.0f));
        config.setColumnTitleVerticalPadding(DensityUtils.dp2px(this, 12.0f));
        config.setHorizontalPadding(DensityUtils.dp2px(this, 22.0f));
        config.setVerticalPadding(DensityUtils.dp2px(this, 12.0f));
    }

    /**
     * Each spinner lists at most five stored values; gaining focus opens the dropdown and losing
     * it may trigger a presenter check.
     */
    private void setupSpinners() {
        HistorySpinnerAdapter adapter = new HistorySpinnerAdapter(activity, loadSuggestions("local.product.name"));
        nameSpinner.setAdapter(adapter);
        etProductName.setOnFocusChangeListener((v, hasFocus) -> onProductNameFocus(adapter, v, hasFocus));

        HistorySpinnerAdapter adapter1 = new HistorySpinnerAdapter(activity, loadSuggestions("local.product.number"));
        numberSpinner.setAdapter(adapter1);
        etProductNumber.setOnFocusChangeListener((v, hasFocus) -> onProductNumberFocus(adapter1, v, hasFocus));
    }

    /**
     * In add mode each base-unit price becomes the sum, over child products, of the child's price
     * for the same price type times its quantity. For example, children priced 3 (qty 2) and 5
     * (qty 1) give 11. An empty or null list resets every price to 0, and edit mode leaves prices
     * untouched.
     */
    public void onSubProductsLoaded(List<SubProduct> subProducts) {
        if (comboAdapter != null) {
            comboAdapter.setNewData(subProducts);
            if (isAdd) {
                boolean empty = subProducts == null || subProducts.isEmpty();
                for (Product.Unit.Price p : product.unitList.get(0).priceList) {
                    p.price = 0;
                    if (!empty) {
                        for (SubProduct sp : subProducts) {

                            for (Product.Unit.Price spp : sp.priceList) {
                                if (spp.priceTypeId == p.priceTypeId) {
                                    p.price = DoubleUtil.add(p.price, DoubleUtil.multiply(spp.price, sp.quantity));
                                    // Only the first matching price type in each child counts.
                                    break;
                                }
                            }
                        }
                    }
                }
                refreshPriceItems(-1);
            }
        }
    }

    /**
     * On gaining focus the dropdown opens after 100 ms unless unit history is being applied. On
     * losing focus, and only when productFlag bit 0x200 is set, the trimmed name goes to the
     * presenter with a null number.
     */
    private void onProductNameFocus(HistorySpinnerAdapter adapter, View v, boolean hasFocus) {
        if (hasFocus && !isApplyingUnitHistory()) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> showNameDropdown(adapter), 100));
        } else if (!hasFocus && (productSetting.productFlag & 0x200L) != 0) {
            presenter.checkProductNameAndNumber(productId, etProductName.getText().toString().trim(), null);
        }
    }

    /**
     * Mirrors the name handler, but uses productFlag bit 0x40000 and sends the number with a null
     * name.
     */
    private void onProductNumberFocus(HistorySpinnerAdapter adapter, View v, boolean hasFocus) {
        if (hasFocus && !isApplyingUnitHistory()) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> bindNumberSpinner(adapter), 100));
        } else if (!hasFocus && (productSetting.productFlag & 0x40000L) != 0) {
            presenter.checkProductNameAndNumber(productId, null, etProductNumber.getText().toString().trim());
        }
    }

    /**
     * Sets saved before the final onBackPressed, so the screen closes without the leave dialog and
     * clears its caches. Flag 2 relaunches the add screen with the saved product's id and an empty
     * barcode; since that id is not -1, bindProductData treats the new screen as a copy. Flag 3
     * opens order placing, and flag 1 only closes.
     */
    public void onSaveSucceeded(Product product, int operationFlag) {
        hideProgress();
        saved = true;
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);

        switch (operationFlag) {
            case 2:
                //继续填写
                launch(activity, product.productId, "", true, isCombo);
                break;
            case 3: {
                //保存并开单
                Intent intent;
                // Source model 2 picks the stock order screen; any other value picks the normal
                // order screen.
                if (sourceModel == 2) {
                    intent = new Intent(activity, StockOrderPlacingActivity.class);
                } else {
                    intent = new Intent(activity, OrderPlacingActivity.class);
                }

                ProductExtend productExtend = new ProductExtend();
                // Only a template copy of the saved product is serialized into the extra.
                productExtend.product = ProductHelper.copyProductTemplate(product);

                intent.putExtra("productExtend", SerializeUtil.serialize(productExtend));
                startActivity(intent);
                break;
            }
        }
        onBackPressed();
    }

    /**
     * When barcodes are kept per SKU (bit 0x100), the scan icon does nothing, and
     * refreshBarcodeInfo shows a "next" arrow in its place.
     */
    private void onBarcodeIconClick(View v) {
        if ((product.productStatus & 0x100L) != 0) {
            return;
        }

        QRCodeNavigator.launchDefault(this);
    }

    /**
     * Works only when the price list is not editable inline, which refreshSaleInfo and result
     * 20006 set for products with more than one unit. The result arrives as code 20005, which
     * replaces the unit list and redraws the tapped row.
     */
    private void onPriceItemClick(View v, int position) {
        if (priceAdapter.isEditable())
            return;

        MessageItem item = priceAdapter.getPriceItem(position);
        if (item != null) {
            Intent intent = new Intent(activity, AddPriceActivity.class);
            intent.putExtra("selected_position", position);
            intent.putExtra("price_list", SerializeUtil.serialize(priceAdapter.getPriceItems()));
            intent.putExtra("product_unit_list", SerializeUtil.serialize(product.unitList));
            intent.putExtra("price_title", item.getTitle());
            startActivityForResult(intent, 20005);
        }
    }

    private void showSalesTypePicker() {
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, salesTypeItems);
        popup.setSelectListener((position, item) -> onSalesTypeSelected(position, item));
        popup.show(activity, llFixedProportion);
    }

    /**
     * The list is rebuilt each time so the current mode, taken from productStatus bit 0x80, is the
     * marked entry. The arrow stays highlighted while the popup is open and clearPriceTypeIcon
     * resets it on dismiss.
     */
    private void showPriceTypePicker() {
        List<SelectableItem> priceTypeItems = new ArrayList<>();
        if ((product.productStatus & 0x80L) == 0) {
            priceTypeItems.add(new TitledItem(getString(R.string.diff_spec_default_price), true));
            priceTypeItems.add(new TitledItem(getString(R.string.diff_spec_diff_price), false));
        } else {
            priceTypeItems.add(new TitledItem(getString(R.string.diff_spec_default_price), false));
            priceTypeItems.add(new TitledItem(getString(R.string.diff_spec_diff_price), true));
        }

        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, priceTypeItems);
        popup.setSelectListener((position, item) -> onPriceTypeSelected(position, item));
        popup.setDismissListener(() -> clearPriceTypeIcon());
        popup.show(activity, sjiPriceType);
        sjiPriceType.getRightIcon().setSelected(true);
    }

    private void clearPriceTypeIcon() {
        sjiPriceType.getRightIcon().setSelected(false);
    }

    private void showExpirationPicker() {
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, expirationItems);
        popup.setSelectListener((position, item) -> onExpirationSelected(position, item));
        popup.show(activity, llExpiration);
    }

    private void showDeductionPicker() {
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, deductionItems);
        popup.setSelectListener((position, item) -> onDeductionSelected(position, item));
        popup.show(activity, llDeduction);
    }

    private void showDeductionHint() {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentGravity(Gravity.START);
        builder.setContentText(getString(R.string.combine_stock_deduction_type_hint));
        builder.build(activity).show();
    }

    /**
     * The listener is set again on each call because the dialog instance is reused for both unit
     * and remark history.
     */
    private void showHistoryDialog(String title, String key) {
        if (historyDialog == null) {
            historyDialog = new HistoryBottomDialog(activity, getQuantityPrecision());
        }
        historyDialog.setOnHistorySelectListener((historyKey, value) -> onHistorySelected(historyKey, value));
        historyDialog.showHistory(title, key);
        historyDialog.showDialog();
    }

    /**
     * Unit history goes through applyHistoryUnit; remark history fills the field; any other key is
     * ignored.
     */
    private void onHistorySelected(String key, String value) {
        if (key.equals("local.product.unit")) {
            applyHistoryUnit(value);
        } else if (key.equals("local.product.productRemark")) {
            etRemark.setText(value);
            ViewUtils.focusAndMoveCursorToEnd(etRemark);
        }
    }

    /**
     * Choosing the mode already in force does nothing. Otherwise bit 0x80 is flipped and
     * refreshPriceSection rebuilds the price UI. For example, with the bit set, picking position 0
     * clears it, empties every SKU price list and brings back the unit-level price rows.
     */
    private void onPriceTypeSelected(int position, SelectableItem item) {
        if (position == 0 && (product.productStatus & 0x80L) == 0 ||
                position == 1 && (product.productStatus & 0x80L) != 0)
            return;

        if (position == 0) {
            product.productStatus &= ~0x80L;
        } else {
            product.productStatus |= 0x80L;
        }
        refreshPriceSection();
    }

    /**
     * Only the selection and label change here; collectProduct reads the selection later to choose
     * commission type 2 or 3.
     */
    private void onSalesTypeSelected(int position, SelectableItem item) {
        Stream.of(salesTypeItems).forEachIndexed((i, o) -> updatePriceTypeSelection(position, i, o));
    }

    private void onExpirationSelected(int position, SelectableItem item) {
        Stream.of(expirationItems).forEachIndexed((i, o) -> updateExpirationSelection(position, i, o));
    }

    /**
     * A changed deduction mode zeroes productStock and empties stocks, since stock entered under
     * the old mode no longer applies; the stock title is refreshed even when the mode is
     * unchanged.
     */
    private void onDeductionSelected(int position, SelectableItem item) {
        Stream.of(deductionItems).forEachIndexed((i, o) -> updateDeductionSelection(position, i, o));

        if (product.combineStock != position) {
            product.combineStock = position;
            product.productStock = 0;
            product.stocks = new ArrayList<>();
            etStockNumber.bindProduct(product);
        }
        etStockNumber.setTitle(getString(product.combineStock == 0 ? R.string.stock : R.string.can_combine_stock));
    }

    private void updatePriceTypeSelection(int selectedPrice, int position, SelectableItem item) {
        if (selectedPrice == position) {
            item.setSelected(true);
            tvPriceType.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void updateExpirationSelection(int selectedExpiration, int position, SelectableItem item) {
        if (selectedExpiration == position) {
            item.setSelected(true);
            tvExpirationUnit.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void updateDeductionSelection(int selectedDeduction, int position, SelectableItem item) {
        if (selectedDeduction == position) {
            item.setSelected(true);
            tvInventoryDeduction.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    /**
     * Keeps the first five entries of the stored list and returns them in a new ArrayList.
     */
    private List<String> loadSuggestions(String history) {
        List<String> values = LocalManager.getInstance().getStringList(history, false);
        return new ArrayList<>(Stream.of(values).filterIndexed((position, s) -> position < 5).toList());
    }

    /**
     * Fills the base-info section from product and productSetting; it only hides rows and never
     * re-shows ones hidden earlier.
     */
    private void refreshBaseInfo() {
        tvProductName.setText(isCombo ? R.string.combo_product_name : R.string.product_name);
        etProductName.setHint(isCombo ? R.string.input_combo_product_name : R.string.input_product_name);
        etProductName.setText(product.productName);
        etProductName.setSelectAllOnFocus(true);

        // The spec row is hidden for combos, when productFlag bit 8 is clear, or when the
        // department flag bit 4 is clear.
        if (isCombo || (productSetting.productFlag & 8L) == 0 ||
                (settingManager.getCorporationSetting().departmentFlag & 4L) == 0) {
            sjiSpecification.setVisibility(View.GONE);
        }
        refreshSpecText();

        if (isCombo) {
            seiUnit.setVisibility(View.VISIBLE);
            // In add mode the default combo unit name is written into both the product and the
            // field; the field's setText also fires the unit watcher.
            if (isAdd) {
                product.unitList.get(0).unitName = getString(R.string.combo_unit);
                seiUnit.setText(R.string.combo_unit);
            } else {
                seiUnit.setText(product.unitList.get(0).unitName);
            }
        } else {
            seiUnit.setVisibility(View.GONE);
        }

        // Categories are shown joined by commas using each Category's string form.
        sjCategory.setSettingText(TextUtils.join(",", product.categoryList));

        // Rows follow the order of productSetting.attrList. In add mode, keys whose attrStatus is
        // false are not filled from product, so hidden values are not shown; in edit mode every
        // listed field is filled.
        List<MessageItem> customAttrs = new ArrayList<>();
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            ProductAttrItem item = new ProductAttrItem(attr);
            switch (attr.attrKey) {
                case "productNo":
                    llProductNumber.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAdd || attr.attrStatus) {
                        etProductNumber.setText(product.productNo);
                    }
                    etProductNumber.setSelectAllOnFocus(true);
                    break;
                case "productBrand":
                    seiBrand.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAdd || attr.attrStatus) {
                        seiBrand.setText(product.productBrand);
                    }
                    seiBrand.getEditText().setSelectAllOnFocus(true);
                    break;
                case "productManufacturer":
                    seiFactory.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAdd || attr.attrStatus) {
                        seiFactory.setText(product.productManufacturer);
                    }
                    seiFactory.getEditText().setSelectAllOnFocus(true);
                    break;
                case "productWeight":
                    llProductWeight.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAdd || attr.attrStatus) {
                        // Zero dimensions and weight are shown as an empty field rather than "0".
                        etProductWeight.setText(product.productWeight == 0 ? "" : String.valueOf(product.productWeight));
                    }
                    etProductWeight.setSelectAllOnFocus(true);
                    break;
                case "productVolume":
                    rlProductVolume.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAdd || attr.attrStatus) {
                        etProductLength.setText(product.productLength == 0 ? "" : String.valueOf(product.productLength));
                        etProductWidth.setText(product.productWidth == 0 ? "" : String.valueOf(product.productWidth));
                        etProductHeight.setText(product.productHigh == 0 ? "" : String.valueOf(product.productHigh));
                    }
                    etProductLength.setSelectAllOnFocus(true);
                    etProductWidth.setSelectAllOnFocus(true);
                    etProductHeight.setSelectAllOnFocus(true);
                    break;
                // Custom attribute items are added whether or not attrStatus is set; visibility is
                // decided by each item's isVisible.
                case "productAttr1":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr1);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr2":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr2);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr3":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr3);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr4":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr4);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr5":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr5);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr6":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr6);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr7":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr7);
                    }
                    customAttrs.add(item);
                    break;
                case "productAttr8":
                    if (!isAdd || attr.attrStatus) {
                        item.setContent(product.productAttr8);
                    }
                    customAttrs.add(item);
                    break;
            }
        }
        attrAdapter.setAttrItems(customAttrs);
        // The list is hidden unless at least one item reports itself visible.
        rvCustom.setVisibility(View.GONE);
        for (MessageItem item : customAttrs) {
            if (item.isVisible()) {
                rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * aiProduct is non-null only on the AI copy path; with it, or in edit mode, price models are
     * built from product before binding.
     */
    private void refreshSaleInfo(ProductEntityVo aiProduct) {
        if (isCombo) {
            llCombo.setVisibility(View.VISIBLE);
            // The deduction row appears only for ultimate corporations, and its picker arrow only
            // in add mode.
            llDeduction.setVisibility(settingManager.getCorpRead().isUltimate() ? View.VISIBLE : View.GONE);
            ivInventoryDeduction.setVisibility(isAdd ? View.VISIBLE : View.GONE);

            if (product.combineStock == 0) {
                tvInventoryDeduction.setText(R.string.combine_deduction_by_create);
                deductionItems.get(0).setSelected(true);
                deductionItems.get(1).setSelected(false);
                etStockNumber.setTitle(getString(R.string.stock));
            } else {
                tvInventoryDeduction.setText(R.string.combine_deduction_by_sale);
                deductionItems.get(0).setSelected(false);
                deductionItems.get(1).setSelected(true);
                etStockNumber.setTitle(getString(R.string.can_combine_stock));
            }

            // The combo adapter is created here, so childLocked is passed in with its value at
            // this moment.
            comboAdapter = new ComboChildProductListAdapter(getQuantityPrecision(), ComboChildProductListAdapter.ItemType.product.ordinal());
            comboAdapter.setUpdating(childLocked);
            rvComboChildProduct.setLayoutManager(new LinearLayoutManager(this));
            rvComboChildProduct.setHasFixedSize(true);
            rvComboChildProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            rvComboChildProduct.setAdapter(comboAdapter);
        } else {
            llCombo.setVisibility(View.GONE);
        }

        // The price-type row needs both a non-empty spec list and department flag 0x10000.
        if (product.specDetailList != null && !product.specDetailList.isEmpty() &&
                (settingManager.getCorpSettingRead().getDepartmentFlag() & 0x10000L) != 0) {
            sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            sjiPriceType.setVisibility(View.GONE);
        }

        // An existing non-combo product already priced per spec keeps that mode; the row still
        // shows the mode but cannot change it.
        if (!isCombo && !isAdd && (product.productStatus & 0x80L) != 0) {
            priceTypeEnabled = false;
            sjiPriceType.getRightIcon().setVisibility(View.GONE);
        }

        multiplePriceView.getMultiplePriceItemModels().clear(); // 先清空已有价格项
        if (!isAdd || aiProduct != null) {
            multiplePriceView.setMultiplePriceItemModels(PriceTypeUtils.buildProductPrices(product, getPricePrecision()));
        }
        multiplePriceView.bindProduct(product, false);
        // Shown for non-combos when productFlag bit 4 is set or the product already has two or
        // more units.
        multiplePriceView.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 || product.unitList.size() >= 2) ? View.VISIBLE : View.GONE);

        // The sub-unit row needs productFlag bit 0x2000 and is never shown for combos.
        seiSubUnit.setVisibility(!isCombo && (productSetting.productFlag & 0x2000L) != 0 ? View.VISIBLE : View.GONE);
        seiSubUnit.setText(TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : product.auxiliaryUnitName);
        seiSubUnit.getEditText().setSelectAllOnFocus(true);

        // One row per configured price type; rows are editable inline only when there is exactly
        // one unit, and refreshPriceItems fills their texts.
        List<MessageItem> prices = new ArrayList<>();
        for (ProductSetting.PriceType pt : productSetting.priceTypeList) {
            prices.add(new PriceTypeItem(pt));
        }
        priceAdapter.setEditable(product.unitList.size() == 1);
        priceAdapter.setPriceItems(prices);
        refreshPriceItems(-1);
        // The list is hidden when the multi-unit price view takes over or authority 64 is missing.
        // A combo with authority 64 therefore always shows it, because the first condition needs a
        // non-combo.
        rvPrice.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 || product.unitList.size() >= 2)
                || !AuthorityUtils.hasCommonAuthority(64L) ? View.GONE : View.VISIBLE);

        seiCost.setText(product.productCostPrice == 0 ? "" : NumberFormatUtil.formatHalfUp(product.productCostPrice, getPricePrecision()));
        seiCost.getEditText().setSelectAllOnFocus(true);
        seiCost.setVisibility(AuthorityUtils.hasCommonAuthority(32L)
                && !isCombo ? View.VISIBLE : View.GONE);

        // 限价开启且有销售价格权限才显示限价
        llLimitedPrice.setVisibility(CorporationManager.getCorpFlagConfig().flagBit64 && AuthorityUtils.hasCommonAuthority(64L)
                ? View.VISIBLE : View.GONE);
        tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                String.format("/%s", product.unitList.get(0).unitName));

        etLimitedPrice.setText(product.productLimitPrice == 0 ? "" : NumberFormatUtil.formatHalfUp(product.productLimitPrice, getPricePrecision()));
        etLimitedPrice.setSelectAllOnFocus(true);

        // Commissions are hidden for a non-combo priced per spec, when productFlag bit 0x80000 is
        // clear, or without authority 1024.
        if (!isCombo && (product.productStatus & 0x80L) != 0 ||
                (productSetting.productFlag & 0x80000L) == 0 ||
                !AuthorityUtils.hasCommonAuthority(1024L)) {
            llSalesCommissions.setVisibility(View.GONE);
        } else {
            llSalesCommissions.setVisibility(View.VISIBLE);
        }

        tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                String.format("/%s", product.unitList.get(0).unitName));
        // Type 0 only survives bindProductData for per-spec products, whose commissions are
        // hidden; such values, and any others not listed, leave the checkboxes and fields as they
        // were.
        switch (product.salesCommissionsType) {
            case 1: // 固定金额
                cbFixedAmount.setChecked(true);
                cbFixedProportion.setChecked(false);

                salesTypeItems.get(0).setSelected(true);
                salesTypeItems.get(1).setSelected(false);
                tvPriceType.setText(salesTypeItems.get(0).getTitle());

                etFixedAmount.setText(product.salesCommissions == 0 ? "" : NumberFormatUtil.formatHalfUp(product.salesCommissions, 2));
                etFixedProportion.setEnabled(false);
                break;
            case 2: // 销售价提成
                cbFixedAmount.setChecked(false);
                cbFixedProportion.setChecked(true);

                salesTypeItems.get(0).setSelected(true);
                salesTypeItems.get(1).setSelected(false);
                tvPriceType.setText(salesTypeItems.get(0).getTitle());

                // The watcher is detached so that loading a stored value above 100 does not toast;
                // it is attached again below.
                etFixedProportion.removeTextChangedListener(proportionWatcher);
                etFixedProportion.setText(product.salesCommissions == 0 ? "" : NumberFormatUtil.formatHalfUp(product.salesCommissions, 2));
                etFixedAmount.setEnabled(false);
                break;
            case 3: // 利润提成
                cbFixedAmount.setChecked(false);
                cbFixedProportion.setChecked(true);

                salesTypeItems.get(0).setSelected(false);
                salesTypeItems.get(1).setSelected(true);
                tvPriceType.setText(salesTypeItems.get(1).getTitle());

                etFixedProportion.removeTextChangedListener(proportionWatcher);
                etFixedProportion.setText(product.salesCommissions == 0 ? "" : NumberFormatUtil.formatHalfUp(product.salesCommissions, 2));
                etFixedAmount.setEnabled(false);
                break;
        }
        etFixedAmount.setSelectAllOnFocus(true);
        etFixedProportion.addTextChangedListener(proportionWatcher);
        etFixedProportion.setSelectAllOnFocus(true);

        // Combos keep the plain unit price layout and never build the per-spec table here.
        if (!isCombo) {
            refreshPriceSection();
        }

        refreshBarcodeInfo();
    }

    private void resetHistoryFlag() {
        applyingUnitHistory = false;
    }

    /**
     * Only each SKU's elements and stocks are sent; prices and barcodes are rebuilt or copied over
     * when result 10011 comes back.
     */
    private void openSpecification() {
        Intent intent = new Intent(activity, SpecificationCategoryActivity.class);
        intent.putExtra("add_product", isAdd);
        List<ProductSkuModel> productSkuModels = new ArrayList<>();
        if (product.productSkuModels.size() > 0) {
            for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                ProductSkuModel skuModel = new ProductSkuModel();
                skuModel.elements = oldSkuModel.elements;
                skuModel.stocks = oldSkuModel.stocks;
                productSkuModels.add(skuModel);
            }
        }

        intent.putExtra("product_product_skus", SerializeUtil.serialize(productSkuModels));
        intent.putExtra("spec", SerializeUtil.serialize(product.specDetailList));
        // Request code 0 is shared by several screens; onActivityResult tells them apart by result
        // code.
        startActivityForResult(intent, 0);
    }

    /**
     * Reached from onBatchToggleBlocked in edit mode. When productStatus bit 4 is clear and the
     * change has not been confirmed yet, a dialog asks first; confirming empties stocks and SKU
     * models before opening the spec screen, and cancelling leaves everything as it was.
     */
    private void checkSpecChange() {
        if (!specChanged && (product.productStatus & 4L) == 0) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.no_spec_to_multi_spec_hint));
            builder.setConfirmText(getString(R.string.confirm_change));
            builder.setTitleGravity(Gravity.START);
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override public void onConfirm(View v) {
                    specChanged = true;
                    product.stocks = new ArrayList<>();
                    product.productSkuModels = new ArrayList<>();
                    openSpecification();
                }

                @Override public void onCancel(View v) {
                }
            });
            dialog.show();
        } else {
            openSpecification();
        }
    }

    /**
     * Used for collectProduct result 3. The dialog cannot be dismissed by back; confirming saves
     * the collected copy unchanged, and cancelling returns to editing.
     */
    private void confirmSaveWithEmptyPrice(final Product product, final int operationFlag) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.price_is_null_hint));
        builder.setConfirmText(getString(R.string.continue_save));
        builder.setCancelText(getString(R.string.return_input));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override public void onConfirm(View v) {
                setStatus(R.string.saving);
                submitProduct(product, operationFlag);
            }

            @Override public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * BarcodeChecker decides whether the code is added; the row is redrawn only when it was.
     */
    private void onBarcodeUnitChosen(AddBarcodeDialog selectDialog, String code, Product.Unit unit, int unitIndex) {
        selectDialog.dismiss();
        boolean success = BarcodeChecker.addBarcode(unitIndex, product.unitList, code);
        if (success) {
            refreshBarcodeInfo();
        }
    }

    /**
     * Builds one single-key map per history value to store. The unit entry is a deep copy with
     * ids, prices and barcodes stripped, so a reused history unit carries only names, ratios and
     * the default index; it is stored when there are several units or one named unit.
     */
    private List<Map<String, Object>> buildExtraParams(Product product) {
        List<Map<String, Object>> extraParams = new ArrayList<>();
        if (product.unitList.size() > 1 ||
                (product.unitList.size() == 1 && !TextUtils.isEmpty(product.unitList.get(0).unitName))) {
            Map<String, Object> unitEntry = new HashMap<>();
            List<Product.Unit> copyUnitList = SerializeUtil.deepCopy(product.unitList);
            for (Product.Unit unit : copyUnitList) {
                unit.unitId = 0;
                unit.priceId = 0;
                unit.priceList.clear();
                unit.barcodeList.clear();
            }

            Product tempProduct = new Product();
            tempProduct.unitList = copyUnitList;
            tempProduct.productDefaultUnitIndex = product.productDefaultUnitIndex;

            unitEntry.put("local.product.unit", tempProduct);
            extraParams.add(unitEntry);
        }
        if (!TextUtils.isEmpty(product.productName)) {
            Map<String, Object> nameEntry = new HashMap<>();
            nameEntry.put("local.product.name", product.productName);
            extraParams.add(nameEntry);
        }
        if (!TextUtils.isEmpty(product.productNo)) {
            Map<String, Object> numberEntry = new HashMap<>();
            numberEntry.put("local.product.number", product.productNo);
            extraParams.add(numberEntry);
        }
        if (!TextUtils.isEmpty(product.productRemark)) {
            Map<String, Object> remarkEntry = new HashMap<>();
            remarkEntry.put("local.product.productRemark", product.productRemark);
            extraParams.add(remarkEntry);
        }

        // 将自定义属性存储下来
        Stream.of(attrAdapter.getAttrItems()).forEach(item -> {
            ProductAttrItem attrItem = (ProductAttrItem) item;
            if (attrItem != null && attrItem.isVisible() && attrItem.getContent() != null &&
                    !TextUtils.isEmpty(attrItem.getContent().trim())) {
                String prefKey;
                switch (attrItem.attr.attrKey) {
                    case "productAttr2":
                        prefKey = "local.product.attr2";
                        break;
                    case "productAttr3":
                        prefKey = "local.product.attr3";
                        break;
                    case "productAttr4":
                        prefKey = "local.product.attr4";
                        break;
                    case "productAttr5":
                        prefKey = "local.product.attr5";
                        break;
                    case "productAttr6":
                        prefKey = "local.product.attr6";
                        break;
                    case "productAttr7":
                        prefKey = "local.product.attr7";
                        break;
                    case "productAttr8":
                        prefKey = "local.product.attr8";
                        break;
                    default:
                        prefKey = "local.product.attr1";
                }
                Map<String, Object> attrEntry = new HashMap<>();
                attrEntry.put(prefKey, attrItem.getContent());
                extraParams.add(attrEntry);
            }
        });

        return extraParams;
    }

    /**
     * Called 1000 ms after saveAndCopy, which had turned attribute editing off.
     */
    private void showCustomAttrs() {
        attrAdapter.setEditable(true);
    }

    /**
     * The new name always goes into the base unit at index 0; the unit argument is not consulted.
     */
    @Override public void onUnitNameChanged(Product.Unit unit, String newValue) {
        product.unitList.get(0).unitName = newValue;
        refreshOrderUnit(product.productDefaultUnitIndex);
        // 库存预警单位、限价单位、固定金额单位随最小单位变化
        tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                String.format("/%s", product.unitList.get(0).unitName));
        tvFixedAmountUnit.setText(!TextUtils.isEmpty(product.unitList.get(0).unitName) ? String.format("/%s", product.unitList.get(0).unitName) : "");
        etStockNumber.bindProduct(product);
    }

    @Override public void onUnitSelected(int index, boolean isBase) {
        showUnitDialog(index, isBase);
    }

    /**
     * The dialog edits product's units in place. Both callbacks set applyingUnitHistory first, so
     * focus changes while the dialog closes do not open the history dropdowns, and then redraw
     * every unit-dependent row.
     */
    private void showUnitDialog(int index, boolean isBase) {
        AddUnitDialog dialog = new AddUnitDialog(activity, isBase);
        dialog.bindUnit(product, index, isBase);
        dialog.setListener(new AddUnitDialog.UnitListener() {
            @Override public void onConfirm() {
                applyingUnitHistory = true;
                refreshAfterUnitChange();

                // Only adding a unit after the base unit extends per-spec SKU prices.
                if (isBase) {
                    multiplePriceView.fillItemsFromUnit(index);
                    // 分规格分价格时，按单位换算为新单位补充价位
                    if ((product.productStatus & 0x80L) != 0) {
                        for (ProductSkuModel skuModel : product.productSkuModels) {
                            // Prices of the unit at index are the source for the unit inserted at
                            // index + 1.
                            List<ProductSkuModel.PriceList> priceLists = skuModel.skuUnitPriceMaps.get(index);
                            for (ProductSettingRead.PriceTypeRead priceTypeRead : KpApp.getAppComponent().getDataManager()
                                    .getCorporationManager().getProductSettingRead().getPriceTypeReadList()) {
                                ProductSkuModel.PriceList newPrice = new ProductSkuModel.PriceList();
                                newPrice.name = priceTypeRead.getPriceTypeName();
                                newPrice.sysVersion = 0;
                                newPrice.unitIndex = index + 1;
                                newPrice.priceTypeCode = priceTypeRead.getPriceTypeCode();
                                newPrice.priceTypeId = priceTypeRead.getPriceTypeId();
                                for (ProductSkuModel.PriceList sourcePrice : priceLists) {
                                    if (sourcePrice.priceTypeCode == priceTypeRead.getPriceTypeCode()) {
                                        // The price is scaled by the ratio of the two units; for
                                        // example, a source price of 10 with ratios 1 and 12 gives
                                        // 120. A price type with no matching code keeps the new
                                        // entry's default price.
                                        newPrice.price = sourcePrice.price * product.unitList.get(index + 1).unitRatio
                                                / product.unitList.get(index).unitRatio;
                                    }
                                }
                                skuModel.priceList.add(newPrice);
                            }
                        }
                        // The per-unit price map is rebuilt because the SKU price lists just grew.
                        product.initSkuUnitPriceMap();
                    }
                }
                dialog.dismiss();
            }

            // Removes SKU prices and, when barcodes are per SKU, SKU barcodes whose unitIndex
            // equals the dialog's index.
            @Override public void onDelete(long unitId) {
                applyingUnitHistory = true;
                refreshAfterUnitChange();

                multiplePriceView.removeItemsByUnitId(unitId);
                if ((product.productStatus & 0x80L) != 0) {
                    for (ProductSkuModel skuModel : product.productSkuModels) {
                        Iterator<ProductSkuModel.PriceList> iter = skuModel.priceList.iterator();
                        while (iter.hasNext()) {
                            ProductSkuModel.PriceList priceList = iter.next();
                            if (priceList.unitIndex == index) {
                                iter.remove();
                            }
                        }
                    }
                    product.initSkuUnitPriceMap();
                }
                if ((product.productStatus & 0x100L) != 0) {
                    for (ProductSkuModel skuModel : product.productSkuModels) {
                        Iterator<Barcode> iter = skuModel.skuBarcodes.iterator();
                        while (iter.hasNext()) {
                            Barcode barcode = iter.next();
                            if (barcode.unitIndex == index) {
                                iter.remove();
                            }
                        }
                    }
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Redraws every row that depends on the unit list and clears applyingUnitHistory 1000 ms
     * later.
     */
    private void refreshAfterUnitChange() {
        multiplePriceView.bindProduct(product, true);
        refreshBarcodeInfo();
        refreshPriceItems(-1);
        refreshOrderUnit(product.productDefaultUnitIndex);
        tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                String.format("/%s", product.unitList.get(0).unitName));
        tvFixedAmountUnit.setText(!TextUtils.isEmpty(product.unitList.get(0).unitName) ? String.format("/%s", product.unitList.get(0).unitName) : "");
        etStockNumber.bindProduct(product);

        EventDispatcher.getInstance().scheduleMainDelayed(this::resetHistoryFlag, 1000);
    }

    /**
     * An out-of-range index falls back to 0; for example index 3 with two units uses the base
     * unit. The chosen index is also written to productMoqUnitIndex.
     */
    private void refreshOrderUnit(int index) {
        if (index >= product.unitList.size()) {
            index = 0;
        }
        product.productMoqUnitIndex = index;
        Product.Unit unit = product.unitList.get(index);
        tvOrderQuantityThresholdUnit.setText(unit.unitName);
    }

    /**
     * -1 refreshes every row; before the adapter has items the call does nothing.
     */
    private void refreshPriceItems(int index) {
        if (index != -1) {
            refreshPriceText(index);
            priceAdapter.notifyItemChanged(index);
        } else {
            if (priceAdapter.getPriceItems() == null)
                return;

            for (int i = 0; i < priceAdapter.getPriceItems().size(); i++) {
                refreshPriceText(i);
            }
            priceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 拼接各单位在指定价位下的价格
     *
     * @param position 价位类型的索引
     */
    private void refreshPriceText(int position) {
        String content = "";
        for (int i = 0; i < product.unitList.size(); i++) {
            // Assumes every unit lists its prices in the same order as the adapter rows; for two
            // units priced 2 and 24 the row shows both formatted prices joined by "，".
            content = String.format("%s%s%s", content, i != 0 ? "，" : "",
                    NumberFormatUtil.formatHalfUp(product.unitList.get(i).priceList.get(position).price, getPricePrecision()));
        }
        priceAdapter.getPriceItem(position).setContent(content);
    }

    /**
     * Add mode applies the history unit at once; edit mode asks for confirmation first.
     */
    private void applyHistoryUnit(final String unitJson) {
        if (isAdd) {
            applyUnitFromJson(unitJson);
        } else {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(R.string.use_history_unit_hint));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override public void onConfirm(View v) {
                    applyUnitFromJson(unitJson);
                }

                @Override public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Replaces the whole unit list with the history units. Each unit gets the current base unit's
     * price types with zero prices, all existing barcodes move to the base unit, and the
     * order-threshold unit resets to 0. If parsing fails, the flag is cleared and product keeps
     * its old units.
     */
    private void applyUnitFromJson(String unitJson) {
        try {
            applyingUnitHistory = true;
            Product historyProduct = (Product) JsonHelper.getInstance().fromJson(unitJson, Product.class);

            // 保留原来的价位
            List<Product.Unit.Price> price = SerializeUtil.deepCopy(product.unitList.get(0).priceList);
            // Keeps the price types but starts every price at zero.
            for (Product.Unit.Price p : price) p.price = 0;

            List<Barcode> barcodeList = new ArrayList<>();

            for (int i = 0; i < historyProduct.unitList.size(); i++) {
                Product.Unit unit = historyProduct.unitList.get(i);
                unit.unitIndex = i;
                unit.priceList = SerializeUtil.deepCopy(price);
            }

            for (Product.Unit unit : product.unitList) {
                barcodeList.addAll(unit.barcodeList);
            }
            // Barcodes from every old unit are merged onto the new base unit, since old unit
            // indexes no longer match.
            for (Barcode barcode : barcodeList) {
                barcode.unitIndex = 0;
            }

            product.unitList = historyProduct.unitList;
            product.unitList.get(0).barcodeList = barcodeList;
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = historyProduct.productDefaultUnitIndex;
            // Cleared item models force the price view to rebuild from the new units in
            // refreshAfterUnitChange.
            multiplePriceView.clearItemModels();
            refreshAfterUnitChange();
        } catch (Exception e) {
            applyingUnitHistory = false;
            Logger.logThrowable(e);
        }
    }

    public boolean isApplyingUnitHistory() {
        return applyingUnitHistory;
    }

    /**
     * Scrolls the name field to the top and sets the pick listener; the dropdown then opens after
     * 50 ms, but only when the field is empty and history exists.
     */
    private void showNameDropdown(HistorySpinnerAdapter adapter) {
        scrollView.scrollTo(0, llName.getTop());
        nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etProductName.setText(adapter.getItem(position));
                ViewUtils.focusAndMoveCursorToEnd(etProductName);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (!TextUtils.isEmpty(etProductName.getText().toString())) {
            return;
        }
        if (adapter.getCount() > 0) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::showNameDropdown, 50));
        }
    }

    private void showNameDropdown() {
        nameSpinner.performClick();
    }

    /**
     * Same steps as showNameDropdown, for the product number field.
     */
    private void bindNumberSpinner(HistorySpinnerAdapter adapter) {
        scrollView.scrollTo(0, llProductNumber.getTop());
        numberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etProductNumber.setText(adapter.getItem(position));
                ViewUtils.focusAndMoveCursorToEnd(etProductNumber);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (!TextUtils.isEmpty(etProductNumber.getText().toString())) {
            return;
        }
        if (adapter.getCount() > 0) {
            addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::showNumberDropdown, 50));
        }
    }

    private void showNumberDropdown() {
        numberSpinner.performClick();
    }

    /**
     * needStock is true when the batch switch itself was turned off: cancelling switches it back
     * on. When false, the call came from a checkbox: confirming turns the switch off with its
     * listener detached, so onCheckedChanged does not run again. Confirming always clears the
     * sub-options.
     */
    private void showBatchCloseDialog(final boolean needStock) {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.batch_close_hint_title));
        builder.setContent(getString(R.string.batch_close_hint_content));
        builder.setConfirmText(getString(R.string.confirm_close1));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override public void onConfirm(View v) {
                if (!needStock) {
                    scBatch.setOnCheckedChangeListener(null);
                    scBatch.setChecked(false);
                    scBatch.setOnCheckedChangeListener(AddProductActivity.this);
                }
                setBatchChecked(false);
            }

            @Override public void onCancel(View v) {
                if (needStock)
                    scBatch.setChecked(true);
            }
        });
        dialog.show();
    }

    /**
     * Only mode 1 has the number and date checkboxes; other modes ignore this call.
     */
    private void setBatchChecked(boolean isOpen) {
        if (batchMode == 1) {
            cbBatchNumber.setChecked(isOpen);
            cbBatchDate.setChecked(isOpen);
            llBatchType.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only in add mode with an AI entity: save-and-copy is hidden, the hint and save-and-place are
     * shown, the action bar's right text runs saveAndCopy, and this.product is filled from the
     * entity.
     */
    private void setupAiCopy(ProductEntityVo product) {
        if (isAdd && product != null) {
            tvSaveAndCopy.setVisibility(View.GONE);
            llAiCopyHint.setVisibility(View.VISIBLE);
            tvSaveAndPlacing.setVisibility(View.VISIBLE);
            simpleTextActionBar.setTitle(R.string.ai_add_product);
            simpleTextActionBar.showRightTextRes(R.string.clear, R.color.black);
            simpleTextActionBar.setRightOnClickListener(this::onAiCopyClicked);

            entityProductId = product.productId;
            ProductHelper.fillFromVo(this.product, product);
        }
    }

    private void onAiCopyClicked(Object unused) throws Exception {
        saveAndCopy();
    }

    /**
     * Rebinds a fresh product with an entity that carries only the stored entityProductId, so
     * setupAiCopy keeps the AI layout and that id. Attribute editing is off during the rebind and
     * comes back after 1000 ms.
     */
    private void saveAndCopy() {
        copying = true;
        attrAdapter.setEditable(false);

        ProductEntityVo product = new ProductEntityVo();
        product.productId = entityProductId;
        this.bindProductData(LocalManager.getInstance().createProduct(), productSetting, product);

        EventDispatcher.getInstance().scheduleMainDelayed(() -> showCustomAttrs(), 1000);
    }

    /**
     * The app bar collapses before the scroll to the section header's top.
     */
    private void scrollToSection(int section) {
        appBarLayout.setExpanded(false);
        switch (section) {
            case 0:
                scrollView.scrollTo(0, llBaseInfo.getTop());
                break;
            case 1:
                scrollView.scrollTo(0, tvSaleInfo.getTop());
                break;
            case 2:
                scrollView.scrollTo(0, tvStockInfo.getTop());
                break;
            case 3:
                scrollView.scrollTo(0, tvOtherInfo.getTop());
                break;
        }
    }

    /**
     * Spec names are joined with "，" in list order; an empty list shows empty text.
     */
    private void refreshSpecText() {
        String content = "";
        for (int i = 0; i < product.specDetailList.size(); i++) {
            Spec spec = product.specDetailList.get(i);
            content = String.format("%s%s%s", content, i != 0 ? "，" : "", spec.specName);
        }
        sjiSpecification.setSettingText(content);
    }

    /**
     * With bit 0x100 clear, barcodes are counted over units; with it set, over SKUs. The sample is
     * the first barcode found in that order. For example, units holding 0 and 2 codes show a count
     * of 2 and the second unit's first code.
     */
    private void refreshBarcodeInfo() {
        sjiBarcode.setRightIcon((product.productStatus & 0x100L) != 0 ? R.mipmap.next : R.mipmap.scan);

        String sampleCode = "";
        int totalCount = 0;
        if ((product.productStatus & 0x100L) == 0) {
            for (Product.Unit unit : product.unitList) {
                totalCount += unit.barcodeList.size();
                if (TextUtils.isEmpty(sampleCode) && unit.barcodeList.size() > 0) {
                    sampleCode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                totalCount += skuModel.skuBarcodes.size();
                if (TextUtils.isEmpty(sampleCode) && skuModel.skuBarcodes.size() > 0) {
                    sampleCode = skuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        }
        sjiBarcode.setTitle(totalCount > 0 ? String.format("%s (%s)", getString(R.string.barcode), totalCount) : getString(R.string.barcode));
        sjiBarcode.setSettingText(sampleCode);
    }

    /**
     * Rows are 39.5 dp with one header row, capped at six rows. For example, 3 SKUs give 39.5 × 4
     * = 158 dp, and 10 SKUs give 39.5 × 6 = 237 dp.
     */
    private void refreshSmartTable() {
        List tableModels = ProductHelper.buildSkuTableRowsWithPrices(product.productSkuModels, getPricePrecision(), 0, product.unitList.get(0).unitRatio);
        List headers = ProductHelper.buildSkuHeadersFull(this, product.specDetailList, true);

        TableData tableData = new TableData<>(getString(R.string.diff_spec_diff_price),
                tableModels, headers
        );

        ViewGroup.LayoutParams params = smartTable.getLayoutParams();
        if (tableModels.size() < 5) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewUtils.dp2px(this, 39.5f * (tableModels.size() + 1));
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewUtils.dp2px(this, 39.5f * 6);
        }
        smartTable.setLayoutParams(params);
        smartTable.setTableData(tableData);
    }

    /**
     * Bit 0x80 clear means one shared set of unit prices: SKU price lists are emptied and the
     * unit-level price widgets return. Bit set means per-spec prices: SKU price lists are seeded
     * and the unit-level widgets are hidden in favour of the table.
     */
    private void refreshPriceSection() {
        if ((product.productStatus & 0x80L) == 0) {
            // 默认价
            for (ProductSkuModel skuModel : product.productSkuModels) {
                skuModel.priceList = new ArrayList<>();
            }
            sjiPriceType.setSettingText(R.string.diff_spec_default_price);
            multiplePriceView.setPriceAuthority(AuthorityUtils.hasCommonAuthority(64L));
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 32L, seiCost);
            llLimitedPrice.setVisibility(CorporationManager.getCorpFlagConfig().flagBit64 && AuthorityUtils.hasCommonAuthority(64L)
                    ? View.VISIBLE : View.GONE);
            if ((productSetting.productFlag & 4L) == 0 &&
                    product.unitList.size() < 2) {
                // Shown only when the plain price list is the price editor, that is, without
                // productFlag bit 4 and with fewer than two units.
                AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 64L, rvPrice);
            }

            if ((product.productStatus & 0x80L) == 0
                    && (settingManager.getProductSettingRead().getProductFlag() & 0x80000L) != 0
                    && AuthorityUtils.hasCommonAuthority(1024L)) {
                llSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                llSalesCommissions.setVisibility(View.GONE);
            }

            llTable.setVisibility(View.GONE);
        } else {

            // 分规格分价格
            if (isAdd) {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.cost = 0;
                    skuModel.limitPrice = 0;
                    skuModel.salesCommissions = 0;
                    skuModel.salesCommissionsType = 1;
                    skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    if (skuModel.priceList.isEmpty()) {
                        skuModel.cost = 0;
                        skuModel.limitPrice = 0;
                        skuModel.salesCommissions = 0;
                        skuModel.salesCommissionsType = 1;
                        skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                    }
                }
            }
            product.initSkuUnitPriceMap();
            sjiPriceType.setSettingText(R.string.diff_spec_diff_price);
            multiplePriceView.setPriceAuthority(false);
            seiCost.setVisibility(View.GONE);
            llLimitedPrice.setVisibility(View.GONE);
            rvPrice.setVisibility(View.GONE);
            llSalesCommissions.setVisibility(View.GONE);

            // The table is shown with either authority 64 or 32.
            if (AuthorityUtils.hasCommonAuthority(64L)
                    || AuthorityUtils.hasCommonAuthority(32L)) {
                llTable.setVisibility(View.VISIBLE);
                refreshSmartTable();
            } else {
                llTable.setVisibility(View.GONE);
            }
        }
        multiplePriceView.refreshUnitTitles(false);
    }

    /**
     * product.batchStatus keeps three bits read here and written by collectProduct: 1 for the
     * switch, 2 for batch numbers, 4 for batch dates. Mode 2 binds the switch to bits 1 and 4,
     * mode 3 to bits 1 and 2, and mode 4 hides the row. The switch listener is detached while
     * loading so the stored state does not trigger onCheckedChanged.
     */
    private void refreshBatchAndExpiry() {
        switch (batchMode) {
            case 1:
                llBatch.setVisibility(!isCombo && AuthorityUtils.hasCommonAuthority(16L) ? View.VISIBLE : View.GONE);
                llBatchType.setVisibility((product.batchStatus & 1L) != 0 ? View.VISIBLE : View.GONE);
                scBatch.setOnCheckedChangeListener(null);
                scBatch.setText(R.string.batch_management);
                scBatch.setChecked((product.batchStatus & 1L) != 0);
                cbBatchNumber.setChecked((product.batchStatus & 2L) != 0);
                cbBatchDate.setChecked((product.batchStatus & 4L) != 0);
                scBatch.setOnCheckedChangeListener(this);
                break;
            case 2:
                llBatch.setVisibility(!isCombo && AuthorityUtils.hasCommonAuthority(16L) ? View.VISIBLE : View.GONE);
                llBatchType.setVisibility(View.GONE);
                scBatch.setOnCheckedChangeListener(null);
                scBatch.setText(R.string.batch_date_hint);
                scBatch.setChecked(
                        (product.batchStatus & 1L) != 0 &&
                                (product.batchStatus & 4L) != 0
                );
                scBatch.setOnCheckedChangeListener(this);
                break;
            case 3:
                llBatch.setVisibility(!isCombo && AuthorityUtils.hasCommonAuthority(16L) ? View.VISIBLE : View.GONE);
                llBatchType.setVisibility(View.GONE);
                scBatch.setOnCheckedChangeListener(null);
                scBatch.setText(R.string.batch_number_hint);
                scBatch.setChecked(
                        (product.batchStatus & 1L) != 0 &&
                                (product.batchStatus & 2L) != 0
                );
                scBatch.setOnCheckedChangeListener(this);
                break;
            case 4:
                llBatch.setVisibility(View.GONE);
                scBatch.setChecked(false);
                break;
        }

        llExpiration.setVisibility(!isCombo && (productSetting.productFlag & 0x4000L) != 0 ? View.VISIBLE : View.GONE);
        // A shelf life of 0 leaves the field's existing text.
        if (product.shelfLife != 0) {
            etExpiration.setText(String.valueOf(product.shelfLife));
        }
        // Type 2 selects the second entry, 3 the third, and any other value the first.
        switch (product.shelfLifeType) {
            case 2:
                expirationItems.get(0).setSelected(false);
                expirationItems.get(1).setSelected(true);
                expirationItems.get(2).setSelected(false);
                tvExpirationUnit.setText(expirationItems.get(1).getTitle());
                break;
            case 3:
                expirationItems.get(0).setSelected(false);
                expirationItems.get(1).setSelected(false);
                expirationItems.get(2).setSelected(true);
                tvExpirationUnit.setText(expirationItems.get(2).getTitle());
                break;
            default:
                expirationItems.get(0).setSelected(true);
                expirationItems.get(1).setSelected(false);
                expirationItems.get(2).setSelected(false);
                tvExpirationUnit.setText(expirationItems.get(0).getTitle());
                break;
        }
        etExpiration.setSelectAllOnFocus(true);

        // The warning row needs productFlag bit 0x10 and is labelled with the base unit name.
        llStockWarning.setVisibility((productSetting.productFlag & 0x10L) != 0 ? View.VISIBLE : View.GONE);
        tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        if (product.alarmStockCount != 0) {
            etStockWarning.setText(NumberFormatUtil.formatHalfUp(product.alarmStockCount, getQuantityPrecision()));
        }
        etStockWarning.setSelectAllOnFocus(true);

        // Visibility of the stock row depends on the batch switch state set above, so this must
        // come after the switch is loaded.
        updateStockNumberVisibility();
        etStockNumber.bindProduct(product);
        updateSubUnitStockVisibility();

        // The stock section header shows while any of its five rows is not GONE.
        tvStockInfo.setVisibility(llBatch.getVisibility() != View.GONE || llExpiration.getVisibility() != View.GONE ||
                llStockWarning.getVisibility() != View.GONE || etStockNumber.getVisibility() != View.GONE ||
                llSubUnitStock.getVisibility() != View.GONE
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Direct stock entry exists only in add mode, with authority 16 and module 1 enabled, while
     * the batch switch is off.
     */
    private void updateStockNumberVisibility() {
        if (isAdd && AuthorityUtils.hasCommonAuthority(16L)
                && permissionChecker.isModule1Enabled() && !scBatch.isChecked()) {
            etStockNumber.setVisibility(View.VISIBLE);
        } else {
            etStockNumber.setVisibility(View.GONE);
        }
    }

    /**
     * Besides the add-mode stock conditions, the sub-unit stock row needs productFlag bit 0x2000,
     * a sub-unit name, no specs and no department restriction.
     */
    private void updateSubUnitStockVisibility() {
        if ((productSetting.productFlag & 0x2000L) != 0 &&
                !TextUtils.isEmpty(product.auxiliaryUnitName) && isAdd &&
                AuthorityUtils.hasCommonAuthority(16L) &&
                permissionChecker.isModule1Enabled() &&
                product.specDetailList.size() == 0 && !settingManager.isDepartmentRestricted() &&
                !scBatch.isChecked()) {
            llSubUnitStock.setVisibility(View.VISIBLE);
        } else {
            llSubUnitStock.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.del_ai_copy_hint, R.id.sji_specification, R.id.l_unit_title,
            R.id.sji_barcode, R.id.sji_graphic_details, R.id.sj_category, R.id.tv_save_and_copy,
            R.id.ll_new_product, R.id.ll_hot_product, R.id.ll_promotion_product,
            R.id.sji_price_type, R.id.tv_look_change, R.id.iv_full, R.id.iv_price_type, R.id.tv_price_type,
            R.id.iv_history_product_remark, R.id.tv_save_and_placing, R.id.tv_confirm,
            R.id.et_stock_number, R.id.ll_batch_number, R.id.ll_batch_date,
            R.id.cb_fixed_amount, R.id.cb_fixed_proportion,
            R.id.iv_inventory_deduction, R.id.tv_inventory_deduction, R.id.iv_deduction_hint,
            R.id.iv_scan_child_product, R.id.iv_add_child_product, R.id.iv_expiration_unit,
            R.id.tv_expiration_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l_unit_title:
                showHistoryDialog(getString(R.string.unit), "local.product.unit");
                break;
            case R.id.sji_specification:
                if (product == null) return;

                // In edit mode the presenter checks combine SKUs first and answers through
                // onBatchToggleBlocked; add mode opens the spec screen directly without the change
                // dialog.
                if (!isAdd) {
                    presenter.loadCombineSkus(productId, true);
                } else {
                    openSpecification();
                }
                break;
            case R.id.sj_category: {
                if (product == null) return;
                // The list is made non-null because result 2008 clears and refills it in place.
                if (product.categoryList == null)
                    product.categoryList = new ArrayList<>();

                Intent intent = new Intent(activity, ChooseCategoryActivity.class);
                intent.putExtra("changeCategory", false);
                intent.putExtra("choose_category", SerializeUtil.serialize(product.categoryList));
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.sji_graphic_details: {
                Intent intentGraphic = new Intent(activity, AddGraphicDetailsActivity.class);
                intentGraphic.putExtra("product_image_list", SerializeUtil.serialize(product.detailImageList));
                startActivityForResult(intentGraphic, 20007);
                break;
            }
            case R.id.sji_barcode:
                // The same key is handled in onBigDataAction, which opens the barcode screen.
                presenter.saveSkuList("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            // The three recommend types are exclusive on row tap; collectProduct stores them as
            // bits 1, 2 and 4 of recommendType.
            case R.id.ll_hot_product:
                cbHotProduct.setChecked(true);
                cbNewProduct.setChecked(false);
                cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_new_product:
                cbNewProduct.setChecked(true);
                cbHotProduct.setChecked(false);
                cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_promotion_product:
                cbPromotionProduct.setChecked(true);
                cbNewProduct.setChecked(false);
                cbHotProduct.setChecked(false);
                break;
            case R.id.iv_history_product_remark:
                showHistoryDialog(getString(R.string.remark), "local.product.productRemark");
                break;
            case R.id.tv_inventory_deduction:
            case R.id.iv_inventory_deduction:
                // Edit mode never changes the deduction mode.
                if (!isAdd) return;
                showDeductionPicker();
                break;
            case R.id.tv_save_and_copy:
                // Save flags passed through to onSaveSucceeded: 2 continues with a new copy, 3
                // opens order placing, 1 only closes.
                trySave(2);
                break;
            case R.id.tv_save_and_placing:
                trySave(3);
                break;
            case R.id.tv_confirm:
                trySave(1);
                break;
            case R.id.del_ai_copy_hint:
                llAiCopyHint.setVisibility(View.GONE);
                break;
            case R.id.iv_full:
                // With multiple units enabled, unit names must be filled before leaving for the
                // full table or the price edit screen.
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1 &&
                        multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1))
                    return;
                presenter.saveSkuList("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            case R.id.tv_look_change:
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1 &&
                        multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1))
                    return;
                presenter.saveSkuList("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.tv_price_type:
            case R.id.iv_price_type:
                showSalesTypePicker();
                break;
            case R.id.sji_price_type:
                if (!priceTypeEnabled)
                    return;
                showPriceTypePicker();
                break;
            case R.id.et_stock_number: {
                // Without specs and without department restriction the field does not open a
                // screen here.
                if (product.specDetailList.size() == 0 && !productCache.getCorporationManager().isDepartmentRestricted())
                    return;

                Intent intentStock;
                // Restricted departments use the multi-warehouse screen, with combo children
                // copied in first; others use the single stock screen. Either returns code 20009.
                if (productCache.getCorporationManager().isDepartmentRestricted()) {
                    if (isCombo && comboAdapter.getItemCount() == 0) {
                        ToastUtils.showShortToastRes(R.string.add_combo_product_error);
                        return;
                    }

                    if (isCombo) {
                        product.subProducts = comboAdapter.getData();
                    }
                    intentStock = AddMultiWarehouseStockActivity.newIntent(activity, product, isCombo);
                } else {
                    intentStock = AddStockActivity.newIntent(activity, product, 0);
                }
                startActivityForResult(intentStock, 20009);
                break;
            }
            case R.id.ll_batch_number:
                // Toggles freely unless this would uncheck batch numbers on a saved product that
                // has them and still holds stock. In mode 1, turning off the last sub-option also
                // turns the switch off.
                if (!cbBatchNumber.isChecked() || isAdd || (product.batchStatus & 2L) == 0 || !hasUnsavedStock()) {
                    cbBatchNumber.setChecked(!cbBatchNumber.isChecked());
                    if (batchMode == 1 && !cbBatchNumber.isChecked() && !cbBatchDate.isChecked()) {
                        scBatch.setChecked(false);
                    }
                    return;
                }

                // With dates still on, only the number option is dropped after confirming; if it
                // was the last option, the full close dialog runs instead.
                if (cbBatchDate.isChecked()) {
                    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                    builder.setTitle(getString(R.string.batch_number_close_hint));
                    TwoButtonDialog dialog = builder.build(activity);
                    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override public void onConfirm(View v) {
                            cbBatchNumber.setChecked(false);
                        }

                        @Override public void onCancel(View v) {
                        }
                    });
                    dialog.show();
                } else {
                    showBatchCloseDialog(false);
                }
                break;
            case R.id.ll_batch_date:
                // Same rule as batch numbers, using bit 4 and the number checkbox as the other
                // option.
                if (!cbBatchDate.isChecked() || isAdd || (product.batchStatus & 4L) == 0 || !hasUnsavedStock()) {
                    cbBatchDate.setChecked(!cbBatchDate.isChecked());
                    if (batchMode == 1 && (!cbBatchNumber.isChecked() && !cbBatchDate.isChecked())) {
                        scBatch.setChecked(false);
                    }
                    return;
                }

                if (cbBatchNumber.isChecked()) {
                    TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                    builder.setTitle(getString(R.string.batch_number_date_hint));
                    TwoButtonDialog dialog = builder.build(activity);
                    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override public void onConfirm(View v) {
                            cbBatchDate.setChecked(false);
                        }

                        @Override public void onCancel(View v) {
                        }
                    });
                    dialog.show();
                } else {
                    showBatchCloseDialog(false);
                }
                break;
            case R.id.cb_fixed_amount:
                // Amount and proportion exclude each other, and the inactive field is cleared so
                // collectProduct reads only one value.
                cbFixedAmount.setChecked(true);
                cbFixedProportion.setChecked(false);
                etFixedAmount.setEnabled(true);
                etFixedProportion.setEnabled(false);
                etFixedProportion.setText("");
                break;
            case R.id.cb_fixed_proportion:
                cbFixedAmount.setChecked(false);
                cbFixedProportion.setChecked(true);
                etFixedAmount.setEnabled(false);
                etFixedAmount.setText("");
                etFixedProportion.setEnabled(true);
                break;
            case R.id.iv_expiration_unit:
            case R.id.tv_expiration_unit:
                showExpirationPicker();
                break;
            case R.id.iv_deduction_hint:
                showDeductionHint();
                break;
            case R.id.iv_scan_child_product:
                // Child products can only be added by scan (scanner type 61) or by picking while
                // childLocked is false.
                if (childLocked) {
                    ToastUtils.showShortToastRes(R.string.update_combo_child_product_error);
                    return;
                }
                QRCodeNavigator.launchWithType(this, 61);
                break;
            case R.id.iv_add_child_product: {
                if (childLocked) {
                    ToastUtils.showShortToastRes(R.string.update_combo_child_product_error);
                    return;
                }
                Intent selectIntent = new Intent(activity, SelectProductActivity.class);
                selectIntent.putExtra("module", 7);
                selectIntent.putExtra("combo", true);
                selectIntent.putExtra("select_Product", true);
                selectIntent.putExtra("show_add_qty_view", true);
                startActivity(selectIntent);
                break;
            }
        }
    }

    /**
     * Results are matched on resultCode, since most screens were started with request code 0; only
     * the image picker also checks the request code.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            // Code 10016 arrives without data and reloads the SKU list stored under the
            // add-product key.
            if (resultCode == 10016) {
                presenter.loadSkuList("local.big_data.sku_model.to_add_product", true);
            }
            return;
        }

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    // The first picked item's MIME type decides the path: any video sends the
                    // whole batch to uploadMedia, otherwise uploadImages.
                    if (!images.get(0).mimeType.contains("video/")) {
                        addImageView.setLoading(true);
                        presenter.uploadImages(images);
                    } else {
                        //视频
                        showError(getString(R.string.compress));
                        presenter.uploadMedia(images);
                    }
                } else {
                    onImageError(R.string.add_product_image_error3);
                }
            }
            return;
        }

        switch (resultCode) {
            case 2008: {
                List<Category> allCategoryList = (List<Category>) SerializeUtil.deserialize(data.getByteArrayExtra("choose_category"));
                if (product == null) break;

                // The list is cleared in place, and an empty or null result leaves the product
                // with no categories.
                product.categoryList.clear();
                if (allCategoryList != null && !allCategoryList.isEmpty()) {
                    product.categoryList.addAll(allCategoryList);
                    sjCategory.setSettingText(TextUtils.join(",", product.categoryList));
                } else {
                    sjCategory.setSettingText("");
                }
                break;
            }
            // Rebuilds SKUs as every combination of up to three spec element lists, in
            // first-spec-major order; for example 2 colours × 3 sizes give 6 SKUs. Zero specs also
            // clear bits 0x80 and 0x100, and more than three specs produce no SKUs.
            case 10011: {
                List<ProductSkuModel> oldProductSkus = product.productSkuModels;
                product.specDetailList = (List<Spec>) SerializeUtil.deserialize(data.getByteArrayExtra("spec"));

                if (product.specDetailList != null && !product.specDetailList.isEmpty() &&
                        (settingManager.getCorpSettingRead().getDepartmentFlag() & 0x10000L) != 0) {
                    sjiPriceType.setVisibility(View.VISIBLE);
                } else {
                    sjiPriceType.setVisibility(View.GONE);
                }

                List<ProductSkuModel> skuModels = new ArrayList<>();
                switch (product.specDetailList.size()) {
                    case 0:
                        product.productStatus &= ~0x80L;  // 去除分规格分价格标记
                        product.productStatus &= ~0x100L;
                        break;
                    case 1:
                        for (SpecElement specElement : product.specDetailList.get(0).specElements) {
                            ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                            skuModel.elements.add(specElement);

                            if ((product.productStatus & 0x80L) != 0) {
                                skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                            }

                            skuModels.add(skuModel);
                        }
                        break;
                    case 2:
                        for (SpecElement specElement : product.specDetailList.get(0).specElements) {
                            for (SpecElement otherElement : product.specDetailList.get(1).specElements) {
                                ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                                skuModel.elements.add(specElement);
                                skuModel.elements.add(otherElement);

                                if ((product.productStatus & 0x80L) != 0) {
                                    skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                                }

                                skuModels.add(skuModel);
                            }
                        }
                        break;
                    case 3:
                        for (SpecElement specElement : product.specDetailList.get(0).specElements) {
                            for (SpecElement otherElement : product.specDetailList.get(1).specElements) {
                                for (SpecElement anotherElement : product.specDetailList.get(2).specElements) {
                                    ProductSkuModel skuModel = LocalManager.getInstance().createProductSkuModel();
                                    skuModel.elements.add(specElement);
                                    skuModel.elements.add(otherElement);
                                    skuModel.elements.add(anotherElement);

                                    if ((product.productStatus & 0x80L) != 0) {
                                        skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                                    }

                                    skuModels.add(skuModel);
                                }
                            }
                        }
                        break;
                }

                // 编辑商品的时候，切换新规格使用旧规格的成本、提成、价位、商品条码
                if (!isAdd) {
                    for (ProductSkuModel addSku : skuModels) {
                        boolean have = false;
                        for (ProductSkuModel oldSku : oldProductSkus) {
                            if (SkuUtil.haveSameElementIds(addSku.elements, oldSku.elements)) {
                                addSku.cost = oldSku.cost;
                                addSku.limitPrice = oldSku.limitPrice;
                                addSku.priceList = oldSku.priceList;
                                addSku.skuBarcodes = oldSku.skuBarcodes;
                                addSku.salesCommissions = oldSku.salesCommissions;
                                addSku.salesCommissionsType = oldSku.salesCommissionsType;
                                have = true;
                                break;
                            }
                        }

                        // A new SKU with no old match takes the first old SKU's commission type,
                        // and its amount too unless that type is 1. For example, an old type 2
                        // with amount 5 gives type 2 and 5.
                        if (!have && oldProductSkus.size() > 0) {
                            if (oldProductSkus.get(0).salesCommissionsType != 1) {
                                addSku.salesCommissions = oldProductSkus.get(0).salesCommissions;
                            }
                            addSku.salesCommissionsType = oldProductSkus.get(0).salesCommissionsType;
                        }
                    }
                }

                // The SKU list is refilled in place instead of being replaced.
                product.productSkuModels.clear();
                product.productSkuModels.addAll(skuModels);

                if ((product.productStatus & 0x80L) != 0) {
                    product.initSkuUnitPriceMap();
                }

                refreshPriceSection();
                refreshSpecText();
                refreshBarcodeInfo();
                etStockNumber.bindProduct(product);
                updateSubUnitStockVisibility();
                break;
            }
            // The stock screen returns a whole product; the current SKU models are kept on it in
            // place of the returned ones. A null product leaves product as it was and only rebinds
            // the stock view.
            case 20009: {
                Product scanProduct = (Product) SerializeUtil.deserialize(data.getByteArrayExtra("product"));
                if (scanProduct != null) {
                    scanProduct.productSkuModels = product.productSkuModels;
                    product = scanProduct;
                }
                etStockNumber.bindProduct(product);
                break;
            }
            case 20003:
                addImageView.setImageBeanList((List) data.getSerializableExtra("imagePath"));
                break;
            case 20004:
                // A missing status extra keeps the current status. With bit 0x100 clear, the
                // returned unit list carries the barcodes; otherwise SKU barcodes are reloaded
                // through the presenter.
                product.productStatus = data.getLongExtra("product_status", product.productStatus);
                if ((product.productStatus & 0x100L) == 0) {
                    try {
                        product.unitList = (List<Product.Unit>) SerializeUtil.deserialize(data.getByteArrayExtra("product_unit_list"));
                        refreshBarcodeInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.logThrowable(e);
                    }
                } else {
                    presenter.loadSkuList("local.big_data.sku_model.to_add_product", false);
                }
                break;
            case 20005:
                product.unitList = (List<Product.Unit>) SerializeUtil.deserialize(data.getByteArrayExtra("product_unit_list"));
                refreshPriceItems(data.getIntExtra("selected_position", -1));
                break;
            // The whole product is replaced, so every unit-dependent label and the stock view are
            // redrawn.
            case 20006:
                product = (Product) SerializeUtil.deserialize(data.getByteArrayExtra("product"));
                priceAdapter.setEditable(product.unitList.size() == 1);
                refreshBarcodeInfo();
                refreshPriceItems(-1);
                refreshOrderUnit(product.productDefaultUnitIndex);
                tvStockWarningUnit.setText(product.unitList.get(0).unitName);
                tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                        String.format("/%s", product.unitList.get(0).unitName));
                tvFixedAmountUnit.setText(!TextUtils.isEmpty(product.unitList.get(0).unitName) ? String.format("/%s", product.unitList.get(0).unitName) : "");
                etStockNumber.bindProduct(product);
                break;
            case 20007:
                product.detailImageList = (List<String>) SerializeUtil.deserialize(data.getByteArrayExtra("product_image_list"));
                break;
        }
    }

    public void setChildLocked(boolean childLocked) {
        this.childLocked = childLocked;
    }

    /**
     * Scanned codes are ignored while nothing is loaded or barcodes are per SKU. With several
     * units a dialog asks which unit gets the code; with one unit it goes straight to the base
     * unit.
     */
    @Override public void onData(String code) {
        if (TextUtils.isEmpty(code)) {
            showToastRes(R.string.code_is_empty);
            return;
        }

        if (product == null) return;

        if ((product.productStatus & 0x100L) != 0) {
            return;
        }

        if (product.unitList.size() > 1) {
            final AddBarcodeDialog selectDialog = new AddBarcodeDialog(activity);
            selectDialog.setUnitSelectListener((unit, position) -> {
                onBarcodeUnitChosen(selectDialog, code, unit, position);
            });
            selectDialog.setUnitList(product.unitList);
            selectDialog.show();
        } else {
            boolean success = BarcodeChecker.addBarcode(0, product.unitList, code);
            if (success) {
                refreshBarcodeInfo();
            }
        }
    }

    /**
     * Continues after the presenter stores the SKU list; each branch opens its screen with request
     * code 0.
     */
    public void onBigDataAction(String action) {
        switch (action) {
            case "local.big_data.sku_model.to_table_full": {
                Intent i = new Intent(this, TableFullActivity.class);
                i.putExtra("product_unit_list", SerializeUtil.serialize(product.unitList));
                i.putExtra("spec_detail_list", SerializeUtil.serialize(product.specDetailList));
                startActivityForResult(i, 0);
                break;
            }
            case "local.big_data.sku_model.to_sku_price_edit":
                startActivityForResult(SkuPriceEditActivity.createIntent(this,
                        SerializeUtil.serialize(product.unitList),
                        SerializeUtil.serialize(product.specDetailList),
                        66), 0);
                break;
            case "local.big_data.sku_model.to_barcode":
                // The barcode screen, like the table screens, needs unit names when multiple units
                // are enabled.
                if ((productSetting.productFlag & 4L) != 0 &&
                        product.unitList.size() > 1 &&
                        multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1))
                    return;
                startActivityForResult(BarcodeActivity.newIntent(activity, product.unitList, product.specDetailList,
                        product.productStatus), 0);
                break;
        }
    }

    /**
     * Turning recommend on ticks "new" by default, and the type row appears only with cloud
     * enabled; turning it off clears all three types.
     */
    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
        switch (compoundButton.getId()) {
            case R.id.sc_recommend_product:
                llRecommendProductType.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() &&
                        isOpen ? View.VISIBLE : View.GONE);

                if (!isOpen) {
                    cbNewProduct.setChecked(false);
                    cbHotProduct.setChecked(false);
                    cbPromotionProduct.setChecked(false);
                } else {
                    cbNewProduct.setChecked(true);
                }
                break;
            case R.id.sc_batch:
                // Stock rows are redrawn first because their visibility depends on the switch.
                updateStockNumberVisibility();
                updateSubUnitStockVisibility();
                // In edit mode, enabling batch on a product without it asks the presenter first,
                // with the answer coming through onBatchToggleBlocked; disabling it on a saved
                // batch product that holds stock goes through the close dialog.
                if (isOpen && !isAdd && (product.batchStatus & 1L) == 0) {
                    presenter.loadCombineSkus(productId, false);
                } else if (!isOpen && !isAdd && (product.batchStatus & 1L) != 0 && hasUnsavedStock()) {
                    showBatchCloseDialog(true);
                } else {
                    setBatchChecked(isOpen);
                }
                break;
        }
    }

    /**
     * On POS devices the confirm key acts like the plain save button.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceModelUtils.DeviceChecker.isPosDevice()) {
            return super.onKeyDown(keyCode, event);
        }

        if (KeyUtils.isConfirmKey(keyCode)) {
            trySave(1);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override public void showMessage(String msg) {
        ToastUtils.showLongToastText(msg);
    }

    /**
     * The cancel button, labelled "go clear", opens the spec list; the confirm button, labelled
     * "cancel", only closes the dialog. Empty text shows nothing.
     */
    public void showSpecWarning(String warning) {
        hideProgress();
        if (!TextUtils.isEmpty(warning)) {
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(warning);
            builder.setCancelText(getString(R.string.go_clear));
            builder.setConfirmText(getString(com.jxccp.ui.R.string.cancel));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override public void onConfirm(View v) {

                }

                @Override public void onCancel(View v) {
                    startActivity(new Intent(activity, SpecificationListActivity.class));
                }
            });
            dialog.show();
        }
    }

    /**
     * Entry point from the presenter, and from saveAndCopy, with the loaded template. It sets
     * product and productSetting, normalises defaults, adjusts the action bar and buttons, then
     * fills every section. A null template closes the screen.
     */
    public void bindProductData(Product productTemplate, ProductSetting productSetting, ProductEntityVo product) {
        hideProgress();
        this.product = productTemplate;
        this.productSetting = productSetting;
        //产品为空，禁止编辑
        if (this.product == null) {
            finishAfterError();
            return;
        }
        // Product status bit 0x40 can turn a plain launch into a combo screen, but isCombo is
        // never turned back off.
        if (!isCombo) {
            isCombo = (productTemplate.productStatus & 0x40L) != 0;
        }

        if (isAdd && productId != -1L) {
            ProductHelper.resetProductForCopy(productTemplate);
        } else if (isAdd) {
            // A fresh non-combo product starts with sync on when showFlag bit 1 is set.
            productTemplate.syncStatus = !isCombo && (productSetting.showFlag & 1L) != 0;
        }

        // A commission type of 0 becomes 1. For per-spec products in edit mode, every SKU is set
        // to type 1 when the first SKU has type 0.
        if ((this.product.productStatus & 0x80L) == 0 && this.product.salesCommissionsType == 0) {
            this.product.salesCommissionsType = 1;
        } else if ((this.product.productStatus & 0x80L) != 0 && !isAdd &&
                this.product.productSkuModels.size() > 0 && this.product.productSkuModels.get(0).salesCommissionsType == 0) {
            for (ProductSkuModel skuModel : this.product.productSkuModels) {
                skuModel.salesCommissionsType = 1;
            }
        }

        if (isCombo) {
            simpleTextActionBar.setTitle(isAdd ? R.string.add_combo : R.string.edit_combo);
        } else {
            simpleTextActionBar.setTitle(isAdd ? R.string.add_product : R.string.edit_product);
        }

        // For combos, save-and-copy needs product flag 0x1000.
        tvSaveAndCopy.setVisibility((isCombo && (settingManager.getProductSettingRead().getProductFlag() & 0x1000L) == 0) ? View.GONE : View.VISIBLE);
        setupAiCopy(product);

        if (tvSaveAndPlacing.getVisibility() == View.GONE && sourceModel == 2) {
            tvSaveAndPlacing.setVisibility(View.VISIBLE);
        }

        // For source model 1 the stack manager is searched for a cart screen with depth 2, or for
        // a scanner with depth 2 plus a cart with depth 3.
        if (tvSaveAndPlacing.getVisibility() == View.GONE && sourceModel == 1) {
            Activity shoppingActivity = ActivityStackManager.getInstance().getTopActivityOfClass(2, ShoppingCartActivity.class);
            Activity qrCodeActivity = ActivityStackManager.getInstance().getTopActivityOfClass(2, QRCodeActivity.class);
            Activity shoppingActivity2 = ActivityStackManager.getInstance().getTopActivityOfClass(3, ShoppingCartActivity.class);
            if (shoppingActivity != null) {
                tvSaveAndPlacing.setVisibility(View.VISIBLE);
            } else if (qrCodeActivity != null && shoppingActivity2 != null) {
                tvSaveAndPlacing.setVisibility(View.VISIBLE);
            }
        }

        // With save-and-place visible, confirm switches to the outlined secondary style.
        if (tvSaveAndPlacing.getVisibility() == View.VISIBLE) {
            tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.black));
            tvConfirm.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_round_4dp_stroke_a3a3a3));
        }

        // Combo children are cached in the product manager, which onBackPressed clears.
        if (isCombo) {
            productCache.getProductManager().setSubProducts(this.product.subProducts);
        }

        // 单位名称为空时,替换成默认单位名称
        if (isAdd && (productSetting.productFlag & 4L) != 0) {
            Product.Unit baseUnit = this.product.unitList.get(0);
            if (TextUtils.isEmpty(baseUnit.unitName)) {
                baseUnit.unitIndex = 0;
                baseUnit.unitName = defaultUnitName();
            }
        }

        // 只有一个单位且没有价位时，按价位类型补充价位
        if (this.product.unitList.size() == 1 && this.product.unitList.get(0).priceList.isEmpty()) {
            for (ProductSetting.PriceType pt : productSetting.priceTypeList) {
                Product.Unit.Price price = LocalManager.getInstance().createPrice(0, pt.priceTypeName, 0, pt.priceTypeId);
                this.product.unitList.get(0).priceList.add(price);
            }
        }

        if (!TextUtils.isEmpty(initialBarcode)) {
            boolean has = false;
            for (Product.Unit u : this.product.unitList) {
                for (Barcode b : u.barcodeList) {
                    // Compared by exact value across all units; the first match stops the inner
                    // loop.
                    if (b.barcodeValue.equals(initialBarcode)) {
                        has = true;
                        break;
                    }
                }
            }

            if (!has) {

                Barcode b = new Barcode();
                b.unitIndex = 0;
                b.barcodeValue = initialBarcode;
                this.product.unitList.get(0).barcodeList.add(b);
            }
        }

        // batchMode must be set before refreshBatchAndExpiry reads it.
        batchMode = productSetting.getBatchSettingStatus();

        // Old image beans are dropped before the product's images are added.
        addImageView.getImageBeanList().clear();
        addImageView.addItems(this.product, null, false);

        // Sale info runs after base info and before batch info, and refreshOtherInfo last uses the
        // unit list settled by the earlier steps.
        refreshBaseInfo();
        refreshSaleInfo(product);
        refreshBatchAndExpiry();
        refreshOtherInfo();
    }

    /**
     * The order-threshold row is hidden when productFlag bit 1 is clear and is never re-shown
     * here.
     */
    private void refreshOtherInfo() {
        if ((productSetting.productFlag & 1L) == 0) {
            llOrderQuantityThreshold.setVisibility(View.GONE);
        }

        if (product.productMoqQty != 0) {
            etOrderQuantityThreshold.setText(NumberFormatUtil.formatHalfUp(product.productMoqQty, getPricePrecision()));
        }

        refreshOrderUnit(product.productMoqUnitIndex);
        // The unit label is hidden for combos and for single-unit products without productFlag bit
        // 4.
        if (isCombo || (productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            tvOrderQuantityThresholdUnit.setVisibility(View.GONE);
        }
        etOrderQuantityThreshold.setSelectAllOnFocus(true);

        scStoreOnline.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        scStoreOnline.setEnabled(AuthorityUtils.hasCommonAuthority(8L));
        // A fresh product defaults to online when authority 8 is held; copies and edits read
        // status bit 1.
        if (isAdd && productId == -1L) {
            scStoreOnline.setChecked(AuthorityUtils.hasCommonAuthority(8L));
        } else {
            scStoreOnline.setChecked((product.productStatus & 1L) != 0);
        }

        llRecommendProduct.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // The listener is detached while loading so the stored types are not replaced by
        // onCheckedChanged's default of "new".
        scRecommendProduct.setOnCheckedChangeListener(null);
        if ((product.productStatus & 2L) != 0) {
            scRecommendProduct.setChecked(true);
            llRecommendProductType.setVisibility(View.VISIBLE);
            cbNewProduct.setChecked((product.recommendType & 1) != 0);
            cbHotProduct.setChecked((product.recommendType & 1 << 1) != 0);
            cbPromotionProduct.setChecked((product.recommendType & 1 << 2) != 0);
        } else {
            scRecommendProduct.setChecked(false);
            llRecommendProductType.setVisibility(View.GONE);
            cbNewProduct.setChecked(false);
            cbHotProduct.setChecked(false);
            cbPromotionProduct.setChecked(false);
        }
        scRecommendProduct.setOnCheckedChangeListener(this);

        scAllowSync.setVisibility(!isCombo && (productSetting.showFlag & 1L) != 0 ? View.VISIBLE : View.GONE);
        scAllowSync.setChecked(product.syncStatus);

        etRemark.setText(product.productRemark);
    }

    /**
     * Checks run in order and stop at the first failure: name, unit names, duplicate unit names,
     * sub-unit name clash, paired stocks, then combo children. For example, units "box" and "box"
     * give a set of size 1 against 2 units, so a toast is shown.
     */
    private void trySave(final int operationFlag) {
        String name = etProductName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastRes(isCombo ? R.string.combo_name_hint : R.string.product_name_hint);
            ViewUtils.focusAndMoveCursorToEnd(etProductName);
            return;
        }

        if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1) {
            if (multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                return;
            }
        }

        Set<String> hashSet = new HashSet<>();
        for (Product.Unit unit : product.unitList) {
            hashSet.add(unit.unitName);
        }
        if (hashSet.size() != product.unitList.size()) {
            showToastRes(R.string.the_units_repeat);
            return;
        }

        // 检查子单位是否和已有单位同名
        String subUnit = seiSubUnit.getText();
        // The clash check runs only when product flag 4 is set in the corporation's product
        // settings.
        if (!TextUtils.isEmpty(subUnit) && (settingManager.getProductSettingRead().getProductFlag() & 4L) != 0) {
            for (String unit : hashSet) {
                if (unit.equals(subUnit)) {
                    showToastRes(R.string.sub_unit_hint);
                    ViewUtils.focusAndMoveCursorToEnd(seiSubUnit.getEditText());
                    scrollView.scrollTo(0, tvSaleInfo.getTop() + seiSubUnit.getTop());
                    return;
                }
            }
        }

        // 检查子单位的库存与基本单位库存同时有值或同时为空
        if (isAdd && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (ProductStock productStock : product.stocks) {
                if (NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) &&
                        !NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                }

                if (!NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) &&
                        NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }

        if (isCombo && comboAdapter.getItemCount() == 0) {
            ToastUtils.showShortToastRes(R.string.add_combo_product_error);
            return;
        }

        setStatus(R.string.saving);
        // collectProduct runs on the io scheduler; results 1, 2 and 3 are handled back on the main
        // thread.
        addDisposable(Observable.fromCallable(this::collectProduct).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    switch (result.first) {
                        case 1:
                            submitProduct(result.second, operationFlag);
                            break;
                        case 2:
                            hideProgress();
                            showLimitHint(getString(R.string.limited_price_hint), etLimitedPrice);
                            break;
                        case 3:
                            hideProgress();
                            confirmSaveWithEmptyPrice(result.second, operationFlag);
                            break;
                    }
                }));
    }

    /**
     * After OK the field's text is selected and the keyboard opens 100 ms later.
     */
    private void showLimitHint(String limitHint, EditText etInput) {
        final OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(limitHint);
        builder.setBottomText(getString(R.string.guide_know));
        final OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.setClickListener(view -> {
            dialog.dismiss();
            if (etInput != null) {
                etInput.selectAll();
                EventDispatcher.getInstance().scheduleMainDelayed(() -> ViewUtils.showKeyboard(etInput), 100);
            }
        });
        dialog.show();
    }

    /**
     * 收集界面输入生成待保存的商品；first 为 1 可保存，2 低于限价，3 存在空价格
     */
    private Pair<Integer, Product> collectProduct() {
        // Works on a deep copy, so a rejected or cancelled save leaves product untouched.
        Product collected = SerializeUtil.deepCopy(product);
        final String name = etProductName.getText().toString().trim();
        final String number = etProductNumber.getText().toString().trim();
        final String brand = seiBrand.getText();
        final String factory = seiFactory.getText();
        final String length = etProductLength.getText().toString().trim();
        final String width = etProductWidth.getText().toString().trim();
        final String high = etProductHeight.getText().toString().trim();
        final String weight = etProductWeight.getText().toString().trim();
        final String subUnit = seiSubUnit.getText();
        final String remarks = etRemark.getText().toString().trim();
        // Commas are stripped from the cost before parsing.
        final String cost = seiCost.getText().replace(",", "");
        final String priceFixedAmount = etFixedAmount.getText().toString().trim();
        final String priceFixedProportion = etFixedProportion.getText().toString().trim();
        final String alarmCount = etStockWarning.getText().toString().trim();
        final String orderQuantityThreshold = etOrderQuantityThreshold.getText().toString().trim();
        final String limitedPrice = etLimitedPrice.getText().toString().trim();
        final String expiration = etExpiration.getText().toString().trim();

        if (isCombo) collected.subProducts = comboAdapter.getData();

        collected.video = "";
        collected.imageList.clear();
        // Highlighted beans and beans without text are skipped; an enabled bean becomes the video,
        // with the last one winning, and the rest become images.
        Stream.of(addImageView.getImageBeanList())
                .filter(bean -> !bean.highlighted && !TextUtils.isEmpty(bean.text))
                .forEach(bean -> {
                    if (bean.enabled) {
                        collected.video = bean.text;
                    } else {
                        collected.imageList.add(bean.text);
                    }
                });

        collected.productName = name;
        collected.productRemark = remarks;
        collected.productCostPrice = NumberUtils.parseDouble(cost);
        collected.productMoqQty = NumberUtils.parseDouble(orderQuantityThreshold);
        collected.alarmStockCount = NumberUtils.parseDouble(alarmCount);
        collected.productLimitPrice = NumberUtils.parseDouble(limitedPrice);

        collected.productNo = number;
        collected.productBrand = brand;
        collected.productManufacturer = factory;
        collected.productWeight = NumberUtils.parseLong(weight);
        collected.productLength = NumberUtils.parseLong(length);
        collected.productWidth = NumberUtils.parseLong(width);
        collected.productHigh = NumberUtils.parseLong(high);
        collected.auxiliaryUnitName = subUnit;

        // productAttr1 and any other unknown key land in productAttr1.
        Stream.of(attrAdapter.getAttrItems()).forEach(customAttr -> {
            ProductAttrItem attrItem = (ProductAttrItem) customAttr;
            switch (attrItem.attr.attrKey) {
                case "productAttr2":
                    collected.productAttr2 = attrItem.getContent();
                    break;
                case "productAttr3":
                    collected.productAttr3 = attrItem.getContent();
                    break;
                case "productAttr4":
                    collected.productAttr4 = attrItem.getContent();
                    break;
                case "productAttr5":
                    collected.productAttr5 = attrItem.getContent();
                    break;
                case "productAttr6":
                    collected.productAttr6 = attrItem.getContent();
                    break;
                case "productAttr7":
                    collected.productAttr7 = attrItem.getContent();
                    break;
                case "productAttr8":
                    collected.productAttr8 = attrItem.getContent();
                    break;
                default:
                    collected.productAttr1 = attrItem.getContent();
            }
        });

        // 销售提成
        if ((collected.productStatus & 0x80L) == 0) {
            if (cbFixedAmount.isChecked()) {
                collected.salesCommissionsType = 1;
                collected.salesCommissions = NumberUtils.parseDouble(priceFixedAmount);
            } else {
                if (salesTypeItems.get(0).getSelected()) {
                    // 销售价提成
                    collected.salesCommissionsType = 2;
                    collected.salesCommissions = NumberUtils.parseDouble(priceFixedProportion);
                } else {
                    // 利润提成
                    collected.salesCommissionsType = 3;
                    collected.salesCommissions = NumberUtils.parseDouble(priceFixedProportion);
                }
            }
        }

        // Maps the switch and checkboxes back onto the batchStatus bits read by
        // refreshBatchAndExpiry; other modes leave batchStatus as copied.
        switch (batchMode) {
            case 1:
                if (scBatch.isChecked()) {
                    collected.batchStatus |= 1L;
                } else {
                    collected.batchStatus &= ~1L;
                }
                if (cbBatchNumber.isChecked()) {
                    collected.batchStatus |= 2L;
                } else {
                    collected.batchStatus &= ~2L;
                }
                if (cbBatchDate.isChecked()) {
                    collected.batchStatus |= 4L;
                } else {
                    collected.batchStatus &= ~4L;
                }
                break;
            case 2:
                if (scBatch.isChecked()) {
                    collected.batchStatus |= 1L;
                    collected.batchStatus |= 4L;
                } else {
                    collected.batchStatus &= ~1L;
                    collected.batchStatus &= ~4L;
                }
                break;
            case 3:
                if (scBatch.isChecked()) {
                    collected.batchStatus |= 1L;
                    collected.batchStatus |= 2L;
                } else {
                    collected.batchStatus &= ~1L;
                    collected.batchStatus &= ~2L;
                }
                break;
        }

        collected.shelfLife = NumberUtils.parseInt(expiration);

        // With no entry selected, shelfLifeType keeps its copied value.
        Stream.of(expirationItems).forEachIndexed((i, o) -> {
            if (o.getSelected()) collected.shelfLifeType = i + 1;
        });

        if (scStoreOnline.isChecked()) {
            collected.productStatus |= 1L;
        } else {
            collected.productStatus &= ~1L;
        }
        if (scRecommendProduct.isChecked()) {
            collected.productStatus |= 2L;
            if (cbNewProduct.isChecked()) {
                collected.recommendType |= 1;
            } else {
                collected.recommendType &= ~1;
            }
            if (cbHotProduct.isChecked()) {
                collected.recommendType |= 1 << 1;
            } else {
                collected.recommendType &= ~(1 << 1);
            }
            if (cbPromotionProduct.isChecked()) {
                collected.recommendType |= 1 << 2;
            } else {
                collected.recommendType &= ~(1 << 2);
            }
        } else {
            collected.recommendType = 0;
            collected.productStatus &= ~2L;
        }

        collected.syncStatus = scAllowSync.isChecked();

        // For a fresh non-combo product the stock entries are pruned: zero details are dropped,
        // and so are warehouses left with no details. For example, a warehouse with details 0 and
        // 5 keeps only 5.
        if (!isCombo && isAdd && collected.stocks.size() > 0) {
            Iterator<ProductStock> stockIter = collected.stocks.iterator();
            while (stockIter.hasNext()) {
                ProductStock stock = stockIter.next();
                if (stock.details.isEmpty()) {
                    stockIter.remove();
                    continue;
                }

                Iterator<ProductStock.Detail> detailIter = stock.details.iterator();
                while (detailIter.hasNext()) {
                    ProductStock.Detail detail = detailIter.next();
                    if (detail.stock == 0) {
                        detailIter.remove();
                    }
                }

                if (stock.details.isEmpty()) {
                    stockIter.remove();
                }
            }

            // Without specs, the SKU list is replaced by one SKU holding each warehouse's base and
            // auxiliary stock. With specs, each detail goes to the SKU with the same element ids,
            // and details with no such SKU are dropped.
            if (collected.specDetailList.isEmpty()) {
                collected.productSkuModels.clear();
                ProductSkuModel newSku = new ProductSkuModel();
                for (ProductStock stock : collected.stocks) {
                    newSku.stocks.add(new ProductSkuModel.Stocks(stock.warehouseStock, stock.auxiliaryStock, stock.warehouseId));
                }
                collected.productSkuModels.add(newSku);
            } else {
                for (ProductStock stock : collected.stocks) {
                    for (ProductStock.Detail detail : stock.details) {
                        for (ProductSkuModel sku : collected.productSkuModels) {
                            if (SkuUtil.haveSameElementIds(sku.elements, detail.elements)) {
                                sku.stocks.add(new ProductSkuModel.Stocks(detail.stock, detail.auxiliaryStock, stock.warehouseId));
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The mode is read from the original product's bit 0x80, which the copy shares.
        if ((product.productStatus & 0x80L) == 0) {
            final boolean needProductFormula = llLimitedPrice.getVisibility() == View.VISIBLE;
            final boolean hasUnit = collected.unitList.size() > 1 ||
                    (!isCombo && (productSetting.productFlag & 4L) != 0);
            if (needProductFormula || hasUnit) {
                for (final Product.Unit unit : collected.unitList) {
                    for (final Product.Unit.Price price : unit.priceList) {
                        if (hasUnit) {
                            // Multi-unit prices come from the price view's models, matched by unit
                            // id and price type id.
                            Stream.of(multiplePriceView.getMultiplePriceItemModels()).anyMatch(model -> {
                                if (model.getUnitId() == unit.getUnitId() && model.getPriceTypeId() == price.priceTypeId) {
                                    price.price = NumberUtils.parseDouble(model.getValue());
                                    return true;
                                }
                                return false;
                            });
                        }

                        if (needProductFormula && unit.unitIndex == 0 && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId)) {
                            double priceLimit = NumberUtils.parseDouble(limitedPrice);
                            // Only enabled price types of the base unit are checked; for example,
                            // a limit of 8 against a price of 7.5 returns code 2.
                            if (priceLimit > price.price) {
                                return new Pair<>(2, null);
                            }
                        }
                    }
                }
            }

            // Any enabled price that is near zero at price precision returns code 3 with the copy,
            // so the user can still save it.
            for (Product.Unit u : collected.unitList) {
                for (Product.Unit.Price p : u.priceList) {
                    if (NumberUtils.isNearZero(p.price, getPricePrecision()) &&
                            PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId))
                        return new Pair<>(3, collected);
                }
            }

        } else {
            // Per-spec products check the SKU prices of the working product instead.
            for (ProductSkuModel skuModel : product.productSkuModels) {
                for (ProductSkuModel.PriceList p : skuModel.priceList) {
                    if (NumberUtils.isNearZero(p.price, getPricePrecision()) &&
                            PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId))
                        return new Pair<>(3, collected);
                }
            }
        }

        return new Pair<>(1, collected);
    }

    /**
     * Input history is stored before the request. Combos always go through saveProduct, in add and
     * edit alike.
     */
    private void submitProduct(final Product product, int operationFlag) {
        presenter.saveLocalSettings(buildExtraParams(product));
        if (!isCombo) {
            if (isAdd) {
                // The add path also passes the AI entity id and the copying flag.
                presenter.saveProductWithSkus(product, entityProductId, operationFlag, copying);
            } else {
                presenter.updateProduct(product, operationFlag);
            }
        } else {
            presenter.saveProduct(isAdd, product, operationFlag);
        }
    }

    /**
     * 从历史商品里取最小单位名称，没有则为"打"
     */
    private String defaultUnitName() {
        String unitName = getString(R.string.dozen);

        try {
            List<String> historyUnits = LocalManager.getInstance().getStringList("local.product.unit", false);
            if (historyUnits != null && historyUnits.size() > 0) {
                Product p = (Product) JsonHelper.getInstance().fromJson(historyUnits.get(0), Product.class);
                if (p.unitList != null && p.unitList.size() > 0) {
                    Product.Unit baseUnit = p.unitList.get(0);
                    unitName = baseUnit.unitName;
                }
            }
        } catch (Exception e) {
            // A parse failure also clears applyingUnitHistory before the fallback is returned.
            applyingUnitHistory = false;
            Logger.logThrowable(e);
        }

        return unitName;
    }

    /**
     * Marks the screen as saved so it closes without the leave dialog and clears the caches.
     */
    public void finishAfterError() {
        hideProgress();
        saved = true;
        onBackPressed();
    }

    /**
     * Stops the image view's loading state and the progress indicator.
     */
    public void onImageError(int messageRes) {
        showToastRes(messageRes);
        if (addImageView != null) {
            addImageView.setLoading(false);
        }
        hideProgress();
    }

    public void onImagesLoaded(List<String> images, boolean isThumbnail) {
        if (addImageView != null) {
            addImageView.addItems(product, images, isThumbnail);
        }
        hideProgress();
    }

    /**
     * Returns true when the product-level stock, the auxiliary stock or any SKU stock entry is not
     * near zero at quantity precision; the batch toggles use it to decide whether closing needs a
     * dialog.
     */
    public boolean hasUnsavedStock() {
        if (!NumberUtils.isNearZero(product.productStock, getQuantityPrecision()) ||
                !NumberUtils.isNearZero(product.auxiliaryStock, getQuantityPrecision())) {
            return true;
        }

        return Stream.of(product.productSkuModels).anyMatch(skuModel -> hasSkuStockMismatch(skuModel));
    }

    private boolean hasSkuStockMismatch(ProductSkuModel skuModel) {
        return Stream.of(skuModel.stocks).anyMatch(stocks -> isStockMismatch(stocks));
    }

    /**
     * True when the entry's stock value is not near zero at quantity precision.
     */
    private boolean isStockMismatch(ProductSkuModel.Stocks stocks) {
        return !NumberUtils.isNearZero(stocks.stock, getQuantityPrecision()) ||
                !NumberUtils.isNearZero(stocks.stock, getQuantityPrecision());
    }

    public List<Product.Unit> getUnitList() {
        return product.unitList;
    }

    /**
     * The listener stays attached, so onCheckedChanged runs as for a user toggle.
     */
    public void uncheckBatch() {
        scBatch.setChecked(false);
    }

    /**
     * fromSpec true answers the spec button: a product used in a combo gets a notice, otherwise
     * checkSpecChange runs. fromSpec false answers enabling batch: a product used in a combo has
     * the switch turned back off, otherwise batch sub-options are enabled.
     */
    public void onBatchToggleBlocked(boolean inCombo, boolean fromSpec) {
        if (fromSpec) {
            if (inCombo) {
                OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                builder.setContentText(getString(R.string.have_in_combo_hint));
                builder.build(activity).show();
            } else {
                checkSpecChange();
            }
        } else {
            if (inCombo) {
                scBatch.setChecked(false);
                showMessage(getString(R.string.product_in_combo_batch_open_failed));
            } else {
                setBatchChecked(true);
            }
        }
    }

    /**
     * Spec changes rebuild the price map and table; other changes only redraw the barcode row.
     */
    public void onSkuModelsChanged(List<ProductSkuModel> productSkuModels, boolean isSpec) {
        product.productSkuModels = productSkuModels;
        if (isSpec) {
            product.initSkuUnitPriceMap();
            refreshSmartTable();
        } else {
            refreshBarcodeInfo();
        }
    }

    /**
     * The first press asks for confirmation; confirming sets saved and calls back in, which clears
     * the local and product caches and leaves.
     */
    @Override public void onBackPressed() {
        if (!saved) {
            final TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setTitle(getString(isAdd ? (isCombo ? R.string.cancel_add_combo : R.string.cancel_add_product) : (isCombo ? R.string.cancel_edit_combo : R.string.cancel_edit_product)));
            final TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    saved = true;
                    onBackPressed();
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        } else {
            // 清空本地存储数据
            productCache.getLocalCacheManager().clearCache();
            productCache.getProductManager().clear();
            super.onBackPressed();
        }
    }

    /**
     * For example, progress 45 shows the compress text followed by "45%".
     */
    public void showCompressProgress(int progress) {
        this.setTipText(String.format("%s%s%s", getString(R.string.compress), progress, "%"));
    }
}
