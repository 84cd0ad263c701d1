/*
 * Shows a bottom dialog for choosing stock batches, and the quantity from each, for one SKU of a
 * delivery product in one warehouse. The constructor resolves the chosen unit's name and ratio,
 * wires the batch list and buttons, then requests a single page of up to 1000 batch stock rows.
 * When rows arrive, the selection is seeded from the detail's saved batches or from the sale
 * order's batch details. It is indexed by batch id in a map shared with the adapter, and the rows
 * are sorted so selected batches lead. The adapter reports totals back through a change listener,
 * which refreshes the remaining-quantity text, and saving hands the selection and totals to the
 * listener.
 */
package com.cytatix.operator.widget.specificBatches;

import android.app.Activity;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.databinding.DialogDeliveryBatchesBinding;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeliveryBatchesDialog extends BottomViewBindingDialog<DialogDeliveryBatchesBinding> implements View.OnClickListener {
    private final Activity mActivity;
    private final DvyProductExtend deliveryProduct;
    private final long warehouseId;
    private final long skuId;
    private BatchSelectListener selectListener;
    private DeliveryBatchesAdapter adapter;

    /**
     * Maps batch id to the same SkuBatchs objects held in selectedBatches, and is given to the
     * adapter, so edits through either are seen by both; it stays null until the first load.
     */
    private LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchMap;
    /**
     * Totals reported by the adapter, in the chosen unit and the auxiliary unit.
     */
    private double deliverQuantity = 0, auxDeliverQuantity = 0;
    /**
     * Stays 1 for unitIndex 0 or an index outside 0 to 4.
     */
    private double unitRatio = 1;

    /**
     * Null until onBatchesLoaded runs, and passed as is to the listener on save.
     */
    private List<DvyProductExtend.DvyProduct.SkuBatchs> selectedBatches;
    private PageLoader<ProBatchStockEntity> pageLoader;
    private ProductBatchStockPage pageRequest;
    private PageState<ProBatchStockEntity> pageCall;
    private boolean auxiliaryEnabled;
    private String unitName = "";
    /**
     * Set by matching skuId in onBatchesLoaded; refreshSummary reads it, so totals must not be
     * refreshed before the first load.
     */
    private DvyProductExtend.DvyProduct.Detail detail = null;

    public interface BatchSelectListener {
        void onBatchesSelected(List<DvyProductExtend.DvyProduct.SkuBatchs> selectedBatches, double deliverQuantity, double auxDeliverQuantity);
    }

    /**
     * auxiliaryEnabled is set before initViews because the load and summary that follow depend on
     * it.
     */
    public DeliveryBatchesDialog(Activity context, long skuId, DvyProductExtend deliveryProduct, long warehouseId) {
        super(context);
        this.skuId = skuId;
        this.mActivity = context;
        this.warehouseId = warehouseId;
        this.deliveryProduct = deliveryProduct;
        this.auxiliaryEnabled = CorpDataUtils.needsAuxiliaryUnit(deliveryProduct.productDetail);
        initViews();
    }

    /**
     * Does nothing before the first load; clears the lists in place because the adapter holds the
     * same references.
     */
    private void clearSelection() {
        if (this.selectedBatches == null || this.batchMap == null) return;
        this.selectedBatches.clear();
        this.batchMap.clear();
        this.adapter.notifyDataSetChanged();
        adapter.recalculateTotals(null);
    }

    private void initViews() {
        // unitIndex 0 to 4 picks the unit name and, from index 1 on, its ratio; any other index
        // leaves the name empty and the ratio 1.
        switch (deliveryProduct.dvyProduct.unitIndex) {
            case 0:
                unitName = deliveryProduct.dvyProduct.unit1Name;
                break;
            case 1:
                unitName = deliveryProduct.dvyProduct.unit2Name;
                unitRatio = deliveryProduct.dvyProduct.unit2Ratio;
                break;
            case 2:
                unitName = deliveryProduct.dvyProduct.unit3Name;
                unitRatio = deliveryProduct.dvyProduct.unit3Ratio;
                break;
            case 3:
                unitName = deliveryProduct.dvyProduct.unit4Name;
                unitRatio = deliveryProduct.dvyProduct.unit4Ratio;
                break;
            case 4:
                unitName = deliveryProduct.dvyProduct.unit5Name;
                unitRatio = deliveryProduct.dvyProduct.unit5Ratio;
                break;
            default:
                break;
        }
        binding.emptyView.setOnClickListener(this);
        binding.cancelIcon.setOnClickListener(this);
        // The ratio is passed at construction, so the switch above must run first.
        adapter = new DeliveryBatchesAdapter(deliveryProduct.productDetail, unitRatio);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);
        // The on-screen number keyboard is only attached on devices the check does not flag; it
        // starts hidden and hides when focus leaves.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            NumberKeyboardController controller = new NumberKeyboardController(mActivity, binding.getRoot());
            controller.setHideOnFocusLost(true);
            controller.hideKeyboard();
            adapter.setNumberKeyboard(controller);
        }
        binding.saveButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);
        adapter.setChangeListener((deliver, auxDeliver) -> {
            updateQuantities(deliver, auxDeliver);
        });
        loadBatches();
    }

    private void updateQuantities(double deliver, double auxDeliver) {
        this.deliverQuantity = deliver;
        this.auxDeliverQuantity = auxDeliver;
        refreshSummary();
    }

    // Orders batches by selected delivery quantity, largest first
    private int compareBatches(ProBatchStockEntity b1, ProBatchStockEntity b2) {
        DvyProductExtend.DvyProduct.SkuBatchs batchs1 = batchMap.get(b1.batchId);
        DvyProductExtend.DvyProduct.SkuBatchs batchs2 = batchMap.get(b2.batchId);
        double deliverSum1 = 0, deliverSum2 = 0;
        if (batchs1 != null) {
            deliverSum1 = batchs1.selectDeliverQuantity;
        }
        if (batchs2 != null) {
            deliverSum2 = batchs2.selectDeliverQuantity;
        }
        return Double.compare(deliverSum2, deliverSum1);
    }

    private void loadBatches() {
        // The loader and request are built once; later calls only refresh the request fields and
        // load again.
        boolean loaderExists = pageLoader != null && pageRequest != null;
        if (!loaderExists) {
            // Detaches an earlier callback before a new loader replaces it.
            if (pageLoader != null && pageCall != null) {
                pageLoader.removeViewOption(pageCall);
            }
            pageLoader = KpApp.getAppComponent().getDataManager().getProductManager().getBatchStockPager();
            pageRequest = new ProductBatchStockPage();
            pageCall = pageLoader.addViewOption(pageRequest, new Callback<PageState<ProBatchStockEntity>>() {
                @Override
                public void onError(final Throwable t) {
                    // A failed load only shows the hint view; the list keeps whatever it had.
                    binding.hintView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(final PageState<ProBatchStockEntity> newData) {
                    onBatchesLoaded(newData.items, newData.hasMore());
                }
            });
        }
        pageRequest.pageSize = 1000;
        pageRequest.neqStock = 0.0;
        pageRequest.skuId = this.skuId;
        pageRequest.warehouseId = this.warehouseId;
        pageRequest.productId = this.deliveryProduct.productDetail.productId;
        // The 4 bit of batchStatus selects orderStrategy 2; otherwise strategy 0 is requested.
        if ((this.deliveryProduct.productDetail.batchStatus & 4L) != 0L) {
            pageRequest.orderStrategy = 2;
        } else {
            pageRequest.orderStrategy = 0;
        }
        pageLoader.loadMore(pageCall);
    }

    /**
     * Sends the live selection list and the latest adapter totals, then closes.
     */
    private void confirm() {
        if (selectListener != null) {
            selectListener.onBatchesSelected(this.selectedBatches, this.deliverQuantity, this.auxDeliverQuantity);
        }
        dismissDialog();
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogDeliveryBatchesBinding.inflate(layoutInflater);
    }

    private void onBatchesLoaded(List<ProBatchStockEntity> data, boolean hasMore) {
        // A null result is treated as empty, which shows the hint view.
        if (data == null) data = new ArrayList<>();
        binding.hintView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // The first detail whose skuId matches is used for seeding and for the summary.
        for (DvyProductExtend.DvyProduct.Detail d : deliveryProduct.dvyProduct.details) {
            if (d.skuId == skuId) {
                detail = d;
                break;
            }
        }
        // Saved batches are deep copied, so edits made here reach the caller only through the
        // listener.
        if (detail.skuBatchs != null) {
            this.selectedBatches = SerializeUtil.deepCopy(detail.skuBatchs);
        } else {
            this.selectedBatches = new ArrayList<>();
            // Seeding from sale order batches happens only when the first entry's warehouse is
            // this dialog's warehouse, and only for batches present in the loaded stock; each gets
            // should minus real delivered, e.g. should 10 and real 4 preselects 6.
            if (detail.batchDetails != null && !detail.batchDetails.isEmpty() && detail.batchDetails.get(0).warehouseId == warehouseId) {
                for (SaleOrderData.SaleProductBatchDetailEntity entity : detail.batchDetails) {
                    for (ProBatchStockEntity stock : data) {
                        if (stock.batchId == entity.batchId) {
                            DvyProductExtend.DvyProduct.SkuBatchs addBatch = new DvyProductExtend.DvyProduct.SkuBatchs();
                            addBatch.skuId = entity.skuId;
                            addBatch.batchId = entity.batchId;
                            addBatch.saleBatchDetailId = entity.saleBatchDetailId;
                            addBatch.batchNo = entity.batchNo;
                            addBatch.failureTime = entity.failureTime;
                            addBatch.manufactureTime = entity.manufactureTime;
                            addBatch.selectDeliverQuantity = entity.shouldDeliverQuantity - entity.realDeliverQuantity;
                            addBatch.selectDeliverAuxiliaryQuantity = entity.shouldDeliverAuxiliaryQuantity - entity.realDeliverAuxiliaryQuantity;
                            this.selectedBatches.add(addBatch);
                            break;
                        }
                    }
                }
            }
        }
        // The index is rebuilt on every load from the current selection.
        batchMap = new LongSparseArray<>();
        for (DvyProductExtend.DvyProduct.SkuBatchs batch : this.selectedBatches) {
            batchMap.put(batch.batchId, batch);
        }
        // Sorting is skipped when nothing is selected, keeping the server's order.
        if (!this.selectedBatches.isEmpty()) {
            Collections.sort(data, (b1, b2) -> compareBatches(b1, b2));
        }
        // Detail and selection are set before the rows, so the rows bind against the current
        // selection.
        adapter.setDetail(detail);
        adapter.setBatchData(this.selectedBatches, batchMap);
        adapter.setNewData(data);
        adapter.recalculateTotals(null);
    }

    private void refreshSummary() {
        // Remaining equals should minus the sum of real delivered and the current selection,
        // rounded half up to the company's decimal places; for example, should 10, real 4 and
        // selected 3 show 3 followed by the unit name, with the auxiliary remainder in parentheses
        // when enabled.
        String oriUnitStr, auxUnitStr = "";
        int dp = CorpDataUtils.getDecimalPlaces();
        if (auxiliaryEnabled) {
            auxUnitStr = String.format("(%s%s)", NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity + auxDeliverQuantity), dp), deliveryProduct.productDetail.auxiliaryUnitName);
        }
        oriUnitStr = String.format("%s%s%s", NumberFormatUtil.formatHalfUp(DoubleUtil.subtract(detail.shouldDeliverQuantity, detail.realDeliverQuantity + deliverQuantity), dp), unitName, auxUnitStr);
        binding.surplusQtyText.setText(oriUnitStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The background area and the cancel icon close without calling the listener.
            case R.id.empty:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
            case R.id.tv_save:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Optional; without a listener, saving only closes the dialog.
     */
    public void setSelectListener(BatchSelectListener listener) {
        this.selectListener = listener;
    }

}
