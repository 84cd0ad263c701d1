/*
 * Edits a product's stock per warehouse. The product arrives serialized in the intent, and the
 * page shows one row per ProductStock. An edit in a row updates that stock, its first detail and
 * the product totals, and the header line shows the totals. For products with spec details,
 * tapping a row opens AddStockActivity for that warehouse index, and the product it returns
 * replaces the local one. In combo mode the sub-products' SKU stocks are fetched and each
 * warehouse's combineAvailable is set to the number of whole sets it can make. Back and the
 * action-bar button both check base and auxiliary entries, then return the product under result
 * code 20009.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddMultiWarehouseStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 商品添加多仓库库存页面
 */
public class AddMultiWarehouseStockActivity extends BaseBizActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;

    @BindView(R.id.et_empty)
    EditText etEmpty;

    @Inject
    CorporationManager accountService;

    @Inject
    ProductManager stockService;

    /**
     * Working copy deserialized from the intent. It is replaced as a whole when AddStockActivity
     * returns, and the adapter is then pointed at the new stocks list.
     */
    private Product product;
    /**
     * Read from the combo extra; it turns on the SKU-stock load and the combine total label.
     */
    private boolean comboMode;
    private AddMultiWarehouseStockAdapter adapter;
    /**
     * Left null when DeviceChecker.isLegacyIDataDevice() is true; rows get it as passed.
     */
    private NumberKeyboardController numberKeyboard;

    @Override
    public boolean needsInjection() {
        return true;
    }


    /**
     * Asks the stock service for the stock of every sub-product SKU in the corporation, then works
     * out for each warehouse how many whole sets can be built. productIds and skuIds are filled
     * pairwise in sub-product order.
     */
    private void loadSkuStocks() {
        ProductSKuStockReq req = new ProductSKuStockReq();
        req.corpId = accountService.getCorpRead().getCorpId();
        for (SubProduct subProduct : product.subProducts) {
            req.productIds.add(subProduct.productId);
            req.skuIds.add(subProduct.skuId);
        }
        // Clears any error state before the call. Both callbacks hide progress, and on error the
        // stocks are left untouched.
        showError("");
        addDisposable(stockService.getProductSkuStock(req, new Callback<List<ProductSkuStock>>() {
            @Override
            public void onError(Throwable e) {
                hideProgress();
            }

            @Override
            public void onSuccess(List<ProductSkuStock> skuStocks) {
                hideProgress();
                // Groups the returned rows by warehouse so each ProductStock can find its own SKU
                // rows.
                Map<?, List<ProductSkuStock>> groupedStocks = Stream.of(skuStocks).collect(Collectors.groupingBy(value -> value.warehouseId));
                // 首先分别落实进仓库
                for (ProductStock stock : product.stocks) {
                    List<ProductSkuStock> dbStocks = groupedStocks.get(stock.warehouseId);
                    // A warehouse with no rows, or with a row count that differs from the number
                    // of sub-products, gets zero sets.
                    if (null == dbStocks || dbStocks.isEmpty() || dbStocks.size() != product.subProducts.size()) {
                        stock.combineAvailable = 0;
                        continue;
                    }
                    // Starts at Integer.MAX_VALUE as a sentinel so the first matching SKU sets the
                    // minimum. The set count is the smallest per-part count.
                    double available = Integer.MAX_VALUE;
                    for (ProductSkuStock dbStock : dbStocks) {
                        // flag lets a row keep matching sub-products until available reaches zero;
                        // after that, later matches are skipped.
                        boolean flag = true;
                        for (SubProduct subProduct : product.subProducts) {
                            // skuId 对应进来
                            if (flag && subProduct.skuId == dbStock.skuId) {
                                // When combineStock is 0 the locked quantity is taken off;
                                // otherwise the full stock counts.
                                double skuStock = product.combineStock == 0 ? dbStock.stock - dbStock.lockStock : dbStock.stock;
                                // Zero or negative stock means no set. Otherwise the count is
                                // stock divided by units per set, cut to an int: stock 20,
                                // quantity 2 and unitRatio 3 give 20 / 6 = 3.33, so 3.
                                if (skuStock <= 0) {
                                    available = 0;
                                } else {
                                    // 转换成套中单品数量
                                    int count = (int) (skuStock / (subProduct.quantity * subProduct.unitRatio));
                                    // Keeps the lowest count over all parts, rounded with the
                                    // quantity precision.
                                    available = Math.min(available, DoubleUtil.round(count, getQuantityPrecision()));
                                }
                            }
                            if (available == 0) flag = false;
                        }
                        // One part with nothing left makes this warehouse's count zero, so the
                        // remaining rows are not checked.
                        if (available == 0) {
                            break;
                        }
                    }
                    // If no row matched any sub-product's skuId, the sentinel is still in place
                    // and is reported as zero.
                    stock.combineAvailable = (available == Integer.MAX_VALUE) ? 0 : available;
                }
                // 整合可用库存
                if (product.combineStock == 1) {
                    // With combineStock 1, each warehouse's stock becomes its set count and the
                    // product total is rebuilt from those counts; for example, counts 3 and 5 give
                    // a total of 8.
                    product.productStock = 0;
                    for (ProductStock stock : product.stocks) {
                        stock.warehouseStock = stock.combineAvailable;
                        product.productStock = DoubleUtil.add(product.productStock, stock.warehouseStock);
                    }
                    refreshTotalStock();
                }
                // Rebinds the rows so each shows its new combineAvailable.
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Reads the combo flag and the product from the intent. If the product has no stocks yet, one
     * ProductStock is added per warehouse from getWarehousesFiltered(true). Without spec details,
     * each of these gets a single Detail to hold its stock.
     */
    private void initData() {
        comboMode = getIntent().getBooleanExtra("combo", false);
        product = SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) finish();
        List<Warehouse> warehouses = accountService.getWarehousesFiltered(true);
        if (product.stocks.size() == 0) {
            for (Warehouse warehouse : warehouses) {
                ProductStock stock = new ProductStock();
                stock.warehouseId = warehouse.warehouseId;
                stock.warehouseName = warehouse.warehouseName;
                if (product.specDetailList.size() == 0) {
                    stock.details.add(new ProductStock.Detail());
                }
                product.stocks.add(stock);
            }
        }
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Shows the total before the adapter exists. The adapter is bound to product.stocks itself, so
     * row edits write into the product. The SKU load starts only in combo mode, and it needs the
     * adapter for its final notify.
     */
    private void initViews() {
        refreshTotalStock();
        adapter = new AddMultiWarehouseStockAdapter(R.layout.adapter_item_add_multi_warehouse_stock, product.stocks);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        mRecyclerView.setAdapter(adapter);
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            numberKeyboard = new NumberKeyboardController(this);
            numberKeyboard.setHideOnFocusLost(true);
            numberKeyboard.hideKeyboard();
        }
        // Puts focus on etEmpty rather than on a row field.
        etEmpty.requestFocus();
        if (comboMode) {
            loadSkuStocks();
        }
    }

    /**
     * Only products with spec details open the per-spec editor. The row position is passed as the
     * warehouse index, so adapter order must stay that of product.stocks.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (product.specDetailList.size() == 0) return;
        Intent intent = AddStockActivity.newIntent(activity, product, position);
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onStockResult);
    }

    /**
     * 20009 is the code AddStockActivity sets on back. The returned product carries totals
     * recomputed there, so it replaces the local one and the list and header are refreshed.
     */
    private void onStockResult(int resultCode, Intent data) {
        if (resultCode == 20009) {
            product = SerializeUtil.deserialize(data.getByteArrayExtra("product"));
            adapter.setNewData(product.stocks);
            adapter.notifyDataSetChanged();
            refreshTotalStock();
        }
    }

    /**
     * Combo products with combineStock 1 show the combine total label. Otherwise the total label
     * is used, and the auxiliary stock and unit name are appended in parentheses when an auxiliary
     * unit name is set.
     */
    private void refreshTotalStock() {
        if (comboMode && product.combineStock == 1) {
            tvTotalStock.setText(String.format("%s:  %s", getString(R.string.combine_total_stock), ProductHelper.formatProductStock(product, getQuantityPrecision())));
        } else {
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), ProductHelper.formatProductStock(product, getQuantityPrecision())));
            } else {
                tvTotalStock.setText(String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                        ProductHelper.formatProductStock(product, getQuantityPrecision()),
                        NumberFormatUtil.formatHalfUp(product.auxiliaryStock, getQuantityPrecision()), product.auxiliaryUnitName));
            }
        }
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_multi_warehouse_stock);
        // Save keeps the stock as the back key does.
        ((SimpleActionBar) findViewById(R.id.simple_actionbar)).setRightOnClickListener(v -> onBackPressed());
        // Order matters: initData must set product before initViews builds the adapter over
        // product.stocks, and bindItemClick needs that adapter.
        initData();
        initViews();
        bindItemClick();
    }

    /**
     * Passes a deep copy, with productSkuModels emptied and serialized to bytes, so edits here do
     * not touch the caller's product until the caller reads the result.
     */
    public static Intent newIntent(Context context, Product product, boolean comboMode) {
        Intent intent = new Intent(context, AddMultiWarehouseStockActivity.class);
        // 深拷贝传递过去
        Product copy = SerializeUtil.deepCopy(product);
        copy.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtil.serialize(copy));
        intent.putExtra("combo", comboMode);
        return intent;
    }

    /**
     * With an auxiliary unit, each warehouse's base and auxiliary stock must be both near zero or
     * both non-zero under the quantity precision. The first mismatch shows a message and blocks
     * leaving; otherwise the product is returned under 20009.
     */
    @Override
    public void onBackPressed() {
        // 校验辅助单位库存输入情况
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (ProductStock productStock : product.stocks) {
                if (NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) && !NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                } else if (!NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) && NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtil.serialize(product));
        setResult(20009, intent);
        super.onBackPressed();
    }

    /**
     * Binds one row per ProductStock and reads the activity's product, keyboard, combo flag and
     * precision.
     */
    public class AddMultiWarehouseStockAdapter extends BaseQuickAdapter<ProductStock, BaseViewHolder> {
        AddMultiWarehouseStockAdapter(int layoutResId, @Nullable List<ProductStock> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductStock productStock) {
            AddMultiWarehouseStockEditStockView et_stock = helper.getView(R.id.et_stock);
            // The text listener is turned off while the row is filled from the model and turned
            // back on once bindProduct is done.
            et_stock.setAddTextChangedListener(false);
            et_stock.setupStock(numberKeyboard, productStock.warehouseName, getQuantityPrecision(), comboMode, product.combineStock);
            et_stock.bindProduct(product, productStock.warehouseStock, productStock.auxiliaryStock, productStock.combineAvailable, new AddMultiWarehouseStockEditStockView.StockChangeListener() {
                @Override
                public void onStockChanged(double stock) {
                    // Rebuilds the product total while writing the new value into the warehouse
                    // with the matching id. The value is also copied into that warehouse's first
                    // detail, which is created if missing. Example: warehouses at 4 and 6, with
                    // the first edited to 10, give a total of 16.
                    product.productStock = 0;
                    for (ProductStock productStock1 : product.stocks) {
                        if (productStock1.warehouseId == productStock.warehouseId) {
                            productStock1.warehouseStock = stock;
                            if (productStock1.details.size() == 0) {
                                productStock1.details.add(new ProductStock.Detail());
                            }
                            productStock1.details.get(0).stock = stock;
                        }
                        product.productStock = DoubleUtil.add(product.productStock, productStock1.warehouseStock);
                    }
                    refreshTotalStock();
                }

                @Override
                public void onMiddleStockChanged(double stock) {
                    // Works like onStockChanged for the auxiliary quantity: the matching warehouse
                    // and its first detail take the value, and product.auxiliaryStock is summed
                    // again.
                    product.auxiliaryStock = 0;
                    for (ProductStock productStock1 : product.stocks) {
                        if (productStock1.warehouseId == productStock.warehouseId) {
                            productStock1.auxiliaryStock = stock;
                            if (productStock1.details.size() == 0) {
                                productStock1.details.add(new ProductStock.Detail());
                            }
                            productStock1.details.get(0).auxiliaryStock = stock;
                        }
                        product.auxiliaryStock = DoubleUtil.add(product.auxiliaryStock, productStock1.auxiliaryStock);
                    }
                    refreshTotalStock();
                }
            });
            et_stock.setAddTextChangedListener(true);
        }
    }
}
