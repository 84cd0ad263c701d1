/*
 * Shows a product's stock in one warehouse, per SKU or per batch, and lets permitted users edit
 * stock or add batches. initViews asks the presenter to load the product, and results arrive
 * through the StockDetailView callbacks showProduct and showBatchStocks, which fill skuList and
 * its filtered copy filteredSkuList. filteredSkuList is the same list object the adapter displays,
 * so adapter positions index straight into it. Up to three spec filters narrow that list through
 * selectedElements, refreshStockText totals the visible SKUs, and edits go back through
 * presenter.editStock or editBatchStock.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.databinding.ActivityStockDetailBinding;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddBatchDialog;
import com.cytatix.operator.widget.EditBatchAndStockDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class StockDetailActivity extends BaseMvpBindingActivity<ActivityStockDetailBinding, ProductBatchStockPresenter> implements StockDetailView, BatchStockAdapter.OnBatchEditListener, View.OnClickListener {

    @Inject
    ProductBatchStockPresenter stockPresenter;
    @Inject
    ModuleChecker permissionHelper;

    private long productId;
    private Product product;
    private Warehouse warehouse;
    /**
     * Stays false until the first initSpecViews; showProduct uses it to choose between building
     * the filter views and reapplying the earlier selection after a reload.
     */
    private boolean specsInitialized = false;
    private List<ProductSkuModel> skuList;
    /**
     * Handed to the adapter as its data, so it must be changed in place with clear and addAll;
     * reassigning it would leave the adapter showing the old list.
     */
    private List<ProductSkuModel> filteredSkuList;

    /**
     * Holds one chosen element per spec, at the same index as product.specDetailList; specArrows
     * and specNames are parallel to it.
     */
    private List<SpecElement> selectedElements;
    private List<ImageView> specArrows;
    private List<TextView> specNames;

    private StockDetailAdapter stockAdapter;
    /**
     * Set in showBatchStocks; it is the SKU that the top-bar add-batch dialog writes to.
     */
    private ProductSkuModel currentSku;

    @Override
    protected ActivityStockDetailBinding createBinding() {
        return ActivityStockDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initExtras() {
        // The product id falls back to 0 when the extra is missing; the warehouse is read back
        // from the bytes that start serialized.
        productId = getIntent().getLongExtra("product_id", 0);
        warehouse = (Warehouse) SerializeUtil.deserialize(getIntent().getByteArrayExtra("warehouse"));
        skuList = new ArrayList<>();
        filteredSkuList = new ArrayList<>();
        selectedElements = new ArrayList<>();
        specArrows = new ArrayList<>();
        specNames = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The available-stock row is shown only when the module checker's flag is set.
        boolean canViewAvailableStock = permissionHelper.isAvailableStockFlag1Set();
        binding.llAvailableStock.setVisibility(canViewAvailableStock ? View.VISIBLE : View.GONE);

        // Hidden until showProduct decides from productStatus whether to show it.
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);

        // Editing needs product authority 16 and warehouse status bit 4 clear; for example, status
        // 5 has bit 4 set, so edits are off. This flag is fixed for the adapter's lifetime, while
        // showBatch starts false and is changed later by updateUnits.
        boolean isEditAuthority = AuthorityUtils.canProduct(16L)
                && (warehouse.warehouseStatus & 4L) == 0;
        stockAdapter = new StockDetailAdapter(R.layout.adapter_item_stock_detail, filteredSkuList,
                isEditAuthority, false);
        binding.rvSkuStock.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSkuStock.setItemAnimator(new DefaultItemAnimator());
        binding.rvSkuStock.setHasFixedSize(true);
        binding.rvSkuStock.setAdapter(stockAdapter);

        // Starts the load; the product comes back through showProduct.
        presenter.loadProduct(productId, warehouse.warehouseId);
    }

    @Override
    protected void initListeners() {
        binding.llSpec1.setOnClickListener(this);
        binding.llSpec2.setOnClickListener(this);
        binding.llSpec3.setOnClickListener(this);

        binding.topBar.getRightRelativeLayout().setOnClickListener(this::showAddBatchDialog);

        // stockAdapter must already exist here, because it is created in initViews.
        stockAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * 规格筛选
     */
    private void initSpecViews() {
        // Runs on the first showProduct that has specs; after this, reloads reapply the selection
        // in showProduct instead of rebuilding.
        specsInitialized = true;

        selectedElements.clear();
        specNames.clear();
        specArrows.clear();

        // Clears every element's choose flag, inserts an "All" entry at index 0 marked chosen, and
        // selects it, so each filter starts on All.
        for (Spec spec : product.specDetailList) {
            for (SpecElement specElement : spec.specElements) {
                specElement.choose = false;
            }
            // 首位置添加“全部”规格值
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            selectedElements.add(spec.specElements.get(0));
        }

        // The number of specs decides which slots are visible. With one spec the other two slots
        // are INVISIBLE, keeping their space, and the dividers are removed. With two, the third
        // slot is GONE. Counts outside 1 to 3 match no case and leave specNames and specArrows
        // empty.
        switch (product.specDetailList.size()) {
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);

                specArrows.add(binding.ivSpec1);
                specNames.add(binding.tvSpec1);

                specNames.get(0).setText(product.specDetailList.get(0).specName);
                binding.llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);

                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specNames.add(binding.tvSpec1);
                specNames.add(binding.tvSpec2);

                specNames.get(0).setText(product.specDetailList.get(0).specName);
                specNames.get(1).setText(product.specDetailList.get(1).specName);
                break;
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);

                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specArrows.add(binding.ivSpec3);
                specNames.add(binding.tvSpec1);
                specNames.add(binding.tvSpec2);
                specNames.add(binding.tvSpec3);

                specNames.get(0).setText(product.specDetailList.get(0).specName);
                specNames.get(1).setText(product.specDetailList.get(1).specName);
                specNames.get(2).setText(product.specDetailList.get(2).specName);
                break;
        }
    }

    /**
     * 更新批次信息
     */
    private void updateBatchStock(int skuIndex, int batchIndex, String remark, double stock, double auxiliaryStock) {
        // skuIndex indexes filteredSkuList and batchIndex that SKU's batchStockList, matching the
        // positions reported to onEditBatch. Remark and both quantities come from the dialog;
        // version, batch number, id and both dates are copied from the batch as loaded.
        EditBatchStockRequest request = new EditBatchStockRequest();

        request.corpId = KpApp.getApp().getAppComponent().getCorporationManager().getCorpId();
        request.productId = productId;
        request.remark = remark;
        request.skuId = filteredSkuList.get(skuIndex).skuId;
        request.stock = stock;
        request.auxiliaryStock = auxiliaryStock;
        request.warehouseId = warehouse.warehouseId;
        request.version = filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).sysVersion;
        request.batchNo = filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).batchNo;
        request.batchStockId = filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).batchStockId;
        request.failureTime = filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).failureTime;
        request.manufactureTime = filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).manufactureTime;

        presenter.editBatchStock(request, warehouse.warehouseId);
    }

    /**
     * The submit goes to fillSkuBatchRequest, which uses currentSku, so this path relies on
     * showBatchStocks having set it.
     */
    private void showAddBatchDialog(View v) {
        AddBatchDialog dialog = new AddBatchDialog(activity, R.style.BottomDialog, product.unitList,
                product.auxiliaryUnitName, product.batchStatus);
        dialog.setSubmitListener(this::fillSkuBatchRequest);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * position is the row's adapter position, which is also its index in filteredSkuList.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int id = view.getId();
        if (id == R.id.iv_edit_stock) {
            // Prefills with the SKU's first stocks entry, which refreshStockText has narrowed to
            // entries of this warehouse.
            EditBatchAndStockDialog dialog = new EditBatchAndStockDialog(activity, R.style.BottomDialog, product
                    .unitList,
                    product.auxiliaryUnitName, filteredSkuList.get(position).stocks.get(0).stock, filteredSkuList.get
                    (position).stocks.get(0).auxiliaryStock);
            dialog.setOnConfirmListener((remark, stock, auxiliaryStock) ->
                    StockDetailActivity.this.updateSkuStock(position, remark, stock, auxiliaryStock));
            dialog.setCancelable(false);
            dialog.show();
        } else if (id == R.id.tv_add_batch) {
            AddBatchDialog dialog = new AddBatchDialog(activity, R.style.BottomDialog, product.unitList,
                    product.auxiliaryUnitName, product.batchStatus);
            // The new batch goes to the SKU of the clicked row.
            dialog.setSubmitListener(request -> StockDetailActivity.this.fillBatchRequest(position, request));
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Fills in corp, product, warehouse and currentSku on the dialog's request before sending it.
     */
    private void fillSkuBatchRequest(EditBatchStockRequest request) {
        request.corpId = KpApp.getApp().getAppComponent().getCorporationManager().getCorpId();
        request.productId = productId;
        request.skuId = currentSku.skuId;
        request.warehouseId = warehouse.warehouseId;
        presenter.editBatchStock(request, request.warehouseId);
    }

    /**
     * Same as fillSkuBatchRequest, but the SKU comes from the row at skuIndex in filteredSkuList.
     */
    private void fillBatchRequest(int skuIndex, EditBatchStockRequest request) {
        request.corpId = KpApp.getApp().getAppComponent().getCorporationManager().getCorpId();
        request.productId = productId;
        request.skuId = filteredSkuList.get(skuIndex).skuId;
        request.warehouseId = warehouse.warehouseId;

        presenter.editBatchStock(request, request.warehouseId);
    }

    /**
     * 更新SKU库存
     */
    private void updateSkuStock(int skuIndex, String remark, double stock, double auxiliaryStock) {
        // The version sent is taken from the SKU's first stocks entry, the same entry the edit
        // dialog was prefilled from.
        EditStockRequest request = new EditStockRequest();
        request.corpId = KpApp.getApp().getAppComponent().getCorporationManager().getCorpId();
        request.productId = productId;
        request.remark = remark;
        request.skuId = filteredSkuList.get(skuIndex).skuId;
        request.stock = stock;
        request.auxiliaryStock = auxiliaryStock;
        request.version = filteredSkuList.get(skuIndex).stocks.get(0).version;
        request.warehouseId = warehouse.warehouseId;

        presenter.editStock(request, warehouse.warehouseId);
    }

    /**
     * 选择筛选规格
     */
    private void onSpecElementSelected(int specPos, int elementPos, SpecElement element) {
        // Choosing the element already selected (same elementId) returns early without
        // refiltering.
        if (selectedElements.get(specPos).elementId == product.specDetailList.get(specPos).specElements.get
                (elementPos).elementId) {
            return;
        }

        // Stores the element from the product's list, so later comparisons use that spec's current
        // entries.
        selectedElements.set(specPos, product.specDetailList.get(specPos).specElements.get(elementPos));
        // 默认是全部，只是显示规格名称
        if (elementPos == 0) {
            specNames.get(specPos).setText(product.specDetailList.get(specPos).specName);
        } else {
            specNames.get(specPos).setText(selectedElements.get(specPos).elementName);
        }
        // Filtering must come first, so that the totals and the redrawn rows reflect the new
        // selection.
        filterSkus();
        refreshStockText();
        stockAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when the popup is dismissed, undoing the selected state set in showSpecPopup.
     */
    private void resetSpecArrow(int pos) {
        specArrows.get(pos).setSelected(false);
    }

    /**
     * The popup lists the spec's elements with All at index 0, so a popup position is the element
     * index that onSpecElementSelected reads.
     */
    private void showSpecPopup(int specPos) {
        SelectListPopup<SpecElement> popup = new SelectListPopup<>(activity, product.specDetailList.get(specPos)
                .specElements);
        popup.setSelectListener((pos, element) -> onSpecElementSelected(specPos, pos, element));
        popup.setDismissListener(() -> resetSpecArrow(specPos));
        popup.show(activity, binding.llFilter);
        specArrows.get(specPos).setSelected(true);
    }

    /**
     * The three filter slots map to spec indexes 0, 1 and 2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_spec1) {
            showSpecPopup(0);
        } else if (id == R.id.ll_spec2) {
            showSpecPopup(1);
        } else if (id == R.id.ll_spec3) {
            showSpecPopup(2);
        }
    }

    /**
     * Sums only the stock entries for this warehouse over filteredSkuList. Entries for other
     * warehouses are removed from each visible SKU's stocks list, so stocks.get(0) later refers to
     * this warehouse.
     */
    private void refreshStockText() {
        double totalStock = 0;
        double lockStock = 0;
        double totalAuxiliaryStock = 0;
        double lockAuxiliaryStock = 0;

        for (ProductSkuModel sku : filteredSkuList) {
            Iterator<ProductSkuModel.Stocks> iterator = sku.stocks.iterator();
            while (iterator.hasNext()) {
                ProductSkuModel.Stocks stock = iterator.next();
                // 只显示当前仓库的库存信息
                if (stock.warehouseId == warehouse.warehouseId) {
                    totalStock = DoubleUtil.add(totalStock, stock.stock);
                    lockStock = DoubleUtil.add(lockStock, stock.lockStock);
                    totalAuxiliaryStock = DoubleUtil.add(totalAuxiliaryStock, stock.auxiliaryStock);
                    lockAuxiliaryStock = DoubleUtil.add(lockAuxiliaryStock, stock.lockAuxiliaryStock);
                } else {
                    // Removing through the iterator lets the list change during the walk without a
                    // ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }

        // Available stock is total minus locked; for example, stock 10 with 3 locked gives 7. When
        // there is an auxiliary unit name, the auxiliary totals follow in parentheses with that
        // name.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvRealityStock.setText(ProductHelper.formatStockByUnits(totalStock, product.unitList,
                    getQuantityPrecision()));
            binding.tvAvailableStock.setText(ProductHelper.formatStockByUnits(totalStock - lockStock,
                    product.unitList, getQuantityPrecision()));
        } else {
            String stockString = ProductHelper.formatStockByUnits(totalStock, product.unitList, getQuantityPrecision())
                    + "(" + NumberFormatUtil.formatHalfUp(totalAuxiliaryStock, getQuantityPrecision())
                    + product.auxiliaryUnitName + ")";
            binding.tvRealityStock.setText(stockString);

            String availableStockString = ProductHelper.formatStockByUnits(totalStock - lockStock,
                    product.unitList, getQuantityPrecision()) + "(" + NumberFormatUtil.formatHalfUp(
                    totalAuxiliaryStock - lockAuxiliaryStock, getQuantityPrecision())
                    + product.auxiliaryUnitName + ")";
            binding.tvAvailableStock.setText(availableStockString);
        }
    }

    /**
     * The warehouse travels as serialized bytes, which initExtras deserializes.
     */
    public static void start(Context context, Warehouse warehouse, List<Product.Unit> unitList, long productId) {
        Intent intent = new Intent(context, StockDetailActivity.class);
        intent.putExtra("warehouse", SerializeUtil.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtil.serialize(unitList));
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    /**
     * Rebuilds filteredSkuList in place from skuList. A SKU is kept when, at each element
     * position, the selection there has id -1 or the same id as the SKU's element. For example,
     * selections [-1, 7] keep SKU ids [3, 7] and drop [3, 8]. SKUs with no elements or more than
     * three match no case and are dropped.
     */
    private void filterSkus() {
        filteredSkuList.clear();
        for (ProductSkuModel sku : skuList) {
            switch (sku.elements.size()) {
                case 1:
                    if (selectedElements.get(0).elementId != -1 && selectedElements.get(0).elementId != sku.elements
                            .get(0).elementId) {
                        continue;
                    }
                    filteredSkuList.add(sku);
                    break;
                case 2:
                    if ((selectedElements.get(0).elementId != -1 && selectedElements.get(0).elementId != sku.elements
                            .get(0).elementId)
                            || (selectedElements.get(1).elementId != -1 && selectedElements.get(1).elementId != sku
                            .elements
                            .get(1).elementId)) {
                        continue;
                    }
                    filteredSkuList.add(sku);
                    break;
                case 3:
                    if ((selectedElements.get(0).elementId != -1 && selectedElements.get(0).elementId != sku.elements
                            .get(0).elementId)
                            || (selectedElements.get(1).elementId != -1 && selectedElements.get(1).elementId != sku
                            .elements
                            .get(1).elementId)
                            || (selectedElements.get(2).elementId != -1 && selectedElements.get(2).elementId != sku
                            .elements
                            .get(2).elementId)) {
                        continue;
                    }
                    filteredSkuList.add(sku);
                    break;
            }
        }
    }

    @Override
    public void showProduct(Product product) {
        // Both SKU lists are replaced with the newly loaded product's SKUs before any filtering.
        this.product = product;

        this.skuList.clear();
        this.skuList.addAll(product.productSkuModels);
        this.filteredSkuList.clear();
        this.filteredSkuList.addAll(this.skuList);

        // A product without specs gets no filter bar.
        if (product.specDetailList.isEmpty()) {
            binding.llFilter.setVisibility(View.GONE);
        } else {
            binding.llFilter.setVisibility(View.VISIBLE);
            if (specsInitialized) {
                // On a reload the number of specs must match the kept selection; otherwise the
                // screen reports a data error and closes.
                if (selectedElements.size() != this.product.specDetailList.size()) {
                    showDataError();
                    return;
                }
                // The reloaded lists have no All entry, so one is inserted at index 0 not chosen,
                // and the element whose id matches the previous selection is then marked chosen.
                for (int i = 0; i < product.specDetailList.size(); ++i) {
                    // 首个位置加入“全部”规格值
                    product.specDetailList.get(i).specElements.add(0,
                            new SpecElement(getString(R.string.all), false));

                    SpecElement selected = selectedElements.get(i);
                    for (SpecElement element : product.specDetailList.get(i).specElements) {
                        if (element.elementId == selected.elementId) {
                            element.choose = true;
                        }
                    }
                }

                // Reapplies the previous selection to the new SKU list.
                filterSkus();
            } else {
                initSpecViews();
            }
        }

        refreshStockText();

        // The add-batch button is shown only when productStatus bit 4 is clear.
        binding.topBar.getRightRelativeLayout().setVisibility((this.product.productStatus & 4L)
                == 0 ? View.VISIBLE : View.GONE);

        // Batch bits pick unitMode: with bits 4 and 2 it is 0, with bit 4 only it is 1, otherwise
        // 2. For example, batchStatus 6 gives 0, 4 gives 1, and 2 gives 2.
        boolean editStock = (this.product.batchStatus & 4L) != 0;
        boolean productHasBatch = (this.product.batchStatus & 2L) != 0;
        int unitMode;
        if (editStock && productHasBatch) {
            unitMode = 0;
        } else if (editStock) {
            unitMode = 1;
        } else {
            unitMode = 2;
        }

        // showBatch comes from batchStatus bit 1 and showSku from productStatus bit 4.
        stockAdapter.updateUnits(this.product.unitList, this.product.auxiliaryUnitName, unitMode, (product
                .batchStatus & 1L) != 0, (product.productStatus & 4L)
                != 0);

        // Only non-batch products are redrawn here; for batch products the redraw is left to
        // showBatchStocks, which also notifies the adapter.
        if ((this.product.batchStatus & 1L) == 0) {
            stockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the injected stockPresenter, which is null unless injection has run first.
     */
    @Override
    protected ProductBatchStockPresenter createPresenter() {
        return stockPresenter;
    }

    @Override
    public void showBatchStocks(List<ProBatchStockEntity> batchStockList) {
        // Each SKU's batch list is cleared and refilled by matching skuId, so a reload does not
        // duplicate batches, and records for unknown SKUs are dropped. These are the same SKU
        // objects held in filteredSkuList, so the visible rows see the batches too.
        for (ProductSkuModel entity : skuList) {
            entity.batchStockList.clear();
            for (ProBatchStockEntity model : batchStockList) {
                if (entity.skuId == model.skuId) {
                    entity.batchStockList.add(model);
                }
            }
        }

        // When productStatus bit 4 is clear, the first SKU becomes the target of the top-bar add
        // button, and if it has no batches the visible list is cleared.
        if ((product.productStatus & 4L) == 0) {
            currentSku = skuList.get(0);
            if (skuList.get(0).batchStockList.isEmpty()) {
                filteredSkuList.clear();
            }
        }

        stockAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * skuIndex is the adapter position the nested batch adapter was built with, and therefore an
     * index into filteredSkuList. The dialog is prefilled with that batch's stock.
     */
    @Override
    public void onEditBatch(final int skuIndex, final int batchIndex) {
        EditBatchAndStockDialog dialog = new EditBatchAndStockDialog(activity, R.style.BottomDialog, product.unitList,
                product.auxiliaryUnitName, filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).stock,
                filteredSkuList.get(skuIndex).batchStockList.get(batchIndex).auxiliaryStock);
        dialog.setOnConfirmListener((remark, stock, auxiliaryStock) ->
                StockDetailActivity.this.updateBatchStock(skuIndex, batchIndex, remark, stock, auxiliaryStock));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a toast, then closes the screen.
     */
    @Override
    public void showDataError() {
        showToastRes(R.string.data_error);
        finish();
    }
}
