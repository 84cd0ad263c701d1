/*
 * Screen for counting one product on an inventory sheet. initExtras reads the product id, scanned
 * barcode and sheet id from the intent and seeds three empty selection slots. initViews binds an
 * adapter over the shared items list and asks the presenter to load the product. showProduct then
 * preselects a SKU by barcode, refreshes the total and rebuilds items through StockProductItem,
 * while adapter selection callbacks rebuild only the lower rows via updateItems. Confirm goes to
 * saveProduct, back goes to saveInventory with the sheet id, and finishWithSuccess or close end
 * the screen with RESULT_OK or RESULT_CANCELED.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.ActivityStockProductDetailBinding;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.CorpDataUtils;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockProductDetailActivity extends BaseMvpBindingActivity<ActivityStockProductDetailBinding, StockProductDetailPresenter>
        implements StockProductDetailView, StockProductDetailAdapter.StockProductDetailCallback {

    @Inject
    StockCountProductPresenter stockCountProductPresenter;

    private StockProductDetailAdapter adapter;

    //商品id
    private long productId;
    /**
     * Sheet id from the intent; like productId it is 0 when the extra is missing.
     */
    private long inventorySheetId;
    private InventoryProduct inventoryProduct;
    /**
     * Refilled in place by StockProductItem; the adapter is handed this same list object.
     */
    private List<StockProductItem> items = new ArrayList<>();
    /**
     * Current choice, one slot per spec level; StockProductItem reads and writes slots 0 to 2 by
     * index, so the three entries seeded in initExtras must exist before any rows are built.
     */
    private List<Element> elements = new ArrayList<>();
    //数量保留的小数位数
    private int unitType = CorpDataUtils.getDecimalPlaces();
    //盘点时扫码的条形码
    private String barcode;

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected ActivityStockProductDetailBinding createBinding() {
        return ActivityStockProductDetailBinding.inflate(getLayoutInflater());
    }

    private void onSaveClick(View view) {
        presenter.saveProduct(inventoryProduct);
    }

    @Override
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected StockProductDetailPresenter createPresenter() {
        // Returns the injected field, so it is null unless injection has already run.
        return stockCountProductPresenter;
    }

    @Override
    public void openStockFlow(Product p) {
        if (p != null) {
            StockFlowActivity.launch(activity, p.unitList, p.specDetailList, p.auxiliaryUnitName);
        }
    }

    @Override
    public void showProduct(InventoryProduct inventoryProduct) {
        this.inventoryProduct = inventoryProduct;
        //根据条形码获取对应的sku
        selectSkuByBarcode();
        onQuantityChanged();
        // Built after the barcode preselection, because pickElement keeps any slot whose elementId
        // is non-zero and only fills unset slots with a model's first element.
        StockProductItem.buildItems(items, inventoryProduct, elements);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves elements untouched unless bit 0x100 of productStatus is set and a barcode came with
     * the intent. The break exits only the inner loop, so the outer scan continues and the last
     * model listing the barcode wins; if models A and B both list it, B is chosen. That model's
     * elements are then copied slot for slot into elements.
     */
    private void selectSkuByBarcode() {
        ProductSkuModel selectSkuModel = null;
        if ((inventoryProduct.productStatus & 0x100) != 0 && !TextUtils.isEmpty(barcode)) {
            if (inventoryProduct.productSkuModels != null && inventoryProduct.productSkuModels.size() > 0) {
                for (ProductSkuModel skuModel : inventoryProduct.productSkuModels) {
                    if (skuModel.skuBarcodes != null && skuModel.skuBarcodes.size() > 0) {
                        for (Barcode skuBarcode : skuModel.skuBarcodes) {
                            if (barcode.equals(skuBarcode.barcodeValue)) {
                                selectSkuModel = skuModel;
                                break;
                            }
                        }
                    }
                }
            }

            if (selectSkuModel != null) {
                for (int i = 0; i < selectSkuModel.elements.size(); i++) {
                    elements.set(i, selectSkuModel.elements.get(i));
                }
            }
        }
    }

    /**
     * Ignored on this screen; the dialog uses it to fetch a product for stock flow.
     */
    @Override
    public void onProductSelected(InventoryProduct product) {

    }

    @Override
    public void onElementSelected(Element element) {
        // Drops the SKU, batch and summary rows and rebuilds them for the new choice, keeping the
        // header and spec rows.
        StockProductItem.updateItems(items, inventoryProduct, elements, element);//重新计算列表
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onTagSelected(Element element) {
        StockProductItem.updateItems(items, inventoryProduct, elements, element);//重新计算列表
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public void onBackPressed() {
        // Nothing has loaded yet, so there is nothing to save and the screen just cancels.
        if (inventoryProduct == null) {
            close();
        } else {
            //保存
            presenter.saveInventory(inventorySheetId, inventoryProduct);
        }
    }

    @Override
    public void onKeyboardVisibility(boolean visible) {

    }

    @Override
    public void onQuantityChanged() {
        // The text comes wholly from the presenter, given unitType as the number of decimal
        // places.
        binding.tvTotalStock.setText(presenter.formatStockText(activity, inventoryProduct, unitType));
    }

    @Override
    public boolean canEditHeader() {
        // Header edits are off on this screen; the dialog returns true.
        return false;
    }

    @Override
    public void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // getLongExtra falls back to 0 when the extra is absent.
        productId = getIntent().getLongExtra("product_id", 0);
        barcode = getIntent().getStringExtra("barcode");
        inventorySheetId = getIntent().getLongExtra("stock_inventory_sheet_id", 0);
        // Placeholders that pickElement treats as unset while their elementId is 0.
        elements.add(new Element());
        elements.add(new Element());
        elements.add(new Element());
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        binding.tvConfirm.setOnClickListener(this::onSaveClick);
        // After layout, focuses the first-unit input of the batch row for the current choice and
        // selects its text, so the count can be typed over at once.
        binding.rvProductAttr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With no rows yet the listener stays registered and tries again on the next
                // layout pass.
                if (items != null && items.size() > 0) {
                    // Can be -1 when no batch row matches; no row sits there, so no view is found
                    // and nothing gets focus.
                    int pi = StockProductItem.indexOfElement(items, elements);
                    View findViewByPosition = binding.rvProductAttr.getLayoutManager().findViewByPosition(pi);
                    if (null != findViewByPosition) {
                        EditText editText = (EditText) findViewByPosition.findViewById(R.id.et_unit1);
                        if (null != editText) {
                            if (!editText.isFocused()) {
                                editText.requestFocus();
                            }
                            editText.selectAll();
                        }
                    }
                    // Removed after the first pass that had rows, so later layouts do not move
                    // focus again.
                    binding.rvProductAttr.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // The adapter gets the custom keyboard container, the shared items list and the decimal
        // places, and it is attached before loading starts, because showProduct notifies it.
        adapter = new StockProductDetailAdapter(this, binding.keyboardWrap.getRoot(), items, unitType);
        adapter.setListener(this);
        binding.rvProductAttr.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProductAttr.setItemAnimator(new DefaultItemAnimator());
        binding.rvProductAttr.setAdapter(adapter);

        //加载商品数据
        presenter.loadProduct(inventorySheetId, productId);
    }

}
