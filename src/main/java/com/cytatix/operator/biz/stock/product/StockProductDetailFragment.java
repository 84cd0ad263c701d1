/*
 * Displays a product's stock either per warehouse or per SKU, chosen in setProduct from a
 * corporation flag and product status bit 4. Warehouse mode computes warehouse stocks on an IO
 * thread and feeds a WarehouseStockAdapter. SKU mode uses a ProductSKUStockAdapter and, when the
 * corporation flag is set, a popup for picking a warehouse, including an all-warehouses entry with
 * id 0, whose choice is saved locally. Row clicks either open the SKU breakdown screen or first
 * save the SKU models locally and then open the stock edit or stock flow screen. setProduct
 * expects the bound views and injected managers to be ready.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockProductDetailFragment extends BaseFragment {

    @Inject
    CorporationManager warehouseManager;

    @Inject
    ProductManager stockRepository;

    @BindView(R.id.rv_stock)
    RecyclerView rvStock;

    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;

    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;

    @BindView(R.id.tv_warehouse_stock)
    TextView tvWarehouseStock;

    @BindView(R.id.ll_warehouse_hint)
    LinearLayout llWarehouseHint;

    @BindView(R.id.ll_warehouse)
    LinearLayout llWarehouse;

    /**
     * Built lazily once, in initWarehousePopup.
     */
    private SelectListPopup<Warehouse> warehousePopup;

    // 仓库或SKU数据源
    private BaseQuickAdapter stockAdapter;

    // 选中仓库
    private Warehouse currentWarehouse;

    // 是否选中全部仓库
    private boolean allWarehouseSelected = false;

    // 是否有辅助单位
    private boolean hasAuxiliaryUnit = false;

    /**
     * The loaded warehouses, with the synthetic all-warehouses entry at index 0 once the popup has
     * been built.
     */
    private List<Warehouse> warehouses = new ArrayList<>();

    public List<ProductSkuModel> skuModels;

    private Product product;

    /**
     * Builds the popup only once. It prepends an all-warehouses entry with id 0, then marks the
     * entry whose id matches the saved id, with "0" as the default, and makes it current. With no
     * saved choice the all-warehouses entry becomes current, and when no id matches,
     * currentWarehouse keeps its earlier value.
     */
    private void initWarehousePopup() {
        if (warehousePopup == null) {
            String warehouseId = LocalManager.getInstance().getStringOrDefaultWithScope("local.warehouse.show_stock", false, "0");
            // Long.parseLong throws NumberFormatException if the stored value is not numeric.
            // onWarehouseSelected stores String.valueOf of a long id.
            long warehouseKey = Long.parseLong(warehouseId);
            // 全部仓库选项
            Warehouse allWarehouse = new Warehouse();
            allWarehouse.warehouseName = getString(com.jxccp.ui.R.string.all_warehouse);
            allWarehouse.warehouseId = 0L;
            warehouses.add(0, allWarehouse);
            for (Warehouse warehouse : warehouses) {
                warehouse.setSelected(warehouse.warehouseId == warehouseKey);
                if (warehouse.getSelected()) {
                    currentWarehouse = warehouse;
                }
            }
            warehousePopup = new SelectListPopup<>(getActivity(), warehouses);
            warehousePopup.setSelectListener((position, warehouse) -> onWarehouseSelected(position, warehouse));
        }
    }

    private void initRecyclerView() {
        rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStock.setItemAnimator(new DefaultItemAnimator());
        rvStock.setHasFixedSize(true);
        rvStock.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    }

    /**
     * 加载各仓库库存数据。
     *
     * @param adapter 数据适配器
     */
    private void loadWarehouseStock(WarehouseStockAdapter adapter) {
        // loadStockData runs on an IO thread and its result is delivered on the main thread, where
        // showWarehouseStock fills the adapter and the total. Errors from either step go to
        // Logger, and addSubscription hands the subscription to the base fragment.
        Observable<Object[]> observable = Observable.fromCallable(() -> loadStockData())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        addSubscription(
                observable.subscribe(objects -> showWarehouseStock(adapter,  objects), Logger::logThrowable));
    }

    /**
     * 更新仓库库存。
     */
    private void refreshWarehouseInfo() {
        llWarehouse.setVisibility(View.VISIBLE);
        llWarehouseHint.setVisibility(View.VISIBLE);
        tvTotalStock.setVisibility(View.GONE);

        // 当前选中仓库的总库存
        double selectedStockTotal = 0;
        double selectedAuxiliaryStockTotal = 0;
        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == currentWarehouse.warehouseId) {
                    selectedStockTotal = DoubleUtil.add(selectedStockTotal, stocks.stock);
                    selectedAuxiliaryStockTotal = DoubleUtil.add(selectedAuxiliaryStockTotal, stocks.auxiliaryStock);
                    break;
                }
            }
        }
        if (currentWarehouse.warehouseId != 0L) {
            allWarehouseSelected = false;
            // Names longer than 10 characters are cut to their first 10 and passed through
            // dot_format. A 14-character name keeps characters 0 to 9.
            String warehouseName = currentWarehouse.warehouseName.length() > 10
                    ? String.format(getString(R.string.dot_format), currentWarehouse.warehouseName.substring(0, 10))
                    : currentWarehouse.warehouseName;
            tvWarehouseName.setText(warehouseName);
        } else {
            allWarehouseSelected = true;
            tvWarehouseName.setText(com.jxccp.ui.R.string.all_warehouse);
        }

        // The auxiliary total goes in through %s, so it prints as Java's default double text, for
        // example 2.0, followed by the unit name.
        String auxiliaryStockStr = this.hasAuxiliaryUnit ? String.format("(%s%s)", selectedAuxiliaryStockTotal, product.auxiliaryUnitName) : "";

        tvWarehouseStock.setText(String.format(getString(R.string.total_stock_format3), ProductHelper.formatStock(selectedStockTotal, product, screenHeight), auxiliaryStockStr));

    }

    private void bindItemClick() {
        // The handler is chosen by adapter type, so setProduct must assign stockAdapter first.
        if (stockAdapter instanceof ProductSKUStockAdapter) {
            stockAdapter.setOnItemClickListener((adapter, view, position) -> { onSkuItemClick(adapter, view, position); });
        } else {
            stockAdapter.setOnItemClickListener((adapter, view, position) -> onWarehouseItemClick(adapter, view, position));
        }
    }

    private void bindHintClick() {
        llWarehouseHint.setOnClickListener(v -> onWarehouseHintClick(v));
    }

    /**
     * 加载库存数据。
     *
     * @return 库存数据
     */
    private Object[] loadStockData() throws Exception {
        // 仓库列表
        List<Warehouse> warehouses = warehouseManager.getWarehousesFiltered(false);
        // Takes a fresh filtered warehouse list rather than the warehouses field. It returns index
        // 0 as the stock totals array and index 1 as that list, the order showWarehouseStock reads
        // them in.
        double[] stocks = ProductHelper.updateWarehouseStocks(this.product, this.product.productSkuModels, warehouses);
        return new Object[]{stocks, warehouses};
    }

    /**
     * 显示多个仓库库存。
     *
     * @param adapter 数据适配器
     * @param objects 库存数据
     */
    private void showWarehouseStock(WarehouseStockAdapter adapter,  Object[] objects) throws Exception {
        List<Warehouse> warehousesResult = (List<Warehouse>) objects[1];
        // 更新仓库库存
        adapter.setStockData(warehousesResult, product);

        double[] stocks = (double[]) objects[0];
        double stockTotal = stocks[0];
        // Index 0 is the base-unit total and index 1 the auxiliary total.
        double auxiliaryStockTotal = stocks[1];

        String auxiliaryStockStr = this.hasAuxiliaryUnit ? String.format("(%s%s)", auxiliaryStockTotal, product.auxiliaryUnitName) : "";
        // 更新总库存
        tvTotalStock.setText(String.format(getString(R.string.total_stock_format2), ProductHelper.formatStock(stockTotal, product, screenHeight), auxiliaryStockStr));
    }


    /**
     * 单击{@code RecyclerView} sku item事件。
     *
     * @param adapter  reycler view adapter
     * @param view     点击的view
     * @param position 点击的position
     */
    private void onSkuItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes skuModels directly, so the SKU adapter's rows must follow the order of
        // skuModels.
        ProductSkuModel skuModel = skuModels.get(position);
        if (skuModel == null) {
            return;
        }
        // With all warehouses selected, this SKU's stock is computed alone through a one-item list
        // and the warehouse list is sent as the breakdown items. The three extra keys must match
        // SkuStockDetailActivity.readIntentExtras.
        if (allWarehouseSelected) {
            List<ProductSkuModel> sku = new ArrayList<>();
            sku.add(skuModel);
            List warehouseSubtitledItems = new ArrayList<>();
            double[] stocks = ProductHelper.updateWarehouseStocks(this.product, sku, warehouses);
            warehouseSubtitledItems.addAll(warehouses);

            Intent intent = new Intent(getContext(), SkuStockDetailActivity.class);
            intent.putExtra("total_stock", ProductHelper.formatStock(stocks[0] / 2, product, screenHeight));
            intent.putExtra("sku_stock", SerializeUtil.serialize(warehouseSubtitledItems));
            intent.putExtra("stock_detail", SerializeUtil.serialize(skuModel));
            startActivity(intent);
        } else {
            // Editing a single SKU needs a product that does not need an auxiliary unit and has
            // batch bit 1 clear. Otherwise the stock flow screen opens without an SKU or
            // warehouse.
            if (!CorpDataUtils.needsAuxiliaryUnit(this.product)&& (product.batchStatus & 1L) == 0L) {
                // 若权限控制
                if (AuthorityUtils.canProduct(16L)) {
                    // A current warehouse with status bit 4 set blocks editing and shows a hint
                    // toast.
                    if ((currentWarehouse.warehouseStatus & 4L) != 0) {
                        showToast(R.string.pending_stop_edit_stock_hint);
                        return;
                    }

                    // 编辑sku库存
                    goToEditStock(true, skuModel, currentWarehouse);
                } else {
                    showToast(R.string.no_edit_stock_auth);
                }
            } else {
                goToEditStock(false, null, null);
            }

        }
    }

    /**
     * 单击{@code RecyclerView} 仓库item事件。
     *
     * @param adapter  reycler view adapter
     * @param view     点击的view
     * @param position 点击的position
     */
    private void onWarehouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Warehouse rows always edit the first SKU model. Without the authority the click does
        // nothing, whereas the SKU handler shows a toast.
        if (!CorpDataUtils.needsAuxiliaryUnit(this.product) && (product.batchStatus & 1L) == 0) {
            ProductSkuModel skuModel = skuModels.get(0);
            Warehouse warehouse = (Warehouse) adapter.getData().get(position);
            if (AuthorityUtils.canProduct(16L)) {
                if ((warehouse.warehouseStatus & 4L) != 0) {
                    ToastUtils.showShortToastRes(R.string.pending_stop_edit_stock_hint);
                    return;
                } else {
                    // 编辑库存
                    goToEditStock(true, skuModel, warehouse);
                }
            }
        } else {
            goToEditStock(false, null, null);
        }
    }

    private void onWarehouseHintClick(View view) {
        warehousePopup.show(getActivity(), llWarehouse);
    }

    /**
     * 选中仓库事件。
     *
     * @param position  列表位置
     * @param warehouse 仓库
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // The header is refreshed for the new current warehouse before the SKU adapter gets the
        // new id and redraws. The id is then saved so the next popup set-up preselects it.
        currentWarehouse = warehouse;
        refreshWarehouseInfo();
        if (stockAdapter instanceof ProductSKUStockAdapter) {
            ((ProductSKUStockAdapter) stockAdapter).setWarehouseId(currentWarehouse.warehouseId);
        }
        stockAdapter.notifyDataSetChanged();
        LocalManager.getInstance().saveStringWithScope("local.warehouse.show_stock", String.valueOf(currentWarehouse.warehouseId), false);
    }

    /**
     * 加载仓库信息。
     */
    private void loadWarehouses() {
        // Clearing first keeps repeated calls from duplicating entries, and a null or empty result
        // leaves the list empty.
        warehouses.clear();
        List<Warehouse> result = warehouseManager.getWarehousesFiltered(false);
        if ((result != null) && !result.isEmpty()) {
            warehouses.addAll(result);
        }
    }

    /**
     * 跳转调整库存页面。
     *
     * @param editStock     编辑标志
     * @param skuModel      sku模型
     * @param warehouse     仓库
     */
    private void goToEditStock(boolean editStock, ProductSkuModel skuModel, Warehouse warehouse) {
        // The SKU models are saved locally under the stock-flow key before either screen opens.
        // Navigation happens only in onSuccess, so a failed save leaves the user on this page.
        // skuModel and warehouse may be null when editStock is false.
        showError("");
        addSubscription(stockRepository.saveSkuModels("local.big_data.sku_model.to_stock_flow", product.productSkuModels,
                new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp data) {
                        hideProgress();
                        if (editStock) {
                            EditStockActivity.start(getContext(), warehouse, product.unitList, skuModel, product.productId, product.specDetailList, product.auxiliaryUnitName);
                        } else {
                            StockFlowActivity.launch(getActivity(), product.unitList, product.specDetailList, product.auxiliaryUnitName);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideProgress();
                    }
                }));
    }

    public void setProduct(Product product) {
        this.product = product;
        // An empty SKU list shows an error toast and backs out before any adapter is set, leaving
        // skuModels and stockAdapter unassigned.
        if (this.product.productSkuModels.isEmpty()) {
            ToastUtils.showShortToastRes(R.string.stock_error);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }
        this.hasAuxiliaryUnit = CorpDataUtils.needsAuxiliaryUnit(this.product);
        skuModels = this.product.productSkuModels;


        // Four layouts follow from the corporation flag and status bit 4. Flag clear and bit clear
        // gives the warehouse list with no header. Flag clear and bit set gives the product total
        // with SKU rows for warehouse 0. Flag set and bit clear gives the warehouse list with the
        // total line. Flag set and bit set gives SKU rows for a selectable warehouse.
        if (!this.warehouseManager.isDepartmentFlag2Set()) {
            allWarehouseSelected = false;
            if ((this.product.productStatus & 4L) == 0) {
                // 隐藏仓库信息栏
                llWarehouse.setVisibility(View.GONE);
                stockAdapter = new WarehouseStockAdapter();
                loadWarehouseStock((WarehouseStockAdapter) stockAdapter);
            } else {
                llWarehouse.setVisibility(View.VISIBLE);
                // 隐藏仓库切换指示
                llWarehouseHint.setVisibility(View.INVISIBLE);
                // 只显示总库存
                tvTotalStock.setVisibility(View.VISIBLE);
                tvTotalStock.setText(String.format(getString(R.string.total_stock_format),
                        ProductHelper.formatStock(this.product.productStock, this.product, screenHeight)));
                stockAdapter = new ProductSKUStockAdapter(skuModels, this.product, 0, false, this.hasAuxiliaryUnit);
            }
        } else {
            if ((this.product.productStatus & 4L) == 0) {
                allWarehouseSelected = false;
                llWarehouse.setVisibility(View.VISIBLE);
                llWarehouseHint.setVisibility(View.INVISIBLE);
                tvTotalStock.setVisibility(View.VISIBLE);
                // 以仓库库存形式展示
                stockAdapter = new WarehouseStockAdapter();
                loadWarehouseStock((WarehouseStockAdapter) stockAdapter);
            } else {
                // Order matters: warehouses are loaded, the popup prepends the all entry and sets
                // currentWarehouse, stocks are summed by warehouse and the header is refreshed,
                // all before the adapter is built from currentWarehouse's id.
                loadWarehouses();
                initWarehousePopup();
                // 按仓库汇总sku库存
                ProductHelper.sumStocksByWarehouse(this.product, warehouses);
                // 显示当前仓库的库存
                refreshWarehouseInfo();
                stockAdapter = new ProductSKUStockAdapter(skuModels, this.product, currentWarehouse.warehouseId, false, this.hasAuxiliaryUnit);
            }
        }
        // The click listener can be bound only once a branch above has assigned stockAdapter.
        bindItemClick();
        rvStock.setAdapter(stockAdapter);
        stockAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock_product_detail, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Seeds currentWarehouse with the first warehouse. The popup set-up in setProduct replaces
        // it when a saved id matches.
        currentWarehouse = warehouseManager.getFirstWarehouse();
        initRecyclerView();

        bindHintClick();
    }
}
