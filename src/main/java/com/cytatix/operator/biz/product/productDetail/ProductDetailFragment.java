/*
 * Shows one product's details in a scrolling form and sends the user's edits back through the
 * presenter. bindProduct must run first: it stores the product, trims its barcode lists and fills
 * four sections whose rows depend on bits of productStatus, on corporation flags and on user
 * authority. Editing screens started with startActivityForResult report back to onActivityResult,
 * which merges their results into the shared product field and then calls presenter.updateProduct.
 * Sku-based actions first call presenter.saveSkus with an action string, and the onSkuSaved
 * callback then opens the screen that matches it. The unit tabs, selectedUnitIndex and the
 * SmartTable work together, so choosing a unit rebuilds the sku price table for that unit.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectFragment;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.TableFullActivity;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.stock.stockflow.CombineStockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.image.SummaryRow;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuTableModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.RecommendTypeDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.PopupItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.cytatix.operator.widget.specTable.SimpleSpecTableAdapter;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Implements ProductDetailView2 so the presenter can call back onStatusChanged, onSkuSaved,
 * showSkuList and showLoadError. The product field stays null until bindProduct runs, so every
 * handler except showMoreMenu assumes a product is already bound.
 */
public class ProductDetailFragment extends BasePerfectFragment<ProductDetailPresenter> implements ProductDetailView2 {
    @BindView(R.id.sji_graphic_details)
    SettingJumpItem sjiGraphicDetails;
    @BindView(R.id.sji_open_cloud_sale)
    SettingJumpItem sjiOpenCloudSale;
    @BindView(R.id.sji_cloud_recommend)
    SettingJumpItem sjiCloudRecommend;
    @BindView(R.id.sji_weight)
    SettingJumpItem sjiWeight;
    @BindView(R.id.sji_volume)
    SettingJumpItem sjiVolume;
    @BindView(R.id.sji_brand)
    SettingJumpItem sjiBrand;
    @BindView(R.id.sji_factory)
    SettingJumpItem sjiFactory;
    @BindView(R.id.sji_allow_sync)
    SettingJumpItem sjiAllowSync;
    @BindView(R.id.sji_category)
    SettingJumpItem sjiCategory;
    @BindView(R.id.sji_batch)
    SettingJumpItem sjiBatch;
    @BindView(R.id.sji_expiration)
    SettingJumpItem sjiExpiration;
    @BindView(R.id.sji_stock_warning)
    SettingJumpItem sjiStockWarning;
    @BindView(R.id.sji_order_quantity_threshold)
    SettingJumpItem sjiOrderQuantityThreshold;
    /**
     * Unit tabs in a three-column grid, shown only in the branch where bit 0x80 of productStatus
     * is set and the product has more than one unit.
     */
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    /**
     * Price grid for the branch where bit 0x80 of productStatus is clear; bindSpecAndPrice feeds
     * it the enabled price types, the unit list and the prices of every unit.
     */
    @BindView(R.id.spec_table_view)
    SpecTableView<Long, SummaryRow<List<Long>>> specTableView;
    /**
     * Injected instance that createPresenter hands to the base class.
     */
    @Inject
    ProductDetailPresenter detailPresenter;
    /**
     * initData asks it whether to create the stock child fragment; when it says no, stockFragment
     * stays null and bindStockInfo skips loading stock.
     */
    @Inject
    ModuleChecker featureChecker;
    /**
     * Sku price table for the branch where bit 0x80 of productStatus is set; initSmartTable styles
     * it and refreshSkuTable sets its data and height.
     */
    @BindView(R.id.smartTable)
    SmartTable<ProductSkuTableModel> smartTable;
    /**
     * scrollToSection scrolls this view to the top of llBaseInfo, tvSaleInfo, tvStockInfo or
     * tvOtherInfo.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Container of the SmartTable; it is shown or hidden together with rvUnit.
     */
    @BindView(R.id.ll_smartTable)
    LinearLayout llSmartTable;
    /**
     * Input used only as a focus target; focusEmptyInput makes it visible before requesting focus.
     */
    @BindView(R.id.et_empty)
    EditText etEmpty;
    @BindView(R.id.tv_stock_info)
    TextView tvStockInfo;
    @BindView(R.id.tv_sale_info)
    TextView tvSaleInfo;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    /**
     * bindSpecAndPrice reads the corporation tag from it to decide whether the standard price row
     * is shown.
     */
    @Inject
    DataManager companyManager;
    @BindView(R.id.sji_barcode)
    SettingJumpItem sjiBarcode;
    @BindView(R.id.sji_sales_commissions)
    SettingJumpItem sjiSalesCommissions;
    @BindView(R.id.sji_cost)
    SettingJumpItem sjiCost;
    @BindView(R.id.sji_limit_price)
    SettingJumpItem sjiLimitPrice;
    @BindView(R.id.sji_stock_flow)
    SettingJumpItem sjiStockFlow;
    @BindView(R.id.sji_specification)
    SettingJumpItem sjiSpecification;
    @BindView(R.id.sji_standard_price)
    SettingJumpItem sjiStandardPrice;
    private UnitAdapter unitAdapter;
    /**
     * Backing list of unitAdapter. initViews creates it and later code only clears and refills it,
     * never replacing the object. bindSpecAndPrice fills it with the product's own Unit objects,
     * so selection flags set on its entries land on product.unitList.
     */
    private List<Product.Unit> unitItems;
    /**
     * Index into unitItems of the chosen unit tab. refreshSkuTable reads the unit at this index,
     * so it must stay below unitItems.size().
     */
    private int selectedUnitIndex = 0;
    /**
     * The product being shown, held by reference; menu actions, activity results and sku callbacks
     * mutate it in place before each presenter.updateProduct.
     */
    private Product product;
    /**
     * Child fragment placed in frame_stock; it is null when isModule1Enabled() was false during
     * initData.
     */
    private ProductDetailStockFragment stockFragment;
    /**
     * Cached menu. Status actions set it back to null so the next showMoreMenu rebuilds the
     * recommend and online labels from the updated productStatus.
     */
    private ProductMenuDialog moreMenuPopup;
    /**
     * Status taken from the 20004 result and kept here, because showSkuList compares it with
     * product.productStatus later, when the presenter calls back.
     */
    private long newProductStatus;

