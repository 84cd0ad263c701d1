/*
 * Lets an operator choose stock-order products, set how many labels each needs and send the chosen
 * labels to be printed. Products arrive either serialized in the launch intent or through
 * showProducts. Labels are held in productLabels, keyed by stockOrderProductId, and the adapter
 * reads and edits that same map. Typing or scanning filters the displayed list through
 * ProductManager, which keeps labels but clears selection. Printing runs from submitPrintList to
 * presenter.submitPrint, and printLabels later hands a list to LabelPrintService and clears every
 * label.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintCache;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.databinding.ActivityStockOrderPrintLabelBinding;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockOrderPrintLabelActivity extends BaseScanMvpBindingActivity<ActivityStockOrderPrintLabelBinding, StockOrderPrintLabelPresenter> implements StockOrderPrintLabelView, KeyEventHandler.ScanDataListener {

    private StockOrderPrintLabelAdapter stockOrderAdapter;
    /**
     * Stays null on legacy devices, where initData skips creating it, so every use must check for
     * null.
     */
    private NumberKeyboardController keyboardUtil = null;
    /**
     * The full, unfiltered product list. Searches always filter from this list rather than from
     * the adapter's current rows, so narrowing a search never loses products.
     */
    private List<ProductExtend> productExtends = null;

    public static void start(Activity activity) {
        // Opens the screen with no products extra, so initData finds no serialized list under the
        // key.
        StockOrderPrintLabelActivity.startWithProducts(activity, null);
    }

    /**
     * Converts each task product into a ProductExtend with its quantities made non-negative, so a
     * use quantity of -3 becomes 3. A null list starts the screen without the extra. A non-null
     * but empty list shows a toast and starts nothing.
     */
    public static void startWithProducts(Activity context, List<StockPartTaskProductExtend> products) {
        Intent intent = new Intent(context, StockOrderPrintLabelActivity.class);
        if (products != null) {
            List<ProductExtend> productExtends = new ArrayList<>();
            for (StockPartTaskProductExtend product : products) {
                ProductExtend extend = new ProductExtend();
                extend.product = product.product;
                extend.stockOrderProduct = new StockOrderProduct();
                extend.stockOrderProduct.quantityUnitName = product.partProduct.quantityUnitName;
                extend.stockOrderProduct.quantity = Math.abs(product.partProduct.getUseQuantity());
                extend.stockOrderProduct.stockOrderProductId = product.partProduct.stockOrderProductId;

                // Each sku detail is copied the same way, so a spec product's sku quantities are
                // also made non-negative.
                for (StockPartTaskProductExtend.SkuDetailsBean detailsBean : product.partProduct.skuDetails) {
                    StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
                    sku.skuId = detailsBean.skuId;
                    sku.elements = detailsBean.elements;
                    sku.quantity = Math.abs(detailsBean.getUseQuantity());
                    extend.stockOrderProduct.skuList.add(sku);
                }
                productExtends.add(extend);
            }

            if (productExtends.isEmpty()) {
                ToastUtils.showShortToastRes(R.string.choose_product);
                return;
            }

            // Stored as a byte array under the same key that initData reads back.
            intent.putExtra("productExtendList", SerializeUtil.serialize(productExtends));
        }
        context.startActivity(intent);
    }

    @Inject
    ProductManager productRepository;
    @Inject
    StockOrderPrintPresenter presenter;

    /**
     * Shared by reference with the adapter, so edits made in either place are seen by both. A
     * product with no entry counts as unselected and shows its order quantity. Entries survive
     * filtering and are only dropped by clearLabels or after printing.
     */
    private final LongSparseArray<ProductLabel> productLabels = new LongSparseArray<>();

    @Override
    protected ActivityStockOrderPrintLabelBinding createBinding() {
        return ActivityStockOrderPrintLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListeners() {
        // Tapping the row toggles the checkbox, whose change listener then runs selectAll.
        binding.llAllSelect.setOnClickListener(v -> {
            binding.cbAllSelect.toggle();
        });

        binding.cbAllSelect.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            selectAll(isChecked);
        }));

        binding.tvVolumeSet.setOnClickListener(v -> {
            // The batch count counts each sku of a spec label separately. For example, one plain
            // label plus one label with 3 skus gives 4.
            if (getSelectedCount() == 0) {
                showToastRes(R.string.choose_product);
                return;
            }
            int selectQty = 0;
            for (int i = 0; i < productLabels.size(); i++) {
                ProductLabel label = productLabels.valueAt(i);
                if (!label.selected) {
                    continue;
                }
                if (label.details.isEmpty()) {
                    selectQty++;
                } else {
                    selectQty += label.details.size();
                }
            }
            BatchUpdateLabelDialog dialog = new BatchUpdateLabelDialog(this, selectQty);
            // Plain labels get times and totalQty set to qty. Spec labels set every sku to qty, so
            // totalQty becomes qty times the sku count, e.g. qty 2 over 3 skus gives 6.
            dialog.setListener(qty -> {
                for (int i = 0; i < productLabels.size(); i++) {
                    ProductLabel label = productLabels.valueAt(i);
                    if (!label.selected) {
                        continue;
                    }
                    if (label.details.isEmpty()) {
                        label.totalQty = qty;
                        label.times = qty;
                    } else {
                        label.totalQty = 0;
                        for (OrderDetailSku detailSku : label.details) {
                            detailSku.quantity = qty;
                            label.totalQty += qty;
                        }
                    }
                }
                stockOrderAdapter.notifyDataSetChanged();
            });
            dialog.showDialog();
        });

        binding.tvPrint.setOnClickListener(v -> {
            submitPrintList();
        });

        binding.ivSearch.setOnClickListener(v -> {
            binding.llBottom.setVisibility(View.VISIBLE);
            ViewUtils.showKeyboard(binding.etSearch);
        });

        // While the search bar is open, back first closes it and resets the search instead of
        // leaving the screen.
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(v -> {
            if (binding.llBottom.getVisibility() == View.VISIBLE) {
                resetSearch();
            } else {
                onBackPressed();
            }
        });

        binding.actionBar.setRightOnClickListener(v -> {
            QRCodeNavigator.launchWithType(this, 6);
        });

        // Each edit refilters with scan set to false. Scanned codes come through onData instead.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchProducts(s.toString(), false);
            }
        });
    }

    @Override
    protected void initData() {
        // Unchecked cast of the list serialized by startWithProducts.
        productExtends = (List<ProductExtend>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("productExtendList"));
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            keyboardUtil = new NumberKeyboardController(this);
            keyboardUtil.setHideOnFocusLost(true);
            keyboardUtil.hideKeyboard();
        }

        binding.etSearch.setSelectAllOnFocus(true);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(StockOrderPrintLabelActivity.this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter gets this same productLabels instance and the possibly null keyboard
        // controller.
        stockOrderAdapter = new StockOrderPrintLabelAdapter(R.layout.adapter_stock_order_print_label, productLabels, this, keyboardUtil);
        // Handles the check icon that the adapter registers as a child click. An existing label
        // has its selection toggled, and a product without a label gets a new selected label with
        // default quantities.
        stockOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProductExtend extend =  stockOrderAdapter.getItem(position);
            if (extend == null) {
                return;
            }

            ProductLabel label = productLabels.get(extend.stockOrderProduct.stockOrderProductId);
            if (label != null) {
                // The listener is detached while the all box is unchecked. Otherwise
                // selectAll(false) would run and clear every other selection.
                binding.cbAllSelect.setOnCheckedChangeListener(null);
                binding.cbAllSelect.setChecked(false);
                binding.cbAllSelect.setOnCheckedChangeListener(((buttonView, isChecked) -> selectAll(isChecked)));
                label.selected = !label.selected;
            } else {
                createLabel(extend);
            }

            stockOrderAdapter.notifyItemChanged(position);
            refreshCount();
        });
        binding.recyclerView.setAdapter(stockOrderAdapter);

        // Without products, the presenter decides what to show. Otherwise every product is listed
        // and selected.
        if (productExtends == null) {
            presenter.showEmptyState();
        } else {
            showProducts(productExtends);
        }
    }

    /**
     * Creates a selected label whose count is the order quantity in the display unit, rounded
     * half-up to an integer. For example, quantity 25 with ratio 12 gives 2.083, which rounds to
     * 2. A ratio of 1 or less uses the quantity as is. Any existing entry for the same id is
     * replaced.
     */
    private void createLabel(ProductExtend extend) {
        ProductLabel label = ProductLabel.createProductLabel(extend.product, 0);
        int total = NumberUtils.parseInt(NumberFormatUtil.formatHalfUp(Math.abs(extend.stockOrderProduct.quantityUnitRatio > 1 ?
                DoubleUtil.divide(extend.stockOrderProduct.quantity, extend.stockOrderProduct.quantityUnitRatio) : extend.stockOrderProduct.quantity), 0));
        label.times = total;
        label.selected = true;
        label.totalQty = total;
        label.unitIndex = extend.stockOrderProduct.quantityUnitIndex;
        // status bit 4 marks products that carry sku specs
        if ((extend.product.productStatus & 4L) != 0L) {
            // A deep copy is taken so that editing sku quantities on the label leaves the order's
            // skuList untouched.
            label.details.addAll(SerializeUtil.deepCopy(extend.stockOrderProduct.skuList));
        }

        productLabels.put(extend.stockOrderProduct.stockOrderProductId, label);
    }

    /**
     * Counts every selected label in the map, including labels whose rows the current search
     * hides.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < productLabels.size(); i++) {
            ProductLabel label = productLabels.valueAt(i);
            if (label.selected) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void showProducts(List<ProductExtend> products) {
        productExtends = products;
        stockOrderAdapter.setNewData(products);
        selectAll(true);
    }

    @Override
    public void onData(String data) {
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.etSearch.setTextNotNotify(data);
        binding.etSearch.selectAll();
        if (keyboardUtil != null) {
            keyboardUtil.hideKeyboard();
        }

        searchProducts(data, true);
    }

    /**
     * Selecting all covers only the adapter's current, possibly filtered, rows. Missing labels are
     * created with default quantities and existing labels keep their edited quantities.
     * Deselecting clears selection on every label, visible or not.
     */
    public void selectAll(boolean isChecked) {
        if (isChecked) {
            for (ProductExtend extend : stockOrderAdapter.getData()) {
                ProductLabel label = productLabels.get(extend.stockOrderProduct.stockOrderProductId);
                if (label == null) {
                    createLabel(extend);
                } else {
                    label.selected = true;
                }
            }
        } else {
            clearSelection();
        }

        stockOrderAdapter.notifyDataSetChanged();
        refreshCount();
    }

    @Override
    protected StockOrderPrintLabelPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void clearLabels() {
        productLabels.clear();
        resetSearch();
    }

    public void refreshCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Flattens the selection into print jobs. A plain label with nonzero times is added as is. A
     * spec label becomes one new label per sku with a nonzero quantity, with times cut to an int.
     * For example, skus at 2 and 0 give one job with times 2. printQty sums all times, and
     * unselected labels are skipped.
     */
    private void submitPrintList() {
        int printQty = 0;
        List<ProductLabel> labels = new ArrayList<>();
        for (int i = 0; i < productLabels.size(); i++) {
            ProductLabel label = productLabels.valueAt(i);
            if (!label.selected) {
                continue;
            }

            if (label.details.isEmpty()) {
                if (label.times == 0) {
                    continue;
                }

                labels.add(label);
                printQty += label.times;
            } else {
                for (OrderDetailSku detailSku : label.details) {
                    if (detailSku.quantity == 0) {
                        continue;
                    }

                    ProductLabel productLabel = new ProductLabel();
                    productLabel.skuId = detailSku.skuId;
                    productLabel.productId = label.productId;
                    productLabel.times = (int) detailSku.quantity;
                    productLabel.unitIndex = label.unitIndex;
                    labels.add(productLabel);
                    printQty += productLabel.times;
                }
            }
        }

        presenter.submitPrint(labels, printQty);
    }

    private void startPrintService(List<ProductLabel> labels) {
        Intent intent = new Intent(this, LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 1);
        // Only a long key from LabelPrintCache goes into the intent, not the labels themselves.
        bundle.putLong("print_info_key", LabelPrintCache.getInstance().cacheLabels(labels));
        intent.putExtras(bundle);
        startService(intent);

        // Labels are cleared after starting the service, so the next batch starts from default
        // quantities.
        productLabels.clear();
        resetSearch();
    }

    private void resetSearch() {
        clearSelection();
        // Clearing the text fires the search watcher with an empty keyword.
        binding.etSearch.setText("");
        // If the box was checked, its listener runs selectAll(false) and refreshes the list.
        binding.cbAllSelect.setChecked(false);
        ViewUtils.hideSoftInput(binding.etSearch);
        binding.llBottom.setVisibility(View.GONE);
        binding.ivEmptyImage.setVisibility(View.GONE);
    }

    private void clearSelection() {
        for (int i = 0; i < productLabels.size(); i++) {
            ProductLabel label = productLabels.valueAt(i);
            label.selected = false;
        }
    }

    @Override
    public void printLabels(List<ProductLabel> labels) {
        startPrintService(labels);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    private void searchProducts(String keyword, boolean scan) {
        // With no master list there is nothing to filter, so the call returns early.
        if (productExtends == null || productExtends.isEmpty()) {
            return;
        }

        productRepository.filterProductExtendList(keyword, scan, productExtends, new Callback<List<ProductExtend>>() {
            @Override
            public void onSuccess(List<ProductExtend> data) {
                // A new result clears selection and unchecks the all box but keeps each label's
                // quantities. The empty image shows only when nothing matched. Errors are ignored.
                clearSelection();
                binding.cbAllSelect.setChecked(false);
                binding.ivEmptyImage.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
                stockOrderAdapter.setNewData(data);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
