/*
 * Shows a product's details inside a fragment: basic fields, custom attributes, barcodes and
 * prices. The host sets priceIndex, priceRate and the attribute names through the setters, then
 * calls showProduct. showProduct fills the info and attribute rows, then picks one of two price
 * layouts by a bit of productStatus: a single price column per unit in specTableView, or a SKU
 * table in smartTable with a three-column unit picker. Tapping a unit rebuilds that table. The
 * picker's adapter and the price code share the unitList instance and selectedUnitIndex, which are
 * also handed to CopyProductDetailMultiSpecActivity for the full-size table.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;

import com.bin.david.form.core.TableConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterContract;
import com.cytatix.operator.biz.product.productDetail.ProductDetailView2;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.databinding.FragmentCopyProductDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.specTable.SimpleSpecTableAdapter;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class CopyProductDetailFragment extends
        BaseMvpBindingFragment<FragmentCopyProductDetailBinding, ProductDetailPresenterContract> implements
        ProductDetailView2 {

    @Inject
    ProductDetailPresenter detailPresenter;
    @Inject
    DataManager productDataManager;
    @Inject
    ModuleChecker stringProvider;

    /**
     * Index into unitList of the unit whose SKU prices are tabulated; it starts at the first unit,
     * changes only in onUnitClick, and goes to the multi-spec screen as params.type.
     */
    private int selectedUnitIndex = 0;
    private UnitAdapter unitAdapter;
    /**
     * Created in beforeInitViews and afterwards only cleared and refilled, because initViews
     * builds UnitAdapter on this exact instance and a new list would not reach the adapter.
     */
    private List<Product.Unit> unitList;
    private Product product;
    /**
     * Position within each unit's priceList that both price layouts read; set through
     * setPriceIndex before showProduct, otherwise index 0 is used.
     */
    private int priceIndex;
    /**
     * Multiplier for every shown price; 1 leaves prices unchanged when the host never calls
     * setPriceRate.
     */
    private double priceRate = 1;
    private List<ProductSetting.Attr> attrList;

    /**
     * Handles one of the eight attribute slots with a two-counter array that refreshAttrs shares
     * across calls. Counter 0 counts every call, so the title key matches the slot position even
     * when earlier slots are empty; counter 1 counts only rows added. Example: attr1 empty and
     * attr2 "red" leave {2, 1} and add one row titled from key "productAttr2".
     */
    private void addAttrItem(int[] attrIndex, String attrValue) {
        attrIndex[0] = attrIndex[0] + 1;
        if (!TextUtils.isEmpty(attrValue)) {
            SettingJumpItem sji = new SettingJumpItem(activity);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewUtils.dp2px(getContext(), 50));
            sji.setLayoutParams(params);
            sji.setTitle(getAttrTitle("productAttr" + attrIndex[0]));
            sji.setSettingText(attrValue);
            sji.setRightIconVisibility(View.GONE);
            binding.llSmartTable.addView(sji);
            attrIndex[1] = attrIndex[1] + 1;
        }
    }

    /**
     * Matches the key against attrKey ignoring case and stops at the first hit; the localized
     * attribute suffix in parentheses is always appended. With a null key, a null or empty
     * attrList, or no match, the result is only that parenthesized suffix.
     */
    private String getAttrTitle(String attrKey) {
        String attrName = "";
        if (attrKey != null && attrList != null && attrList.size() > 0) {
            for (ProductSetting.Attr attr : attrList) {
                if (attrKey.equalsIgnoreCase(attr.attrKey)) {
                    attrName = attr.attrKeyValue;
                    break;
                }
            }
        }

        attrName += String.format("(%s)", getString(R.string.product_attr));
        return attrName;
    }


    @Override
    protected FragmentCopyProductDetailBinding createBinding(LayoutInflater inflater,
                                                             @Nullable
                                                             ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentCopyProductDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected ProductDetailPresenterContract createPresenter() {
        return detailPresenter;
    }

    /**
     * Configures the SKU-layout SmartTable: no title or sequence bars, 1 dp grey grid lines, 14 sp
     * black text, 22×12 dp padding, and a minimum width of the window width. refreshUnits calls it
     * before each rebuild, so product must already be set; the background callback reads
     * product.specDetailList whenever a cell is drawn.
     */
    private void setupTableStyle() {
        BaseCellBackgroundFormat colorCallback = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo column) {
                // Only odd rows from the last spec column onward get the light fill. Example with
                // two specs: row 1 col 1 fails both tests and is tinted; row 1 col 0 stays white
                // because 0 < 1; row 2 is white everywhere.
                if ((column.row % 2 != 1 || column.col < product.specDetailList.size() - 1)) {
                    return ContextCompat.getColor(activity, com.jxccp.ui.R.color.white);
                }
                return ContextCompat.getColor(activity, R.color.color_F9FAFC);


            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };

        TableConfig config = binding.smartTable.getConfig();

        config.setContentCellBackgroundFormat(colorCallback);
        config.setColumnTitleBackground(new com.bin.david.form.data.format.bg.BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)));// 设置表格the grid color
        config.setShowTableTitle(false);
        config.setShowYSequence(false);
        config.setShowXSequence(false);
        config.setColumnTitleGridStyle(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setContentGridStyle(
                new com.bin.david.form.data.style.LineStyle(com.bin.david.form.utils.DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)));
        config.setColumnTitleStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.setContentStyle(new com.bin.david.form.data.style.FontStyle(com.bin.david.form.utils.DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)));
        config.setColumnTitleHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22));
        config.setColumnTitleVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12));
        config.setHorizontalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 22));
        config.setVerticalPadding(com.bin.david.form.utils.DensityUtils.dp2px(activity, 12));
        config.setMinTableWidth(ScreenUtil.getWindowWidth(getActivity()));
    }

    @Override
    protected void beforeInitViews() {
        // Must exist before initViews, which builds UnitAdapter on this list.
        unitList = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        ViewUtils.disableSoftInputOnFocus(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SimpleSpecTableAdapter(true));

        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvUnit.setLayoutManager(gridLayoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
        binding.rvUnit.setAdapter(unitAdapter);
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        // Only child-view clicks reach onUnitClick, which further filters to the tv_unit view.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitClick(adapter, view, position));

        binding.sjiGraphicDetails.setOnClickListener(v -> openGraphicDetails(v));
        binding.ivFull.setOnClickListener(v -> openMultiSpec(v));
    }

    /**
     * Selects the tapped unit: exactly one entry ends up selected, the adapter redraws the chips,
     * and the SKU table is rebuilt for the new index. Clicks on other child views are ignored.
     */
    private void onUnitClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            selectedUnitIndex = position;
            for (int i = 0; i < unitList.size(); i++) {
                unitList.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();

            refreshPriceTable();
        }
    }

    private void openGraphicDetails(View v) {
        Intent intent = new Intent(getContext(), GraphicDetailsActivity.class);
        intent.putExtra("product", SerializeUtil.serialize(product));
        startActivity(intent);
    }

    /**
     * 多规格    进入到大的表格
     */
    private void openMultiSpec(View v) {
        // Hands the current state to the full-screen table: type carries selectedUnitIndex,
        // position carries priceIndex and ratio carries priceRate, read back by
        // CopyProductDetailMultiSpecActivity.initExtras under "intent_params".
        Intent intent = new Intent(activity, CopyProductDetailMultiSpecActivity.class);
        MutilSpecIntentParams params = new MutilSpecIntentParams();
        params.type = selectedUnitIndex;
        params.product = product;
        params.units = unitList;
        params.position = priceIndex;
        params.ratio = priceRate;
        intent.putExtra("intent_params", params);
        startActivity(intent);
    }


    /**
     * Needs the binding to exist. priceIndex, priceRate and attrList must be set first, because
     * the refresh methods read them during this call.
     */
    public void showProduct(Product product) {
        this.product = product;
        refreshBasicInfo();
        refreshUnits();
    }

    /**
     * Chooses the layout by bit 0x80 of productStatus. When the bit is clear, specTableView shows
     * one price per unit and the picker and base info block are hidden. When it is set, the
     * smartTable SKU table is shown, with the picker only for more than one unit.
     */
    private void refreshUnits() {
        // A null unitList on the product leaves the previously loaded units in place.
        if (product.unitList != null) {
            unitList.clear();
            unitList.addAll(product.unitList);
        }

        if ((product.productStatus & 0x80L) == 0) {
            if (unitList.size() != 0) {
                binding.specTableView.setVisibility(View.VISIBLE);
                List<ProductSetting.PriceType> titleList = new ArrayList<>();

                String priceCtn = getString(R.string.price_format);
                ProductSetting.PriceType priceType = new ProductSetting.PriceType();
                priceType.priceTypeName = priceCtn;
                titleList.add(priceType);

                List<Product.Unit.Price> priceList = new ArrayList<>();
                for (int i = 0; i < unitList.size(); i++) {
                    Product.Unit unit = unitList.get(i);
                    List<Product.Unit.Price> prices = unit.priceList;

                    // Units whose priceList is missing or too short are skipped. Example: three
                    // units, priceIndex 1 and a middle unit with one price give two entries, with
                    // unitIndex 0 and 2.
                    if (prices != null && prices.size() > priceIndex) {
                        Product.Unit.Price price = unit.priceList.get(priceIndex);
                        price.unitIndex = i;
                        price.name = priceCtn;
                        // The scaled value is written back into the Price object held in unitList,
                        // not into a copy.
                        price.price = DoubleUtil.multiply(price.price, priceRate);
                        priceList.add(price);
                    }
                }

                // The single column header takes its price type id and unit index from the first
                // collected price; with no prices they keep their defaults.
                if (priceList.size() > 0) {
                    Product.Unit.Price p = priceList.get(0);
                    priceType.priceTypeId = p.priceTypeId;
                    priceType.index = p.unitIndex;
                }

                binding.specTableView.setTableData(new ArrayList(titleList),
                        new ArrayList(unitList), priceList, screenWidth);
            } else {
                binding.specTableView.setVisibility(View.GONE);
            }
            binding.rvUnit.setVisibility(View.GONE);
            binding.llBaseInfo.setVisibility(View.GONE);

        } else {
            binding.specTableView.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.VISIBLE);
            binding.llBaseInfo.setVisibility(View.VISIBLE);
            // With exactly one unit there is nothing to choose, so the picker is hidden again.
            if (product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                Product.Unit unit = unitList.get(selectedUnitIndex);
                unit.choose = true;
                unitAdapter.notifyDataSetChanged();
            }
            setupTableStyle();
            refreshPriceTable();
        }
    }

    /**
     * Builds SKU rows for the selected unit with the chosen price index and rate, plus spec column
     * headers, and sizes smartTable to fit them.
     */
    private void refreshPriceTable() {
        List content = ProductHelper.buildSkuTableRows(
                product.productSkuModels,
                CorpDataUtils.getDataVersion(),
                selectedUnitIndex,
                priceIndex,
                priceRate);
        List headers = ProductHelper.buildSkuHeaders(activity, product.specDetailList, false);
        com.bin.david.form.data.table.TableData tableData = new com.bin.david.form.data.table.TableData<>(getString(R.string.diff_spec_diff_price),
                content, headers);
        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        // Fewer than five rows get one header plus n rows at 39.5 dp each, so 3 rows give 158 dp.
        // Five or more are capped at 237 dp, equal to a header plus five rows.
        if (content.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height =
                    ViewUtils.dp2px(activity, 39.5f + content.size() * 39.5f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height =
                    ViewUtils.dp2px(activity, 237f);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(tableData);
    }

    /**
     * Fills the fixed info rows and hides each row whose value is empty or zero, then refreshes
     * barcodes and attributes.
     */
    private void refreshBasicInfo() {
        //根据各个属性值是否为空决定是否展示
        binding.sjiBrand.setVisibility(TextUtils.isEmpty(product.productBrand) ? View.GONE : View.VISIBLE);
        binding.sjiBrand.setSettingText(TextUtils.isEmpty(product.productBrand) ? "" : product.productBrand);
        binding.sjiFactory.setVisibility(TextUtils.isEmpty(product.productManufacturer) ? View.GONE : View.VISIBLE);
        binding.sjiFactory.setSettingText(TextUtils.isEmpty(product.productManufacturer) ? "" : product.productManufacturer);
        // Volume shows only when length, width and height are all non-zero; one zero dimension
        // hides the whole row.
        binding.sjiVolume
                .setVisibility(
                        (product.productLength != 0 && product.productWidth != 0 && product.productHigh != 0) ? View.VISIBLE :
                                View.GONE);
        binding.sjiVolume.setSettingText(
                (product.productLength != 0 && product.productWidth != 0 && product.productHigh != 0) ?
                        getString(
                                R.string.volume_format,
                                product.productLength,
                                product.productWidth,
                                product.productHigh) : "");

        binding.sjiWeight.setVisibility(product.productWeight == 0 ? View.GONE : View.VISIBLE);
        binding.sjiWeight.setSettingText(
                product.productWeight == 0 ? "" : getString(R.string.weight_format, product.productWeight));
        binding.sjiGoodsNumber.setVisibility(TextUtils.isEmpty(product.productNo) ? View.GONE : View.VISIBLE);
        binding.sjiGoodsNumber.setSettingText(product.productNo);

        binding.sjiGraphicDetails
                .setVisibility(product.detailImageList == null || product.detailImageList.size() == 0 ? View.GONE :
                        View.VISIBLE);
        // Shelf life text is the number followed by the period name the presenter derives from
        // shelfLifeType.
        binding.sjiExpiration.setVisibility(product.shelfLife != 0 ? View.VISIBLE : View.GONE);
        binding.sjiExpiration.setSettingText(
                product.shelfLife != 0 ? product.shelfLife + detailPresenter
                        .getPeriodName(activity, product.shelfLifeType) : "");


        refreshBarcode();

        // The spec row needs bit 4 of productStatus, a non-empty specDetailList and a true
        // AuthorityUtils.canProduct(2L). Its text, the specs joined by commas, is set either way.
        if ((product.productStatus & 4L) != 0 && !product.specDetailList
                .isEmpty() &&
                AuthorityUtils.canProduct(2L)) {
            binding.sjiSpecification.setVisibility(View.VISIBLE);
        } else {
            binding.sjiSpecification.setVisibility(View.GONE);
        }
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));


        refreshAttrs();
    }

    /**
     * Clears earlier rows so a repeated showProduct does not stack duplicates. It then offers the
     * eight attribute fields in order and hides the container when none was added.
     */
    private void refreshAttrs() {
        binding.llSmartTable.removeAllViews();
        int[] attrIndex = new int[2];
        addAttrItem(attrIndex, product.productAttr1);
        addAttrItem(attrIndex, product.productAttr2);
        addAttrItem(attrIndex, product.productAttr3);
        addAttrItem(attrIndex, product.productAttr4);
        addAttrItem(attrIndex, product.productAttr5);
        addAttrItem(attrIndex, product.productAttr6);
        addAttrItem(attrIndex, product.productAttr7);
        addAttrItem(attrIndex, product.productAttr8);
        //是否展示商品属性。
        binding.llSmartTable.setVisibility(attrIndex[1] > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads unit barcodes when bit 0x100 of productStatus is clear and SKU barcodes when it is
     * set. It totals all barcodes and keeps the first value from the first non-empty list.
     * Example: sizes 0, 2 and 1 append " (3)" to the title and show the second list's first value.
     * With no barcodes the row is hidden.
     */
    private void refreshBarcode() {
        String unitBarcode = "";
        int count = 0;
        if ((product.productStatus & 0x100L) == 0) {
            for (Product.Unit unit : product.unitList) {
                count += unit.barcodeList.size();
                if (TextUtils.isEmpty(unitBarcode) && unit.barcodeList.size() > 0) {
                    unitBarcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel unit : product.productSkuModels) {
                count += unit.skuBarcodes.size();
                if (TextUtils.isEmpty(unitBarcode) && unit.skuBarcodes.size() > 0) {
                    unitBarcode = unit.skuBarcodes.get(0).barcodeValue;
                }
            }
        }
        binding.sjiBarcode.setVisibility(TextUtils.isEmpty(unitBarcode) ? View.GONE : View.VISIBLE);
        binding.sjiBarcode
                .setTitle(count > 0 ? String.format(
                        "%s (%s)",
                        getString(R.string.barcode), count) :
                        getString(R.string.barcode));
        binding.sjiBarcode.setSettingText(unitBarcode);

    }


    @Override
    public void showLoadError() {
        hideProgress();
    }


    /**
     * After a save it hides progress, shows a toast and, when finish is true, goes back.
     * requireNonNull throws if the fragment is no longer attached.
     */
    @Override
    public void onStatusChanged(boolean finish) {
        hideProgress();
        showToast(R.string.save_succeed);
        if (finish) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    @Override
    public void onSkuSaved(String msg) {

    }


    /**
     * Read whenever a table is built, so a later change shows only at the next rebuild.
     */
    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    /**
     * Read at table build time like setPriceIndex; the default is 1.
     */
    public void setPriceRate(double priceRate) {
        this.priceRate = priceRate;
    }

    public void setAttrList(List<ProductSetting.Attr> attrList) {
        this.attrList = attrList;
    }

    @Override
    public void showSkuList(List<ProductSkuModel> list, boolean fromServer) {

    }
}
