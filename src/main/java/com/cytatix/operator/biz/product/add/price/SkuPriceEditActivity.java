/*
 * Lets the user edit the prices of every SKU of a product across its sale units, filtered by up to
 * three specs. Units and specs arrive serialized in the intent; the SKU models are then loaded
 * asynchronously from the product manager. Two lists are kept: skuModels is the full set that gets
 * saved, and displaySkuModels holds deep copies of the models that match the current spec filter
 * and feeds the price adapter. Each edit, whether single or in bulk, is applied to the displayed
 * copy and mirrored onto the full model whose element ids match. Saving checks limit prices, warns
 * about zero prices, stores the models under a key chosen by the launch type, and returns result
 * code 10016.
 */
package com.cytatix.operator.biz.product.add.price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.SkuUtil;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SalesCommissionsDialog;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.SkuPriceVolumeSetDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkuPriceEditActivity extends BaseBizActivity {
    /**
     * Injected because needsInjection returns true; it is read only for the corporation's product
     * flag that decides whether the commission item is shown.
     */
    @Inject
    CorporationManager skuDataRepository;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_spec1)
    LinearLayout llSpec1;
    @BindView(R.id.iv_spec1)
    ImageView ivSpec1;
    @BindView(R.id.tv_spec1)
    TextView tvSpec1;
    @BindView(R.id.ll_spec2)
    LinearLayout llSpec2;
    @BindView(R.id.iv_spec2)
    ImageView ivSpec2;
    @BindView(R.id.tv_spec2)
    TextView tvSpec2;
    @BindView(R.id.ll_spec3)
    LinearLayout llSpec3;
    @BindView(R.id.iv_spec3)
    ImageView ivSpec3;
    @BindView(R.id.tv_spec3)
    TextView tvSpec3;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.rv_sku_price)
    RecyclerView rvSkuPrice;
    @BindView(R.id.sji_sales_commissions)
    SettingJumpItem sjiSaleCommissions;

    private Activity activity;
    private SkuPriceAdapter skuPriceAdapter;
    private UnitAdapter unitAdapter;

    /**
     * Position in units of the unit whose prices are currently being entered. Index 0 is handled
     * specially by the price-propagation code, because prices set there are multiplied out to
     * every unit.
     */
    private int unitIndex = 0;
    /**
     * 1 is fixed amount, 2 or 3 show the fixed proportion label; it is taken from the first loaded
     * SKU and changed only through the commissions dialog.
     */
    private int commissionsType = 0;
    private double salesCommissions = 0d;
    private List<Spec> specs;
    /**
     * Full SKU list that is saved. It is replaced by the loader's result, so it is not the list
     * the adapter holds.
     */
    private List<ProductSkuModel> skuModels;
    /**
     * The adapter keeps this exact list instance, so it is only ever cleared and refilled, never
     * reassigned; its entries are deep copies of skuModels entries.
     */
    private List<ProductSkuModel> displaySkuModels;
    private List<Product.Unit> units;
    /**
     * Filled in spec order by initViews, so index i matches specs.get(i), as do specTextViews and
     * selectedSpecElements.
     */
    private List<ImageView> specArrows;
    private List<TextView> specTextViews;
    /**
     * One entry per spec, holding the element chosen in that spec's filter popup; each starts at
     * the inserted "all" element.
     */
    private List<SpecElement> selectedSpecElements;

    /**
     * The byte arrays must be lists that SerializeUtil.deserialize can read as List<Product.Unit>
     * and List<Spec>. fromType later picks the storage key passed to saveSkuPrices.
     */
    public static Intent createIntent(Context context, byte[] units, byte[] specs, int fromType) {
        Intent intent = new Intent(context, SkuPriceEditActivity.class);
        intent.putExtra("product_unit_list", units);
        intent.putExtra("spec_detail_list", specs);
        intent.putExtra("from_type", fromType);
        return intent;
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        initData();
        // initData finishes the activity when units or specs are missing or empty, and this return
        // keeps setContentView and the view binding from running on a page that is closing.
        if (isFinishing()) {
            return;
        }
        initViews();
        setListeners();
    }

    private void initData() {
        activity = this;
        specArrows = new ArrayList<>();
        specTextViews = new ArrayList<>();
        selectedSpecElements = new ArrayList<>();
        skuModels = new ArrayList<>();
        displaySkuModels = new ArrayList<>();
        // Unchecked casts; a wrong payload fails only when an element is first used. A null array
        // leaves the value to SerializeUtil, and the null check below then finishes the page.
        units = (List<Product.Unit>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        specs = (List<Spec>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        if (units == null || units.isEmpty() || specs == null || specs.isEmpty()) {
            finish();
            return;
        }
        // Marks only the first unit as selected, matching the initial unitIndex of 0.
        for (int i = 0; i < units.size(); i++) {
            units.get(i).setSelected(i == unitIndex);
        }
        for (Spec spec : specs) {
            for (SpecElement element : spec.specElements) {
                element.choose = false;
            }
            // Inserting "all" at position 0 shifts every real element up by one, so popup index 0
            // always means no filtering for that spec. This changes the deserialized specs in
            // place.
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            selectedSpecElements.add(spec.specElements.get(0));
        }

        loadSkuModels();
    }

    /**
     * Maps the launch type to the storage key used for saving: 67 gives the full-table key, 66 and
     * 68 give the add-product key, and any other value gives an empty key.
     */
    private String getBigDataKey() {
        int fromType = getIntent().getIntExtra("from_type", 0);
        switch (fromType) {
            case 67:
                return "local.big_data.sku_model.to_table_full";
            case 66:
            case 68:
                return "local.big_data.sku_model.to_add_product";
            default:
                return "";
        }
    }

    /**
     * Loads the SKU list under a fixed key. The callback uses skuPriceAdapter and
     * sjiSaleCommissions, which initViews creates after this call, so the callback has to arrive
     * after initPage has finished.
     */
    private void loadSkuModels() {
        showError("");
        addDisposable(KpApp.getAppComponent()
                .getDataManager()
                .getProductManager()
                .loadSkuModels("local.big_data.sku_model.to_sku_price_edit", new Callback<List<ProductSkuModel>>() {
                    @Override
                    public void onSuccess(List<ProductSkuModel> skuModelList) {
                        hideProgress();
                        // An empty or null result closes the page, because the commission setup
                        // below reads the first model.
                        skuModels = skuModelList;
                        if (skuModels == null || skuModels.isEmpty()) {
                            finish();
                            return;
                        }
                        // Commission settings come from the first SKU only. Type 2 or 3 is kept as
                        // is, and any other value, 0 included, becomes type 1 with the fixed
                        // amount label.
                        int salesCommissionsType = skuModels.get(0).salesCommissionsType;
                        switch (salesCommissionsType) {
                            default:
                                commissionsType = 1;
                                salesCommissions = skuModels.get(0).salesCommissions;
                                sjiSaleCommissions.setSettingText(R.string.fixed_amount);
                                break;
                            case 2:
                                commissionsType = 2;
                                salesCommissions = skuModels.get(0).salesCommissions;
                                sjiSaleCommissions.setSettingText(R.string.fixed_proportion);
                                break;
                            case 3:
                                commissionsType = 3;
                                salesCommissions = skuModels.get(0).salesCommissions;
                                sjiSaleCommissions.setSettingText(R.string.fixed_proportion);
                                break;
                        }
                        // Each model builds its unit price map before it is copied, so the display
                        // copies carry the map as well.
                        for (ProductSkuModel skuModel : skuModels) {
                            skuModel.initSkuUnitPriceMap();
                        }
                        displaySkuModels.clear();
                        displaySkuModels.addAll(SerializeUtil.deepCopy(skuModels));
                        // Runs for the current unit's ratio on the fresh copies before the adapter
                        // is notified, so the list shows prices for the selected unit.
                        ProductHelper.fillCanInputPrices(activity, displaySkuModels, unitIndex, units.get(unitIndex).unitRatio);
                        skuPriceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }
                }));
    }

    private void initViews() {
        setContentView(R.layout.activity_sku_price_edit);
        // Sales commissions need the permission and the corporation's product flag
        sjiSaleCommissions.setVisibility(AuthorityUtils.hasCommonAuthority(1024L)
                && (skuDataRepository.getCorpSettingRead().getProductFlag() & 0x80000L) != 0L ? View.VISIBLE : View.GONE);
        // Only one to three specs get a filter slot. With one spec the unused slots stay INVISIBLE
        // so the first keeps its width, and the dividers are turned off; with two the third slot
        // is GONE.
        switch (specs.size()) {
            case 1:
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.INVISIBLE);
                llSpec3.setVisibility(View.INVISIBLE);
                specArrows.add(ivSpec1);
                specTextViews.add(tvSpec1);
                specTextViews.get(0).setText(specs.get(0).specName);
                llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                break;
            case 2:
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.VISIBLE);
                llSpec3.setVisibility(View.GONE);
                specArrows.add(ivSpec1);
                specArrows.add(ivSpec2);
                specTextViews.add(tvSpec1);
                specTextViews.add(tvSpec2);
                specTextViews.get(0).setText(specs.get(0).specName);
                specTextViews.get(1).setText(specs.get(1).specName);
                break;
            case 3:
                llSpec1.setVisibility(View.VISIBLE);
                llSpec2.setVisibility(View.VISIBLE);
                llSpec3.setVisibility(View.VISIBLE);
                specArrows.add(ivSpec1);
                specArrows.add(ivSpec2);
                specArrows.add(ivSpec3);
                specTextViews.add(tvSpec1);
                specTextViews.add(tvSpec2);
                specTextViews.add(tvSpec3);
                specTextViews.get(0).setText(specs.get(0).specName);
                specTextViews.get(1).setText(specs.get(1).specName);
                specTextViews.get(2).setText(specs.get(2).specName);

                break;
            default:
                break;
        }
        // The unit grid appears only when there is more than one unit. Otherwise unitAdapter stays
        // null, which setListeners checks for.
        if (units.size() == 1) {
            rvUnit.setVisibility(View.GONE);
        } else {
            rvUnit.setVisibility(View.VISIBLE);
            unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
            rvUnit.setLayoutManager(new GridLayoutManager(activity, 3));
            rvUnit.setHasFixedSize(true);
            rvUnit.setItemAnimator(new DefaultItemAnimator());
            rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_15), 0, 3));
            rvUnit.setAdapter(unitAdapter);
        }

        // The adapter is bound to displaySkuModels itself, so later clear and addAll calls on that
        // list show up after notifyDataSetChanged.
        skuPriceAdapter = new SkuPriceAdapter(R.layout.item_of_sku_price, activity, displaySkuModels, getPricePrecision());
        rvSkuPrice.setLayoutManager(new LinearLayoutManager(activity));
        rvSkuPrice.setItemAnimator(new DefaultItemAnimator());
        rvSkuPrice.setHasFixedSize(true);
        rvSkuPrice.setAdapter(skuPriceAdapter);
    }

    private void setListeners() {
        if (unitAdapter != null) {
            unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitChildClick(adapter, view, position));
        }
    }

    /**
     * Posted to the main thread by applyPriceListChanges, because the adapter must be notified
     * from the UI thread; hideProgress follows the setStatus call made in saveVolumePrices.
     */
    private void refreshSkuAdapter() {
        skuPriceAdapter.notifyDataSetChanged();
        hideProgress();
    }

    /**
     * Runs on a worker thread and applies every bulk price from the volume dialog to each
     * displayed SKU, then copies the results into skuModels. The list is used unchecked as
     * PriceList entries.
     */
    private void applyPriceListChanges(List priceLists) {
        List<ProductSkuModel.PriceList> changePriceList = priceLists;

        for (ProductSkuModel.PriceList setPrice : changePriceList) {
            for (ProductSkuModel skuModel : displaySkuModels) {
                // For the first unit, one entered price sets that type for every unit: the price
                // times each entry's unitRatio. For example, 10 with a unit ratio of 12 gives 120.
                // Codes -5 and -4 are skipped here.
                if (unitIndex == 0) {
                    switch (setPrice.priceTypeCode) {
                        case -5:
                        case -4:
                            // left unchanged when set in bulk
                            break;
                        case -3:
                            skuModel.salesCommissions = setPrice.price;
                            break;
                        case -2:
                            skuModel.limitPrice = setPrice.price;
                            break;
                        case -1:
                            skuModel.cost = setPrice.price;
                            break;
                        default:
                            for (ProductSkuModel.PriceList skuPrice : skuModel.priceList) {
                                if (setPrice.priceTypeCode == skuPrice.priceTypeCode) {
                                    skuPrice.price = setPrice.price * units.get(skuPrice.unitIndex).unitRatio;
                                }
                            }
                    }
                } else {
                    // For any other unit, only entries of the same type at that unit index or
                    // higher are rescaled by the ratio of the two units. For example, 24 set on a
                    // unit of ratio 6 gives a unit of ratio 12 a price of 12/6*24 = 48, while
                    // lower units keep their prices.
                    for (ProductSkuModel.PriceList skuPrice : skuModel.priceList) {
                        if (setPrice.priceTypeCode == skuPrice.priceTypeCode && skuPrice.unitIndex >= setPrice.unitIndex) {
                            skuPrice.price = units.get(skuPrice.unitIndex).unitRatio / units.get(setPrice.unitIndex).unitRatio * setPrice.price;
                        }
                    }
                }
            }
        }

        // Rebuilds the editable prices for the current unit before the changes are copied back.
        ProductHelper.fillCanInputPrices(activity, displaySkuModels, unitIndex, units.get(unitIndex).unitRatio);
        // Matches display copies to full models by element ids. addAll puts the same PriceList
        // objects into both lists, so after this the two models share their price entries.
        for (ProductSkuModel displaySkuModel : displaySkuModels) {
            for (ProductSkuModel skuModel : skuModels) {
                if (SkuUtil.haveSameElementIds(displaySkuModel.elements, skuModel.elements)) {
                    skuModel.cost = displaySkuModel.cost;
                    skuModel.limitPrice = displaySkuModel.limitPrice;
                    skuModel.salesCommissions = displaySkuModel.salesCommissions;
                    skuModel.salesCommissionsType = displaySkuModel.salesCommissionsType;
                    skuModel.priceList.clear();
                    skuModel.priceList.addAll(displaySkuModel.priceList);
                    skuModel.initSkuUnitPriceMap();
                }
            }
        }
        // The adapter refresh is posted back to the main thread because this method runs on a
        // worker thread.
        EventDispatcher.getInstance().postMain(() -> refreshSkuAdapter());
    }

    /**
     * Only taps on a unit label change the selected unit; the displayed SKUs are then recalculated
     * for the new unit's ratio.
     */
    private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_unit:
                unitIndex = position;
                for (int i = 0; i < units.size(); i++) {
                    units.get(i).setSelected(i == unitIndex);
                }
                unitAdapter.notifyDataSetChanged();
                ProductHelper.fillCanInputPrices(activity, displaySkuModels, unitIndex, units.get(unitIndex).unitRatio);
                skuPriceAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void onCommissionsChanged(int commissionsType, double salesCommissions) {
        // Nothing changes unless the type differs or the amount differs by more than
        // NumberUtils.isNearZero allows at 2 digits, so setting the same value again causes no
        // redraw.
        if (this.commissionsType != commissionsType || !NumberUtils.isNearZero(this.salesCommissions - salesCommissions, 2)) {
            this.salesCommissions = salesCommissions;
            this.commissionsType = commissionsType;
            sjiSaleCommissions.setSettingText(commissionsType == 1 ? R.string.fixed_amount : R.string.fixed_proportion);
            // With type 1 every SKU's commission is reset to 0, although the page field keeps the
            // dialog's amount. Other types copy that amount to each SKU, first in the displayed
            // copies and then in skuModels.
            for (ProductSkuModel skuModel : displaySkuModels) {
                skuModel.salesCommissionsType = this.commissionsType;
                skuModel.salesCommissions = (this.commissionsType == 1 ? 0 : this.salesCommissions);
            }
            ProductHelper.fillCanInputPrices(activity, displaySkuModels, unitIndex, units.get(unitIndex).unitRatio);
            skuPriceAdapter.notifyDataSetChanged();
            for (ProductSkuModel skuModel : skuModels) {
                skuModel.salesCommissionsType = this.commissionsType;
                skuModel.salesCommissions = (this.commissionsType == 1 ? 0 : this.salesCommissions);
            }
        }
    }

    private void onSpecSelected(int specIndex, int elementIndex, SpecElement item) {
        // Choosing the element that is already selected, compared by element id, returns without
        // refiltering.
        if (selectedSpecElements.get(specIndex).elementId == specs.get(specIndex).specElements.get(elementIndex).elementId) {
            return;
        }
        selectedSpecElements.set(specIndex, specs.get(specIndex).specElements.get(elementIndex));
        // Index 0 is the inserted "all" element, so the slot shows the spec name again instead of
        // an element name.
        if (elementIndex == 0) {
            specTextViews.get(specIndex).setText(specs.get(specIndex).specName);
        } else {
            specTextViews.get(specIndex).setText(selectedSpecElements.get(specIndex).elementName);
        }
        // Rebuilds the visible list from fresh deep copies of skuModels. A SKU is kept when each
        // of its first one to three elements equals the selected element at that position, or when
        // that selection is "all".
        displaySkuModels.clear();
        // an element id of -1 stands for "all"
        for (ProductSkuModel skuModel : skuModels) {
            switch (skuModel.elements.size()) {
                case 1:
                    if (selectedSpecElements.get(0).elementId == -1L || selectedSpecElements.get(0).elementId == skuModel.elements.get(0).elementId) {
                        displaySkuModels.add(SerializeUtil.deepCopy(skuModel));
                    }
                    break;
                case 2:
                    if ((selectedSpecElements.get(0).elementId == -1L || selectedSpecElements.get(0).elementId == skuModel.elements.get(0).elementId)
                            && (selectedSpecElements.get(1).elementId == -1L || selectedSpecElements.get(1).elementId == skuModel.elements.get(1).elementId)) {
                        displaySkuModels.add(SerializeUtil.deepCopy(skuModel));
                    }
                    break;
                case 3:
                    if ((selectedSpecElements.get(0).elementId == -1L || selectedSpecElements.get(0).elementId == skuModel.elements.get(0).elementId)
                            && (selectedSpecElements.get(1).elementId == -1L || selectedSpecElements.get(1).elementId == skuModel.elements.get(1).elementId)
                            && (selectedSpecElements.get(2).elementId == -1L || selectedSpecElements.get(2).elementId == skuModel.elements.get(2).elementId)) {
                        displaySkuModels.add(SerializeUtil.deepCopy(skuModel));
                    }
                    break;
                // SKUs whose element count is not 1, 2 or 3 are never displayed.
                default:
                    break;
            }
        }
        ProductHelper.fillCanInputPrices(activity, displaySkuModels, unitIndex, units.get(unitIndex).unitRatio);
        skuPriceAdapter.notifyDataSetChanged();
    }

    private void onSpecPopupDismissed(int specIndex) {
        specArrows.get(specIndex).setSelected(false);
    }

    private void showSalesCommissionsDialog() {
        SalesCommissionsDialog dialog = new SalesCommissionsDialog(activity, commissionsType, salesCommissions);
        dialog.setListener((type, salesCommission) -> onCommissionsChanged(type, salesCommission));
        dialog.showDialog();
    }

    /**
     * The arrow for the spec is marked selected while its popup is open and cleared in
     * onSpecPopupDismissed. A choice goes to onSpecSelected with the index in the list that starts
     * with "all".
     */
    private void showSpecPopup(int specIndex) {
        SelectListPopup<SpecElement> popup = new SelectListPopup<>(activity, specs.get(specIndex).specElements);
        popup.setSelectListener((elementIndex, item) -> onSpecSelected(specIndex, elementIndex, item));
        popup.setDismissListener(() -> onSpecPopupDismissed(specIndex));
        popup.show(activity, llFilter);
        specArrows.get(specIndex).setSelected(true);
    }

    /**
     * The dialog starts from a price list that ProductHelper builds for the current commission
     * settings and unit; the values entered come back through saveVolumePrices.
     */
    private void showVolumeSetDialog() {
        List<ProductSkuModel.PriceList> priceLists = ProductHelper.buildPriceList(activity, commissionsType, salesCommissions, unitIndex);
        SkuPriceVolumeSetDialog skuPriceVolumeSetDialog = new SkuPriceVolumeSetDialog(activity, priceLists, getPricePrecision());
        skuPriceVolumeSetDialog.setOnPriceSetListener(priceLists1 -> {
            saveVolumePrices(priceLists1);
        });
        skuPriceVolumeSetDialog.showDialog();
    }

    /**
     * An empty result is ignored. Otherwise the saving status is set and the bulk apply runs on a
     * worker thread, whose main-thread refresh follows it.
     */
    private void saveVolumePrices(List priceLists) {
        if (priceLists.isEmpty()) {
            return;
        }
        setStatus(R.string.saving);
        EventDispatcher.getInstance().postWork(() -> applyPriceListChanges(priceLists));
    }

    /**
     * Looks up the entry in canInputPriceList of the displayed SKU at the given positions, writes
     * the new price, and applies it to that copy. It then applies the same entry to the first full
     * model with the same element ids, so both lists stay in step.
     */
    public void onPriceEdited(int skuModelIndex, int priceListIndex, double price) {
        ProductSkuModel changedSkuModel = displaySkuModels.get(skuModelIndex);
        ProductSkuModel.PriceList changedPriceList = changedSkuModel.canInputPriceList.get(priceListIndex);
        changedPriceList.price = price;
        updatePriceForUnit(changedSkuModel, changedPriceList);
        for (ProductSkuModel skuModel : skuModels) {
            if (SkuUtil.haveSameElementIds(skuModel.elements, changedSkuModel.elements)) {
                updatePriceForUnit(skuModel, changedPriceList);
                break;
            }
        }
    }

    /**
     * Same unit scaling as the bulk path. A base-unit price multiplies out to every unit, and a
     * price on a later unit rescales only that unit and higher ones by the ratio of the two units.
     */
    private void updatePriceForUnit(ProductSkuModel skuModel, ProductSkuModel.PriceList changedPriceList) {
        if (changedPriceList.unitIndex == 0) {
            switch (changedPriceList.priceTypeCode) {
                // Unlike the bulk path, codes -5 and -4 are written here, into salesCommissions
                // together with -3.
                case -5:
                case -4:
                case -3:
                    skuModel.salesCommissions = changedPriceList.price;
                    break;
                case -2:
                    skuModel.limitPrice = changedPriceList.price;
                    break;
                case -1:
                    skuModel.cost = changedPriceList.price;
                    break;
                default:
                    for (ProductSkuModel.PriceList skuPriceList : skuModel.priceList) {
                        if (changedPriceList.priceTypeCode == skuPriceList.priceTypeCode) {
                            skuPriceList.price = units.get(skuPriceList.unitIndex).unitRatio * changedPriceList.price;
                        }
                    }
            }
        } else {
            for (ProductSkuModel.PriceList skuPriceList : skuModel.priceList) {
                if (changedPriceList.priceTypeCode == skuPriceList.priceTypeCode && skuPriceList.unitIndex >= changedPriceList.unitIndex) {
                    skuPriceList.price = units.get(skuPriceList.unitIndex).unitRatio / units.get(changedPriceList.unitIndex).unitRatio * changedPriceList.price;
                }
            }
        }
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_spec1:
                showSpecPopup(0);
                break;
            case R.id.ll_spec2:
                showSpecPopup(1);
                break;
            case R.id.ll_spec3:
                showSpecPopup(2);
                break;
            case R.id.tv_volume_set:
                showVolumeSetDialog();
                break;
            case R.id.sji_sales_commissions:
                showSalesCommissionsDialog();
                break;
            case R.id.tv_save:
                // Save check one: no enabled price may fall under the limit price scaled to its
                // unit. For example, a limit of 5 at a ratio of 12 needs at least 60, so 50 stops
                // the save with a hint.
                for (ProductSkuModel model : skuModels) {
                    for (ProductSkuModel.PriceList priceList : model.priceList) {
                        if (model.limitPrice * units.get(priceList.unitIndex).unitRatio > priceList.price && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
                            builder.setTitleText(getString(R.string.limited_price_hint));
                            OneButtonDialog dialog = builder.build(activity);
                            dialog.show();
                            return;
                        }
                    }
                }

                // The flag turns false as soon as any enabled price is near zero at the page's
                // precision, and that case asks for confirmation before saving.
                boolean hasNoInputPrice = true;
                for (ProductSkuModel model : skuModels) {
                    for (ProductSkuModel.PriceList priceList : model.priceList) {
                        if (NumberUtils.isNearZero(priceList.price, getPricePrecision()) && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                            hasNoInputPrice = false;
                            break;
                        }
                    }
                    if (!hasNoInputPrice) {
                        break;
                    }
                }
                if (!hasNoInputPrice) {
                    TwoButtonDialog.Builder builder1 = new TwoButtonDialog.Builder();
                    builder1.setTitle(getString(R.string.sku_price_no_input));
                    builder1.setConfirmText(getString(R.string.continue_save));
                    TwoButtonDialog dialog = builder1.build(activity);
                    dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            // After confirmation a deep copy of skuModels is saved, while the
                            // direct path below passes the list itself.
                            saveSkuPrices(getBigDataKey(), SerializeUtil.deepCopy(skuModels));
                        }

                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    dialog.show();
                    return;
                }
                saveSkuPrices(getBigDataKey(), skuModels);
                break;
            default:
                break;
        }
    }

    /**
     * A successful save returns result 10016 and closes the page. On error only the progress is
     * hidden, so the page stays open with its edits.
     */
    private void saveSkuPrices(String key, List<ProductSkuModel> skuPriceList) {
        showError("");
        addDisposable(KpApp.getAppComponent()
                .getDataManager()
                .getProductManager()
                .saveSkuModels(key, skuPriceList, new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        hideProgress();
                        setResult(10016);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                }));
    }

    /**
     * Back never closes the page directly; the super method is not called. Confirming finishes the
     * activity, and any prices not yet saved are dropped.
     */
    @Override
    public void onBackPressed() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.sku_price_exit_hint));
        builder.setConfirmText(getString(R.string.confirm_exit1));
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                activity.finish();
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();

    }
}
