/*
 * Edits one warehouse's stock per spec combination. The product arrives serialized with a
 * warehouse index. If that warehouse has no details, a background job fills them with every
 * combination of up to three spec dimensions, then posts to the main thread to set the title,
 * total and list. Each row edit writes into its Detail and sums the warehouse's base or auxiliary
 * total again. Back checks the current warehouse, sums product totals over all warehouses again
 * and returns the product under result code 20009.
 */
package com.cytatix.operator.biz.product.add.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加库存页面
 */
public class AddStockActivity extends BaseBizActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_total_stock)
    TextView tvTotalStock;

    @BindView(R.id.simple_actionbar)
    SimpleActionBar actionbar;

    @BindView(R.id.et_empty)
    EditText etEmpty;

    private Product product;
    private AddStockAdapter adapter;
    /**
     * The ProductStock at warehouseIndex. The adapter's data is its details list, so row edits
     * land in it directly.
     */
    private ProductStock currentStock;
    private NumberKeyboardController numberKeyboard;
    /**
     * Index into product.stocks taken from the intent; set to 0 when the product has no stocks.
     */
    private int warehouseIndex;

    /**
     * Copies the spec and element ids and the element name into a new Element under the given spec
     * name.
     */
    private Element buildElement(SpecElement specElement, String specName) {
        Element element = new Element();
        element.specId = specElement.specId;
        element.specName = specName;
        element.elementId = specElement.elementId;
        element.elementName = specElement.elementName;
        return element;
    }

    /**
     * Same hand-off as the multi-warehouse screen: a deep copy with productSkuModels emptied, plus
     * the index of the warehouse to edit.
     */
    public static Intent newIntent(Context context, Product product, int warehouseIndex) {
        Intent intent = new Intent(context, AddStockActivity.class);
        // 深拷贝传递过去
        Product copy = SerializeUtil.deepCopy(product);
        copy.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtil.serialize(copy));
        intent.putExtra("warehouseIndex", warehouseIndex);
        return intent;
    }

    /**
     * Shows a loading status and runs prepareDetails through EventDispatcher.postWork;
     * refreshTotal hides the progress later.
     */
    private void loadData() {
        setStatus(R.string.loading);
        EventDispatcher.getInstance().postWork(this::prepareDetails);
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Starts with no data; refreshTotal supplies the details once they are prepared.
        adapter = new AddStockAdapter(R.layout.adapter_item_add_stock, null);
        mRecyclerView.setAdapter(adapter);
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            numberKeyboard = new NumberKeyboardController(activity);
            numberKeyboard.setHideOnFocusLost(true);
            numberKeyboard.hideKeyboard();
        }
        etEmpty.requestFocus();
    }

    /**
     * Runs off the main thread and touches only the product model; view updates are posted to the
     * main thread at the end.
     */
    private void prepareDetails() {
        // With no stocks, a stock for the default warehouse is added and used, whatever index was
        // passed.
        if (product.stocks.size() == 0) {
            warehouseIndex = 0;
            ProductStock stock = new ProductStock();
            stock.warehouseId = KpApp.getAppComponent().getCorporationManager().getDefaultWarehouse().warehouseId;
            product.stocks.add(stock);
        }
        currentStock = product.stocks.get(warehouseIndex);
        // Details are built only once per warehouse, and spec 0 must exist here. Each detail lists
        // one element per spec in spec order. The number of details is the product of the element
        // counts: sizes 2 and 3 give 6, and 2, 3 and 4 give 24. Specs beyond the third are not
        // used.
        if (currentStock.details.size() == 0) {
            Spec spec0 = product.specDetailList.get(0);
            for (SpecElement specElement : spec0.specElements) {
                // 1维度
                if (product.specDetailList.size() > 1) {
                    // 2维度
                    Spec spec1 = product.specDetailList.get(1);
                    for (SpecElement specElement1 : spec1.specElements) {
                        if (product.specDetailList.size() > 2) {
                            // 3维度
                            Spec spec2 = product.specDetailList.get(2);
                            for (SpecElement specElement2 : spec2.specElements) {
                                ProductStock.Detail detail = new ProductStock.Detail();
                                detail.elements.add(buildElement(specElement, spec0.specName));
                                detail.elements.add(buildElement(specElement1, spec1.specName));
                                detail.elements.add(buildElement(specElement2, spec2.specName));
                                currentStock.details.add(detail);
                            }
                        } else {
                            // 最多2个维度
                            ProductStock.Detail detail = new ProductStock.Detail();
                            detail.elements.add(buildElement(specElement, spec0.specName));
                            detail.elements.add(buildElement(specElement1, spec1.specName));
                            currentStock.details.add(detail);
                        }
                    }
                } else {
                    // 只有1个维度
                    ProductStock.Detail detail = new ProductStock.Detail();
                    detail.elements.add(buildElement(specElement, spec0.specName));
                    currentStock.details.add(detail);
                }
            }
        }
        // The title, total and adapter data are set on the main thread.
        EventDispatcher.getInstance().postMain(this::refreshTotal);
    }

    private void refreshTotal() {
        hideProgress();
        // The warehouse name appears in the title only when isDepartmentRestricted returns true.
        if (KpApp.getAppComponent().getCorporationManager().isDepartmentRestricted()) {
            actionbar.setTitle(String.format("%s%s", currentStock.warehouseName, getString(R.string.stock)));
        }
        // Without an auxiliary unit only the base total is shown; with one, the auxiliary total
        // and unit name follow in parentheses.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock), ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision())));
        } else {
            tvTotalStock.setText(String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                    ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision()),
                    NumberFormatUtil.formatHalfUp(currentStock.auxiliaryStock, getQuantityPrecision()), product.auxiliaryUnitName));
        }
        // The adapter takes currentStock.details itself, so getData() in the row callbacks walks
        // that list.
        adapter.setNewData(currentStock.details);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_stock);
        product = SerializeUtil.deserialize(getIntent().getByteArrayExtra("product"));
        warehouseIndex = getIntent().getIntExtra("warehouseIndex", 0);
        if (product == null) finish();
        // product and warehouseIndex must be set and the views built before loadData, because
        // prepareDetails and refreshTotal use them.
        initViews();
        loadData();
    }

    /**
     * Checks only the warehouse being edited for a base and auxiliary mismatch. It then rebuilds
     * productStock and auxiliaryStock as sums over all warehouses, so the caller can show them
     * without recomputing, and returns under code 20009.
     */
    @Override
    public void onBackPressed() {
        // 校验辅助单位库存输入情况
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (int i = 0; i < product.stocks.size(); i++) {
                if (warehouseIndex == i) {
                    ProductStock productStock = product.stocks.get(i);
                    if (NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) && !NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                        showMessage(getString(R.string.please_input_base_unit_stock));
                        return;
                    } else if (!NumberUtils.isNearZero(productStock.warehouseStock, getQuantityPrecision()) && NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityPrecision())) {
                        showMessage(getString(R.string.please_input_sub_unit_stock));
                        return;
                    }
                }
            }
        }
        // Totals are reset before summing; for example, warehouses at 10 and 5 give productStock
        // 15.
        product.productStock = 0;
        product.auxiliaryStock = 0;
        for (ProductStock productStock : product.stocks) {
            product.productStock = DoubleUtil.add(product.productStock, productStock.warehouseStock);
            product.auxiliaryStock = DoubleUtil.add(product.auxiliaryStock, productStock.auxiliaryStock);
        }
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtil.serialize(product));
        setResult(20009, intent);
        super.onBackPressed();
    }

    /**
     * One row per Detail of the current warehouse; the keyboard, precision and product come from
     * the activity.
     */
    public class AddStockAdapter extends BaseQuickAdapter<ProductStock.Detail, BaseViewHolder> {

        AddStockAdapter(int layoutResId, @Nullable List<ProductStock.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductStock.Detail item) {
            AddStockEditStockView et_stock = helper.getView(R.id.et_stock);
            // The listener is off while values are bound and on again after.
            et_stock.setAddTextChangedListener(false);
            // The label is each element name preceded by a space; for example, elements Red and L
            // give " Red L".
            StringBuilder builder = new StringBuilder();
            for (Element element : item.elements) {
                builder.append(" ");
                builder.append(element.elementName);
            }
            et_stock.setup(numberKeyboard, builder.toString(), getQuantityPrecision());
            et_stock.bindProduct(product, item.stock, item.auxiliaryStock, new AddStockEditStockView.StockChangeListener() {
                @Override
                public void onStockChanged(double stock) {
                    // Stores the new base quantity, sums all details into the warehouse stock
                    // again (3, 0 and 7 give 10), and rewrites the header.
                    item.stock = stock;
                    currentStock.warehouseStock = 0;
                    for (ProductStock.Detail element : getData()) currentStock.warehouseStock = DoubleUtil.add(currentStock.warehouseStock, element.stock);
                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        tvTotalStock.setText(
                                String.format("%s:  %s", getString(R.string.total_stock), ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision()))
                        );
                    } else {
                        String text = String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                                ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision()),
                                NumberFormatUtil.formatHalfUp(currentStock.auxiliaryStock, getQuantityPrecision()), product.auxiliaryUnitName);
                        tvTotalStock.setText(text);
                    }
                }

                @Override
                public void onSubStockChanged(double stock) {
                    // Auxiliary counterpart of onStockChanged; the header keeps the base total and
                    // shows the new auxiliary total beside it.
                    item.auxiliaryStock = stock;
                    currentStock.auxiliaryStock = 0;
                    for (ProductStock.Detail element : getData()) currentStock.auxiliaryStock = DoubleUtil.add(currentStock.auxiliaryStock, element.auxiliaryStock);
                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        tvTotalStock.setText(
                                String.format("%s:  %s", getString(R.string.total_stock), ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision()))
                        );
                    } else {
                        String text = String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                                ProductHelper.formatStock(currentStock.warehouseStock, product, getQuantityPrecision()),
                                NumberFormatUtil.formatHalfUp(currentStock.auxiliaryStock, getQuantityPrecision()), product.auxiliaryUnitName);
                        tvTotalStock.setText(text);
                    }
                }
            });
            et_stock.setAddTextChangedListener(true);
        }
    }
}