    /**
     * Sets colours, grid lines, fonts and padding on the table's config but no data.
     * bindSpecAndPrice calls it each time the bit-0x80 branch runs, just before refreshSkuTable.
     */
    private void initSmartTable() {
        // The overridden colour method returns the light tint only when the cell's row is odd and
        // its col is at least specDetailList.size() - 1. Every other cell is white. It reads
        // product, so the product must be bound before the table draws.
        com.bin.david.form.data.format.bg.BaseCellBackgroundFormat columnFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Worked example: with two spec groups in specDetailList, size() - 1 is 1, so cell
                // (row 1, col 1) is tinted while (row 1, col 0) and every cell of row 2 stay
                // white.
                if (cellInfo.row % 2 == 1 && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(hostActivity, com.jxccp.ui.R.color.white);
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        TableConfig config = smartTable.getConfig();
        config.setContentCellBackgroundFormat(columnFormat);
        config.setColumnTitleBackground(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)));
        // With the table title and both sequence rulers turned off, only column titles and content
        // cells are drawn, so the title given to TableData in refreshSkuTable does not appear.
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        // Column titles and content share a 1dp grey grid line, 14sp black text and 22dp by 12dp
        // padding, so header and body cells line up.
        config.setColumnTitleGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 1.0f),
                ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)));
        config.setContentGridStyle(new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 1.0f),
                ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(hostActivity, 14.0f), ContextCompat.getColor(hostActivity, R.color.black)));
        config.setContentStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(hostActivity, 14.0f), ContextCompat.getColor(hostActivity, R.color.black)));
        config.setColumnTitleHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 22F));
        config.setColumnTitleVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 12F));
        config.setHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 22F));
        config.setVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(hostActivity, 12F));
    }

    /**
     * Result callback for AddProductActivity. Only RESULT_OK matters: it drops the cached menu so
     * the labels are rebuilt next time; the intent is not read.
     */
    private void onAddProductResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            moreMenuPopup = null;
        }
    }

    /**
     * Only a tap on the tv_unit child counts. It marks one unit as selected, redraws the tabs and
     * rebuilds the sku table for that unit.
     */
    private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            // Update selected state
            selectedUnitIndex = position;
            // Clears the flag on every other unit so exactly one tab stays highlighted; for
            // example, tapping position 2 of three units leaves the flags false, false, true.
            for (int i = 0; i < unitItems.size(); i ++) {
                unitItems.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();

            // Refresh sku price table
            refreshSkuTable();
        }
    }

    /**
     * The null check covers a call that arrives when the views are not bound, which can happen
     * because focusEmptyInputLater runs this later.
     */
    private void focusEmptyInput() {
        if (etEmpty != null) {
            etEmpty.setVisibility(View.VISIBLE);
            etEmpty.requestFocus();
        }
    }

    /**
     * Dispatches on the icon resource of the chosen item, so the icons that showMoreMenu assigns
     * also serve as action keys.
     */
    private void onMenuItemClick(int icon) {
        switch (icon) {
            case R.mipmap.unrecommend:
                // Un-recommending clears both recommendType and bit 2 of productStatus, which
                // bindOtherInfo and showMoreMenu read to pick the recommend labels.
                product.recommendType = 0;
                product.productStatus &= ~2L;
                setStatus(R.string.saving);
                presenter.updateProduct(product);
                moreMenuPopup = null;
                break;
            case R.mipmap.recommend:
                showRecommendDialog();
                break;
            case R.mipmap.upload_black:
            case R.mipmap.down_black:
                setStatus(R.string.saving);
                // The requested state is the opposite of the low bit: status 2 (low bit clear)
                // passes true and status 3 passes false.
                presenter.setProductStatus(product.productId, (product.productStatus & 1L) == 0);
                moreMenuPopup = null;
                break;
            case R.mipmap.trashcan_28:
                deleteProduct();
                break;
        }
    }

    /**
     * Builds rows from product.productSkuModels using the unit at selectedUnitIndex, passing that
     * index and its unitRatio to the row builder. Headers come from product.specDetailList.
     * unitItems must hold that index, or get() throws.
     */
    private void refreshSkuTable() {
        // Sku data
        List<ProductSkuModel> skuModels = product.productSkuModels;
        List tableModels = ProductHelper.buildSkuTableRowsWithPrices(skuModels,
                CorpDataUtils.getDataVersion(), selectedUnitIndex, unitItems.get(selectedUnitIndex).unitRatio);
        // Sku header
        List specDetailList = ProductHelper.buildSkuHeadersFull(hostActivity, product.specDetailList, false);
        com.bin.david.form.data.table.TableData tableData =
                new com.bin.david.form.data.table.TableData<>(getString(R.string.diff_spec_diff_price), tableModels, specDetailList);

        ViewGroup.LayoutParams layoutParams = smartTable.getLayoutParams();
        // Under five rows the height is 39.5dp for each row plus one for the header; for example,
        // 3 rows give 39.5 × 4 = 158dp. Five or more rows are capped at 237dp, which is 39.5 × 6.
        if (tableModels.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewUtils.dp2px(hostActivity, 39.5f * (tableModels.size() + 1));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewUtils.dp2px(hostActivity, 237);
        }
        smartTable.setLayoutParams(layoutParams);

        smartTable.setTableData(tableData);
    }

    /**
     * Counts barcodes and picks a first value. It uses unit lists when bit 0x100 of productStatus
     * is clear and sku lists when it is set, the same split bindProduct used to filter them.
     */
    private void refreshBarcodeInfo() {
        int barcodeCount = 0;
        String firstBarcode = "";
        if ((product.productStatus & 0x100L) == 0) {
            for (Product.Unit unit : product.unitList) {
                barcodeCount += unit.barcodeList.size();
                // Keeps the first value found unless that value is empty; later lists only add to
                // the count. For example, units with 0, 2 and 1 barcodes give a count of 3 and the
                // first barcode of the second unit.
                if (TextUtils.isEmpty(firstBarcode) && unit.barcodeList.size() > 0) {
                    firstBarcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                barcodeCount += skuModel.skuBarcodes.size();
                if (TextUtils.isEmpty(firstBarcode) && skuModel.skuBarcodes.size() > 0) {
                    firstBarcode = skuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        }
        // The count is appended to the title only when it is above zero.
        sjiBarcode.setTitle(barcodeCount > 0 ? String.format("%s (%s)", getString(R.string.barcode), barcodeCount) : getString(R.string.barcode));
        sjiBarcode.setSettingText(firstBarcode);
    }

    /**
     * On confirm, recommendType is rebuilt from the single checkbox id that the view reports, so
     * only one of 1, 2 or 4 is set. Bit 2 of productStatus is then set and the product is saved.
     */
    private void showRecommendDialog() {
        // requireNonNull throws a NullPointerException when the fragment has no context, instead
        // of building the dialog on null.
        RecommendTypeDialog dialog = new RecommendTypeDialog(Objects.requireNonNull(getContext()));
        dialog.setTitleText(getString(R.string.recommend_type_hint));
        dialog.setListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                product.recommendType = 0;
                switch (v.getId()) {
                    case R.id.cb_new_product:
                        product.recommendType |= 1;
                        break;
                    case R.id.cb_hot_product:
                        product.recommendType |= 2;
                        break;
                    case R.id.cb_promotion_product:
                        product.recommendType |= 4;
                        break;
                }
                product.productStatus |= 2L;
                setStatus(R.string.saving);
                presenter.updateProduct(product);
                moreMenuPopup = null;
            }
        });
        dialog.show();
    }

    /**
     * Creates unitItems early so that initData can hand this same list to UnitAdapter.
     */
    @Override
    protected void initViews() {
        unitItems = new ArrayList<>();
    }

    /**
     * Attaches the unit tab handler; unitAdapter must already exist by now, and initData is where
     * it is created.
     */
    @Override
    protected void initListeners() {
        super.initListeners();

        // Unit tab menu
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitChildClick(adapter, view, position));
    }

    /**
     * Sets up the price grid adapter, the optional stock child fragment and the three-column unit
     * grid. No product data is read here; that waits for bindProduct.
     */
    @Override
    protected void initData() {
        ViewUtils.disableSoftInputOnFocus(etEmpty);

        // Product sku price table
        specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        specTableView.setSpecTableAdapter(new SimpleSpecTableAdapter(true));

        // Product stock
        if (featureChecker.isModule1Enabled()) {
            stockFragment = new ProductDetailStockFragment();
            ActivityStackManager.addFragment(getChildFragmentManager(), stockFragment, R.id.frame_stock);
        }

        // Unit tab menu
        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitItems);
        GridLayoutManager manager = new GridLayoutManager(hostActivity, 3);
        rvUnit.setLayoutManager(manager);
        rvUnit.setHasFixedSize(true);
        rvUnit.setItemAnimator(new DefaultItemAnimator());
        rvUnit.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
        rvUnit.setAdapter(unitAdapter);
    }

    /**
     * Presenter callback after a save. It hides the progress shown by setStatus, and when
     * finishPage is true it leaves through the host activity's back handling.
     */
    @Override
    public void onStatusChanged(boolean finishPage) {
        hideProgress();
        showToast(R.string.save_succeed);

        if (finishPage) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    /**
     * Asks for confirmation first; only the confirm button shows progress and calls
     * presenter.removeProduct, and cancel does nothing.
     */
    public void deleteProduct() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.sure_del));

        TwoButtonDialog dialog = builder.build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                setStatus(R.string.saving);
                presenter.removeProduct(product.productId);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Opens the editor for this product id, passing the inverse of maintainPrice as a flag. The
     * product must already be bound.
     */
    public void openAddProduct(boolean maintainPrice) {
        Intent intent = AddProductActivity.createIntent(hostActivity,
                product.productId, "", !maintainPrice, false, -1);
        ActivityLauncher.withFragment(this).startForResult(intent, (resultCode, data) -> {
            onAddProductResult(resultCode, data);
        });
    }

    /**
     * Posting defers the focus until the input's queued work has run, instead of focusing during
     * the current call.
     */
    public void focusEmptyInputLater() {
        if (etEmpty != null) {
            etEmpty.post(() -> focusEmptyInput());
        }
    }

    /**
     * scrollTo jumps without animation to one of four sections, using index 0 to 3; any other
     * index leaves the position unchanged. The offsets come from getTop, which is measured from
     * each view's parent.
     */
    public void scrollToSection(int index) {
        switch (index) {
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

    @Override
    protected ProductDetailPresenter createPresenter() {
        return detailPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Stores the product by reference, so every later edit changes the caller's object. It then
     * filters barcodes and fills the four sections.
     */
    public void bindProduct(Product product, ProductSetting productSetting) {
        this.product = product;
        // Units keep only barcodeType 0 when bit 0x100 is clear, and sku models keep only type 2
        // when it is set. Filtering happens in place, so the product itself loses the other types.
        if ((product.productStatus & 0x100L) == 0) {
            product.unitList.stream().forEach((Product.Unit v) -> {
                // The copy is taken before clear() because the filter reads from it; the barcodes
                // that survive are the copied objects, not the original ones.
                List<Barcode> clone = (List<Barcode>) SerializeUtil.deepCopy(v.barcodeList);
                v.barcodeList.clear();
                v.barcodeList.addAll(clone.stream().filter((Barcode barcode) -> barcode.barcodeType == 0).collect(Collectors.toList()));
            });
        } else {
            product.productSkuModels.stream().forEach((ProductSkuModel skuModel) -> {
                List<Barcode> clone = (List<Barcode>) SerializeUtil.deepCopy(skuModel.skuBarcodes);
                skuModel.skuBarcodes.clear();
                skuModel.skuBarcodes.addAll(clone.stream().filter((Barcode barcode) -> barcode.barcodeType == 2).collect(Collectors.toList()));
            });
        }

        // unitName is the first unit's name. moqUnitName starts as that name with a leading slash
        // and is replaced by the name at productMoqUnitIndex when that unit exists and has a name.
        // For example, units Box and Piece with index 1 give Box and Piece.
        String unitName = "";
        String moqUnitName = "";
        if (this.product.unitList != null && this.product.unitList.size() > 0 && !TextUtils.isEmpty(this.product.unitList.get(0).unitName)) {
            moqUnitName = "/" + this.product.unitList.get(0).unitName;
            unitName = this.product.unitList.get(0).unitName;
        }
        if (this.product.unitList != null && this.product.unitList.size() > this.product.productMoqUnitIndex && !TextUtils.isEmpty(this.product.unitList.get(this.product.productMoqUnitIndex).unitName)) {
            moqUnitName = this.product.unitList.get(this.product.productMoqUnitIndex).unitName;
        }

        // Each call reads product. bindSpecAndPrice ends with refreshBarcodeInfo, so the barcode
        // row reflects the lists filtered above.
        bindAttrSettings(productSetting);
        bindSpecAndPrice(productSetting);
        bindStockInfo(unitName, productSetting);
        bindOtherInfo(moqUnitName, productSetting);
    }

    /**
     * Each of the four known attribute keys shows its row only when the setting is on and the
     * product has a value. Unknown keys are ignored, and rows whose key is missing from attrList
     * are left as they were.
     */
    private void bindAttrSettings(ProductSetting productSetting) {
        // 分类和商品属性
        sjiCategory.setSettingText(TextUtils.join(",", product.categoryList));
        // The arrow uses the same authority-2 check that onViewClicked applies before opening the
        // category picker.
        sjiCategory.setRightIconVisibility(AuthorityUtils.hasCommonAuthority(2L) ? View.VISIBLE : View.GONE);
        for (int i = 0; i < productSetting.attrList.size(); i ++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            switch (attr.attrKey) {
                case "productWeight":
                    sjiWeight.setVisibility(attr.attrStatus && product.productWeight != 0 ? View.VISIBLE : View.GONE);
                    sjiWeight.setSettingText(product.productWeight != 0 ? getString(R.string.weight_format, product.productWeight) : "");
                    break;
                case "productVolume":
                    // Volume needs all three dimensions to be nonzero; for example, 10 × 5 × 0
                    // hides the row and clears its text.
                    sjiVolume.setVisibility((attr.attrStatus && product.productLength != 0 && product.productWidth != 0 && product.productHigh != 0)
                            ? View.VISIBLE : View.GONE);
                    sjiVolume.setSettingText(product.productLength != 0 && product.productWidth != 0 && product.productHigh != 0 ? getString(R.string.volume_format,
                            product.productLength, product.productWidth, product.productHigh) : "");
                    break;
                case "productBrand":
                    sjiBrand.setVisibility((attr.attrStatus && !TextUtils.isEmpty(product.productBrand)) ? View.VISIBLE : View.GONE);
                    sjiBrand.setSettingText(!TextUtils.isEmpty(product.productBrand) ? product.productBrand : "");
                    break;
                case "productManufacturer":
                    sjiFactory.setVisibility((attr.attrStatus && !TextUtils.isEmpty(product.productManufacturer)) ? View.VISIBLE : View.GONE);
                    sjiFactory.setSettingText(!TextUtils.isEmpty(product.productManufacturer) ? product.productManufacturer : "");
                    break;
            }
        }
    }

    /**
     * Bit 0x80 of productStatus chooses the layout. When it is clear, the cost, limit and
     * commission rows and the specTableView grid are used. When it is set, the unit tabs and the
     * sku SmartTable are used and those single-price rows are hidden.
     */
    private void bindSpecAndPrice(ProductSetting productSetting) {
        // 商品规格和各级售价
        sjiSpecification.setVisibility((product.productStatus & 4L) != 0
                && !product.specDetailList.isEmpty() && AuthorityUtils.hasCommonAuthority(2L) ? View.VISIBLE : View.GONE);
        sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        // The standard price row is shown only when corpTag equals 2.
        sjiStandardPrice.setVisibility(companyManager.getCorporationManager().getCorporation().corpTag == 2 ? View.VISIBLE : View.GONE);
        sjiStandardPrice.setSettingText(NumberFormatUtil.formatHalfUp(product.basePrice, screenWidth));
        if ((product.productStatus & 0x80L) == 0) {
            // 不使用规格功能
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 64L, specTableView);
            AuthorityUtils.updateVisibilityByAuthority(View.INVISIBLE, 32L, sjiCost);
            sjiCost.setSettingText(NumberFormatUtil.formatHalfUp(product.productCostPrice, screenWidth));
            // The limit price row needs both the corporation flag and authority 64.
            sjiLimitPrice.setVisibility(CorporationManager.getCorpFlagConfig().flagBit64 && AuthorityUtils.hasCommonAuthority(64L) ? View.VISIBLE: View.GONE );
            sjiLimitPrice.setSettingText(NumberFormatUtil.formatHalfUp(product.productLimitPrice, CorpDataUtils.getDataVersion()));
            // Shown when the commission is not near zero at two decimals and product flag 0x80000
            // is set. Type 1 shows a plain number, types 2 and 3 add a format and "%", and any
            // other type leaves the text unchanged.
            sjiSalesCommissions.setVisibility(!NumberUtils.isNearZero(product.salesCommissions, 2) && (productSetting.productFlag & 0x80000L) != 0 ? View.VISIBLE : View.GONE);
            switch (product.salesCommissionsType) {
                case 1:
                    sjiSalesCommissions.setSettingText(NumberFormatUtil.formatHalfUp(product.salesCommissions, 2));
                    break;
                case 2:
                    sjiSalesCommissions.setSettingText(getString(R.string.fixed_sale_proportion_format, NumberFormatUtil.formatHalfUp(product.salesCommissions, 2)) + "%");
                    break;
                case 3:
                    sjiSalesCommissions.setSettingText(getString(R.string.fixed_profit_proportion_format, NumberFormatUtil.formatHalfUp(product.salesCommissions, 2)) + "%");
                    break;
                default:
                    break;
            }
            rvUnit.setVisibility(View.GONE);
            llSmartTable.setVisibility(View.GONE);
            // 售价表格数据
            if (specTableView.getVisibility() == View.VISIBLE) {
                List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
                // Only enabled price types become grid columns.
                for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
                    if (priceType.priceTypeStatus) {
                        priceTypeList.add(priceType);
                    }
                }

                List<SummaryRow<List<Long>>> priceList = new ArrayList<>();
                // Each price is tagged with its unit's position before the lists are flattened,
                // since the single priceList no longer records where a price came from; the second
                // unit's prices get unitIndex 1. This changes the product's own price objects.
                for (int i = 0; i < product.unitList.size(); i ++) {
                    Product.Unit unit = product.unitList.get(i);
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = i;
                    }
                    priceList.addAll(unit.priceList);
                }

                specTableView.setTableData(new ArrayList<>(priceTypeList),
                        new ArrayList<>(product.unitList), priceList, screenWidth);
                // A single unnamed unit hides the unit title column.
                if (product.unitList.size() == 1 && TextUtils.isEmpty(product.unitList.get(0).unitName)) {
                    specTableView.setRankTitleViewVisibility(View.GONE);
                }
            }
        } else {
            // 使用多规格
            specTableView.setVisibility(View.GONE);
            sjiCost.setVisibility(View.GONE);
            sjiLimitPrice.setVisibility(View.GONE);
            sjiSalesCommissions.setVisibility(View.GONE);

            rvUnit.setVisibility(View.VISIBLE);
            llSmartTable.setVisibility(View.VISIBLE);
            // With one unit the tabs are hidden, but unitItems is still filled because
            // refreshSkuTable reads the unit at selectedUnitIndex from it.
            if (product.unitList.size() == 1) {
                rvUnit.setVisibility(View.GONE);
                // List data
                unitItems.clear();
                unitItems.addAll(product.unitList);
            } else {
                rvUnit.setVisibility(View.VISIBLE);
                // List data
                unitItems.clear();
                unitItems.addAll(product.unitList);
                unitItems.get(selectedUnitIndex).choose = true;
                unitAdapter.notifyDataSetChanged();
            }

            // Sku price table
            initSmartTable();
            // Runs after unitItems is filled, because it indexes that list.
            refreshSkuTable();
        }

        // Runs in both branches, after bindProduct's filtered barcode lists are in place.
        refreshBarcodeInfo();
    }

    private void bindStockInfo(String unitName, ProductSetting productSetting) {
        // 使用批号和有效期
        sjiBatch.setVisibility((product.productStatus & 0x40L) == 0
                && (productSetting.productFlag & 0x8000L) != 0
                && (product.batchStatus & 1L) != 0 ? View.VISIBLE : View.GONE);
        // The text depends on batchStatus bits 2 and 4: 7 gives the combined text, 3 batch number
        // only, 5 the date text, and 1 an empty string.
        if ((product.batchStatus & 2L) != 0 && (product.batchStatus & 4L) != 0) {
            sjiBatch.setSettingText(R.string.batch_number_production_date_expiration_date);
        } else if ((product.batchStatus & 2L) != 0) {
            sjiBatch.setSettingText(R.string.batch_number);
        } else if ((product.batchStatus & 4L) != 0) {
            sjiBatch.setSettingText(R.string.production_date_expiration_date1);
        } else {
            sjiBatch.setSettingText("");
        }
        sjiExpiration.setVisibility(product.shelfLife != 0
                && (productSetting.productFlag & 0x4000L) != 0 ?
                View.VISIBLE : View.GONE);
        // The number and the period name from the presenter are joined with no separator between
        // them.
        sjiExpiration.setSettingText(product.shelfLife != 0 ? (product.shelfLife + presenter.getPeriodName(hostActivity, product.shelfLifeType)) : "");
        // 商品库存
        if (stockFragment != null) {
            stockFragment.loadStock(product);
        }

        // 库存预警 | 进销存
        sjiStockWarning.setVisibility(product.alarmStockCount != 0 && (productSetting.productFlag & 0x10L) != 0 ?
                View.VISIBLE : View.GONE);
        sjiStockWarning.setSettingText(String.format("%s%s", NumberFormatUtil.formatHalfUp(product.alarmStockCount,
                screenHeight), unitName));
        // Bit 0x40 picks the title here; onViewClicked uses the same bit to choose the combined
        // stock flow screen.
        sjiStockFlow.setTitle(getString((product.productStatus & 0x40L) == 0 ?R.string.stock_flow : R.string.combo_stock_flow));
        // Shown only when isUltimate() is true and the warehouse count is not zero.
        sjiStockFlow.setVisibility(DataManager.getInstance().getCorporationManager().getCorpRead().isUltimate() &&  DataManager.getInstance().getCorporationManager().getWarehouseCount()!=0? View.VISIBLE : View.GONE);
    }

    private void bindOtherInfo(String moqUnitName, ProductSetting productSetting) {
        // 其它信息
        sjiGraphicDetails.setVisibility(product.detailImageList.isEmpty() ? View.GONE : View.VISIBLE);
        // 起订量
        sjiOrderQuantityThreshold.setVisibility(product.productMoqQty != 0 && (productSetting.productFlag & 1L) != 0 ? View.VISIBLE : View.GONE);
        sjiOrderQuantityThreshold.setSettingText(String.format("%s%s", NumberFormatUtil.formatHalfUp(
                product.productMoqQty, screenWidth), moqUnitName));
        // Both cloud rows depend only on isHasCloud; the sale text follows the low bit of
        // productStatus.
        sjiOpenCloudSale.setVisibility(CorpDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        sjiOpenCloudSale.setSettingText(getString((product.productStatus & 1L) != 0 ? R.string.on_line : R.string.off_line));
        sjiCloudRecommend.setVisibility(CorpDataUtils.getCorpRead().isHasCloud()? View.VISIBLE : View.GONE);
        // The text comes from recommendType only when bit 2 of productStatus is set, and the
        // lowest set bit wins; for example, recommendType 6 shows the hot product text.
        if ((product.productStatus & 2L) == 0) {
            sjiCloudRecommend.setSettingText(R.string.no_recommend);
        } else if ((product.recommendType & 1) != 0) {
            sjiCloudRecommend.setSettingText(R.string.new_product);
        } else if ((product.recommendType & 2) != 0) {
            sjiCloudRecommend.setSettingText(R.string.hot_product);
        } else if ((product.recommendType & 4) != 0) {
            sjiCloudRecommend.setSettingText(R.string.promotion_product);
        }
        // The sync row needs bit 0x40 of productStatus clear and bit 1 of showFlag set.
        sjiAllowSync.setVisibility((product.productStatus & 0x40L) == 0
                && (productSetting.showFlag & 1L) != 0 ? View.VISIBLE : View.GONE);
        sjiAllowSync.setSettingText(getString(product.syncStatus ? R.string.synchronized_ : R.string.unsynchronized));
    }

    /**
     * Second half of the saveSkus round trip that onViewClicked starts: the presenter passes the
     * action string back and this opens the matching screen. An unknown action does nothing. None
     * of these intents carry productSkuModels.
     */
    @Override
    public void onSkuSaved(String action) {
        switch (action) {
            case "local.big_data.sku_model.to_barcode":
                startActivityForResult(BarcodeActivity.newIntent(hostActivity, product.unitList,
                        product.specDetailList, product.productStatus), 0);
                break;
            case "local.big_data.sku_model.to_sku_price_edit":
                startActivityForResult(SkuPriceEditActivity.createIntent(hostActivity,
                        SerializeUtil.serialize(product.unitList),
                        SerializeUtil.serialize(product.specDetailList),
                        68),
                        0);
                break;
            case "local.big_data.sku_model.to_stock_flow": {
                StockFlowActivity.launch(hostActivity, product.unitList,
                        product.specDetailList, product.auxiliaryUnitName);
                break;
            }
            case "local.big_data.sku_model.to_table_full":
                // Both lists travel as serialized byte arrays under the product_unit_list and
                // spec_detail_list keys.
                Intent intent = new Intent(hostActivity, TableFullActivity.class);
                byte[] data = SerializeUtil.serialize(product.unitList);
                intent.putExtra("product_unit_list", data);
                byte[] data1 = SerializeUtil.serialize(product.specDetailList);
                intent.putExtra("spec_detail_list", data1);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Dispatches on resultCode; the startActivityForResult calls in this class all pass request
     * code 0. When data is present, three codes change product and share one save through
     * needUpdate. Without data, only 10016 acts, calling loadSkuList with true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            boolean needUpdate = true;
            switch (resultCode) {
                case 2008: {
                    List categoryList = (List) SerializeUtil.deserialize(data
                            .getByteArrayExtra("choose_category"));
                    // A null list returns before any save. An empty list clears the categories and
                    // the row text and still saves.
                    if (categoryList == null) {
                        return;
                    }
                    product.categoryList.clear();
                    if (categoryList.isEmpty()) {
                        sjiCategory.setSettingText("");
                    } else {
                        product.categoryList.addAll(categoryList);
                        sjiCategory.setSettingText(TextUtils.join(",", product.categoryList));
                    }
                    break;
                }
                case 10011: {
                    List specElementList = (List) SerializeUtil.deserialize(data
                            .getByteArrayExtra("spec"));

                    if (specElementList == null) {
                        return;
                    }
                    // The returned groups replace the product's, and sku models are rebuilt as
                    // every combination of up to three groups' elements; for example, 2 colours
                    // and 3 sizes give 6 models in colour-first order. Zero groups clears bit 0x80
                    // and leaves no models.
                    product.specDetailList = specElementList;

                    List<ProductSkuModel> skuModels = new ArrayList<>();
                    switch (product.specDetailList.size()) {
                        case 0:
                            product.productStatus &= ~0x80L;
                            break;
                        case 1:
                            // 一个规格
                            ProductSkuModel skuModel;
                            for (SpecElement element1 : product.specDetailList.get(0).specElements) {
                                skuModel = LocalManager.getInstance().createProductSkuModel();
                                skuModel.elements.add(element1);
                                // Fresh price lists are built only while bit 0x80 is set.
                                if ((product.productStatus & 0x80L) != 0) {
                                    skuModel.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                                }
                                skuModels.add(skuModel);
                            }
                            break;
                        case 2:
                            ProductSkuModel skuModel1;
                            // 两个规格
                            for (SpecElement element1 : product.specDetailList.get(0).specElements) {
                                for (SpecElement element2 : product.specDetailList.get(1).specElements) {
                                    skuModel1 = LocalManager.getInstance().createProductSkuModel();
                                    skuModel1.elements.add(element1);
                                    skuModel1.elements.add(element2);
                                    if ((product.productStatus & 0x80L) != 0) {
                                        skuModel1.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                                    }
                                    skuModels.add(skuModel1);
                                }
                            }
                            break;
                        case 3:
                            ProductSkuModel skuModel2;
                            for (SpecElement element1 : product.specDetailList.get(0).specElements) {
                                for (SpecElement element2 : product.specDetailList.get(1).specElements) {
                                    for (SpecElement element3 : product.specDetailList.get(2).specElements) {
                                        skuModel2 = LocalManager.getInstance().createProductSkuModel();
                                        skuModel2.elements.add(element1);
                                        skuModel2.elements.add(element2);
                                        skuModel2.elements.add(element3);
                                        if ((product.productStatus & 0x80L) != 0) {
                                            skuModel2.priceList = PriceTypeUtils.buildPriceLists(product.unitList);
                                        }
                                        skuModels.add(skuModel2);
                                    }
                                }
                            }
                            break;
                    }

                    // Cost, limit price, prices, barcodes and stocks are copied from any old model
                    // with the same element ids, so unchanged combinations keep their data. If
                    // several old models match, the last one wins.
                    for (ProductSkuModel newModel : skuModels) {
                        for (ProductSkuModel oldModel : product.productSkuModels) {
                            if (SkuUtil.haveSameElementIds(newModel.elements, oldModel.elements)) {
                                newModel.cost = oldModel.cost;
                                newModel.limitPrice = oldModel.limitPrice;
                                newModel.priceList = oldModel.priceList;
                                newModel.skuBarcodes = oldModel.skuBarcodes;
                                newModel.stocks = oldModel.stocks;
                            }
                        }
                    }
                    product.productSkuModels.clear();
                    product.productSkuModels.addAll(skuModels);
                    // The table is rebuilt only while bit 0x80 is set, so the zero-group case
                    // above skips the refresh.
                    if ((product.productStatus & 0x80L) != 0) {
                        product.initSkuUnitPriceMap();
                        refreshSkuTable();
                    }
                    sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
                    break;
                }
                case 20004: {
                    // When the extra is missing, the current status is used, so the comparison
                    // below goes on to the barcode check.
                    newProductStatus = data.getLongExtra("product_status", product.productStatus);
                    if ((newProductStatus & 0x100L) == 0) {
                        List<Product.Unit> unitList;
                        try {
                            unitList = (List<Product.Unit>) SerializeUtil.deserialize(data.getByteArrayExtra("product_unit_list"));
                            if (unitList == null) {
                                return;
                            }

                            // A status change alone is enough to save. With the same status,
                            // barcodes are compared unit by unit as comma-joined toString values,
                            // and no difference means no save.
                            if (product.productStatus != newProductStatus) {
                                product.productStatus = newProductStatus;
                            } else {
                                boolean barcodeChanged = false;
                                for (int i = 0; i < unitList.size(); ++i) {
                                    Product.Unit unit = unitList.get(i);
                                    String barcodes = TextUtils.join(",", unit.barcodeList);
                                    String barcodes2 = TextUtils.join(",", product.unitList.get(i).barcodeList);

                                    if (!barcodes.equals(barcodes2)) {
                                        product.productStatus = newProductStatus;
                                        barcodeChanged = true;
                                        break;
                                    }
                                }

                                // Nothing changed, no need to save
                                if (!barcodeChanged) {
                                    needUpdate = false;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logThrowable(e);

                            needUpdate = false;
                            break;
                        }

                        try {
                            product.unitList = unitList;
                            refreshBarcodeInfo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logThrowable(e);
                        }
                    } else {
                        // With bit 0x100 set in the new status, nothing is saved here; the barcode
                        // comparison against newProductStatus happens in showSkuList's false
                        // branch.
                        presenter.loadSkuList("local.big_data.sku_model.to_add_product", false);
                        needUpdate = false;
                    }

                    break;
                }
                default:
                    needUpdate = false;
                    break;
            }

            // A single save covers whichever case changed product.
            if (needUpdate) {
                setStatus(R.string.saving);
                presenter.updateProduct(this.product);
            }
        } else if (resultCode == 10016) {
            presenter.loadSkuList("local.big_data.sku_model.to_add_product", true);
        }
    }

    /**
     * Only clears the progress indicator; product is left unchanged.
     */
    @Override
    public void showLoadError() {
        hideProgress();
    }

    /**
     * Builds the menu once and reuses it until a status action nulls it. Authority 2 gates
     * recommend, 8 gates online/offline and 4 gates delete, and the first two also need cloud. It
     * shows only when getSelectedItems returns a non-empty list.
     */
    public void showMoreMenu() {
        if (product == null) {
            return;
        }

        if (moreMenuPopup == null) {
            moreMenuPopup = new ProductMenuDialog(getActivity());
            moreMenuPopup.setOnItemSelectListener((menuIcon) -> {
                onMenuItemClick(menuIcon);
            });

            List<PopupItem> menuItems = new ArrayList<>();

            if (AuthorityUtils.hasCommonAuthority(2L) && CorpDataUtils.getCorpRead().isHasCloud()) {
                // The label and icon flip with bit 2 of productStatus; the icon is the key that
                // onMenuItemClick switches on.
                boolean status = (product.productStatus & 2L) == 0;
                menuItems.add(new PopupItem(getResources().getString(status ? R.string.recommend : R.string.cancel_recommend),
                        status ? R.mipmap.recommend : R.mipmap.unrecommend));
            }

            if (AuthorityUtils.hasCommonAuthority(8L) && CorpDataUtils.getCorpRead().isHasCloud()) {
                boolean status = (product.productStatus & 1L) != 0;
                menuItems.add(new PopupItem(getResources().getString(status ? R.string.offline_product : R.string.online_product),
                        status ? R.mipmap.down_black : R.mipmap.upload_black));
            }

            if (AuthorityUtils.hasCommonAuthority(4L)) {
                menuItems.add(new PopupItem(getResources().getString(R.string.delete),
                        R.mipmap.trashcan_28));
            }

            moreMenuPopup.setItems(menuItems);
        }

        if (moreMenuPopup.getSelectedItems() != null && moreMenuPopup.getSelectedItems().size() > 0) {
            moreMenuPopup.show();
        }
    }

    /**
     * Shares a template copy made by ProductHelper, serialized into the product extra, rather than
     * the live product.
     */
    public void shareProductImage() {
        Product newProduct = ProductHelper.copyProductTemplate(product);

        Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
        intent.putExtra("product", SerializeUtil.serialize(newProduct));
        startActivity(intent);
    }

    /**
     * With refreshSkuTabel true, it saves only if a model with a matching skuId differs in cost,
     * limit price, commission type or amount, or in any price matched by unitIndex and
     * priceTypeCode. For example, sku 5's unit 0 price rising from 10 to 12 triggers a save;
     * otherwise it returns.
     */
    @Override
    public void showSkuList(List<ProductSkuModel> skuModels, boolean refreshSkuTabel) {
        if (skuModels == null) {
            return;
        }

        if (refreshSkuTabel) {
            for (ProductSkuModel model : skuModels) {
                for (ProductSkuModel productModel : product.productSkuModels) {
                    if (model.skuId == productModel.skuId && (model.cost != productModel.cost
                        || model.limitPrice != productModel.limitPrice || model.salesCommissionsType != productModel.salesCommissionsType
                        || model.salesCommissions != productModel.salesCommissions)) {
                        saveSkuModels(skuModels, true);
                        return;
                    }
                }
            }

            for (ProductSkuModel model : skuModels) {
                for (ProductSkuModel.PriceList modelList : model.priceList) {
                    for (ProductSkuModel productModel : product.productSkuModels) {
                        for (ProductSkuModel.PriceList modelList1 : productModel.priceList) {
                            if (model.skuId == productModel.skuId && modelList.unitIndex == modelList1.unitIndex
                                    && modelList.priceTypeCode == modelList1.priceTypeCode && modelList.price != modelList1.price) {
                                saveSkuModels(skuModels, true);
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // When the status is unchanged, models are compared by position with the product's sku
            // models using comma-joined barcodes, so both lists must line up index by index. When
            // the status changed, the models are saved at once.
            if (product.productStatus == newProductStatus) {
                for (int i = 0; i < skuModels.size(); i ++) {
                    String modelBarcode = TextUtils.join(",", skuModels.get(i).skuBarcodes);
                    String productBarcode = TextUtils.join(",", product.productSkuModels.get(i).skuBarcodes);
                    if (!modelBarcode.equals(productBarcode)) {
                        product.productStatus = newProductStatus;
                        saveSkuModels(skuModels, false);
                        return;
                    }
                }
                return;
            }
            // The status from the 20004 result is adopted together with the new models.
            product.productStatus = newProductStatus;
            saveSkuModels(skuModels, false);
        }
    }

    /**
     * Replaces the contents of the product's sku list while keeping the list object. It then
     * rebuilds the price map and table for price changes, or only the barcode row otherwise, and
     * saves.
     */
    private void saveSkuModels(List<ProductSkuModel> skuModels, boolean refresh) {
        product.productSkuModels.clear();
        product.productSkuModels.addAll(skuModels);

        if (refresh) {
            product.initSkuUnitPriceMap();
            refreshSkuTable();
        } else {
            refreshBarcodeInfo();
        }

        setStatus(R.string.saving);
        presenter.updateProduct(product);
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sji_specification:
                if (!AuthorityUtils.hasCommonAuthority(2L)) {
                    return;
                }
                Intent intent = new Intent(hostActivity, SpecificationCategoryActivity.class);
                intent.putExtra("add_product", false);
                // Only elements and stocks go to the spec editor; the new ProductSkuModel objects
                // share those fields with the originals until they are serialized.
                List<ProductSkuModel> productSkuModels = new ArrayList<>();
                if (product.productSkuModels.size() > 0) {
                    for (ProductSkuModel productSkuModel : product.productSkuModels) {
                        ProductSkuModel productSkuModel1 = new ProductSkuModel();
                        productSkuModel1.elements = productSkuModel.elements;
                        productSkuModel1.stocks = productSkuModel.stocks;
                        productSkuModels.add(productSkuModel1);
                    }
                }
                intent.putExtra("product_product_skus", SerializeUtil.serialize(productSkuModels));
                intent.putExtra("spec", SerializeUtil.serialize(product.specDetailList));
                startActivityForResult(intent, 0);
                break;
            case R.id.sji_category:
                if (!AuthorityUtils.hasCommonAuthority(2L)) {
                    return;
                }
                Intent categoryIntent = new Intent(hostActivity, ChooseCategoryActivity.class);
                categoryIntent.putExtra("changeCategory", false);
                categoryIntent.putExtra("choose_category", SerializeUtil.serialize(product.categoryList));
                startActivityForResult(categoryIntent, 0);
                break;
            case R.id.sji_barcode:
                if (!AuthorityUtils.hasCommonAuthority(2L)) {
                    return;
                }
                // Barcode, full table, price edit and ordinary stock flow go through saveSkus, and
                // onSkuSaved opens the screen once the presenter reports back with the same action
                // string.
                presenter.saveSkus("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            case R.id.iv_full:
                presenter.saveSkus("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            case R.id.tv_look_change:
                presenter.saveSkus("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.sji_stock_flow:
                // With bit 0x40 set, the combined stock flow opens directly with the first sku
                // model, so productSkuModels must not be empty.
                if ((product.productStatus & 0x40L) != 0) {
                    CombineStockFlowActivity.start(hostActivity,
                            product.unitList,
                            product.productSkuModels.get(0),
                            product.combineStock);
                    break;
                }
                presenter.saveSkus("local.big_data.sku_model.to_stock_flow", product.productSkuModels);
                break;
            case R.id.sji_graphic_details:
                Intent graphicIntent = new Intent(getContext(), GraphicDetailsActivity.class);
                // The whole product is serialized into the extra, not just its detail images.
                graphicIntent.putExtra("product", SerializeUtil.serialize(product));
                startActivity(graphicIntent);
                break;
            default:
                break;
        }
    }
}
