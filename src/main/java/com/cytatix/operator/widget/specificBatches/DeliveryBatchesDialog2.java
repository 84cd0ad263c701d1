/*
 * Bottom-sheet dialog for picking stock batches of one SKU in the default warehouse, starting from
 * the batches already recorded on a transfer SKU. Construction builds the views and at once starts
 * a paged batch-stock request. Each successful page rebuilds the working selection list and its
 * batchId map from the transfer SKU and hands both to the adapter. The adapter reports running
 * totals back through a listener into totalQuantity and totalAmount. Save passes the selection and
 * those totals to the BatchesSelectListener, clear empties the selection, and cancel or the empty
 * area close the dialog without reporting.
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
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryBatchesDialog2 extends BottomViewBindingDialog<DialogDeliveryBatchesBinding> implements View.OnClickListener {
    private final long skuId;
    /**
     * Working selection: null until the first successful load, then rebuilt on every load and
     * shared with the adapter together with batchMap.
     */
    private List<TransferOrderProduct.TransferBatchSku> selectedBatches;
    private final Activity activity;
    private final ProductExtend productExtend;
    /**
     * Index of selectedBatches by batchId, kept in step with the list so the adapter can look up a
     * batch's selected entry.
     */
    private LongSparseArray<TransferOrderProduct.TransferBatchSku> batchMap;
    private TransferBatchesAdapter adapter;
    private BatchesSelectListener listener;
    private final long warehouseId;
    private ProductBatchStockPage stockQuery;
    private PageLoader<ProBatchStockEntity> stockRequester;
    /**
     * Registration handle returned by the pager; it is needed both to refresh the query and to
     * detach the callback.
     */
    private PageState<ProBatchStockEntity> stockCall;
    /**
     * Totals are written only by setTotals, which the adapter's totals listener calls, and are
     * read when the selection is confirmed.
     */
    private double totalQuantity = 0;
    private double totalAmount = 0;
    private TransferOrderProduct.TransferSku transferSku = null;

    public DeliveryBatchesDialog2(Activity activity, long skuId, ProductExtend productExtend, TransferOrderProduct.TransferSku transferSku) {
        super(activity);
        this.skuId = skuId;
        this.activity = activity;
        this.transferSku = transferSku;
        this.productExtend = productExtend;
        CorpDataUtils.needsAuxiliaryUnit(productExtend.product);
        // The warehouse is fixed when the dialog is constructed, so every query this dialog makes
        // uses the same warehouse.
        warehouseId = KpApp.getAppComponent().getDataManager()
                .getCorporationManager().getDefaultWarehouse().warehouseId;

        // Runs last because it starts the batch load, which reads skuId, warehouseId and
        // productExtend set above.
        initViews();
    }

    private void clearSelection() {
        // Before the first successful load there is nothing to clear, and the adapter has not yet
        // been given these collections.
        if (selectedBatches == null || batchMap == null) {
            return;
        }
        // The list and map are cleared in place rather than replaced, because the adapter was
        // handed these same objects in showBatches.
        selectedBatches.clear();
        batchMap.clear();
        adapter.notifyDataSetChanged();
        adapter.notifyTotals();
    }

    private void initViews() {
        binding.emptyView.setOnClickListener(this);
        binding.cancelIcon.setOnClickListener(this);
        // INVISIBLE hides the quantity row but keeps its space in the layout, unlike GONE.
        binding.qtyLayout.setVisibility(View.INVISIBLE);
        binding.surplusQtyText.setText(R.string.batch_detail);

        NumberKeyboardController numberKeyboardController = null;
        // Legacy devices get no on-screen number keyboard, so the adapter receives null there.
        if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()) {
            numberKeyboardController = new NumberKeyboardController(activity, binding.getRoot());
            numberKeyboardController.setHideOnFocusLost(true);
        }

        adapter = new TransferBatchesAdapter(this.productExtend.product,numberKeyboardController);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);

        binding.saveButton.setOnClickListener(this);
        binding.clearButton.setOnClickListener(this);

        adapter.setTotalsListener((q, a) -> setTotals(q, a));

        loadBatches();
    }

    private void setTotals(double quantity, double amount) {
        totalQuantity = quantity;
        totalAmount = amount;
    }

    private void loadBatches() {
        // Once a pager and query exist they are reused and only the query fields below are
        // refreshed, so the callback is never registered twice.
        if (stockRequester != null && stockQuery != null) {
            // reuse the existing loader and query
        } else {
            // Detaches any earlier callback before a new pager is fetched, so a stale registration
            // cannot also deliver results.
            if (stockRequester != null && stockCall != null) {
                stockRequester.removeViewOption(stockCall);
            }
            stockRequester = KpApp.getAppComponent().getDataManager()
                    .getProductManager().getBatchStockPager();
            stockQuery = new ProductBatchStockPage();
            stockCall = stockRequester.addViewOption(stockQuery,
                    new Callback<PageState<ProBatchStockEntity>>() {
                        @Override
                        public void onError(Throwable exception) {
                            // A failed request only shows the hint view and leaves the current
                            // list and selection as they are.
                            binding.hintView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSuccess(PageState<ProBatchStockEntity> data) {
                            showBatches(data.items, data.hasMore());
                        }
                    });
        }

        ProductBatchStockPage query = stockQuery;
        // One request asks for up to 1000 batches, so the dialog works from a single page.
        query.pageSize = 1000;
        query.skuId = skuId;
        query.warehouseId = warehouseId;
        query.productId = productExtend.product.productId;

        // The ordering strategy depends on bit 4 of the product's batch status: strategy 2 when
        // that bit is set, 0 otherwise.
        if ((productExtend.product.batchStatus & 4L) != 0) {
            query.orderStrategy = 2;
        } else {
            query.orderStrategy = 0;
        }

        stockRequester.refreshFrom(stockCall);
    }

    /**
     * The listener receives the working list and the totals last reported by the adapter; with no
     * listener set, saving only closes the dialog.
     */
    private void confirm() {
        if (listener != null) {
            listener.onBatchesSelected(selectedBatches, totalQuantity, totalAmount);
        }
        dismissDialog();
    }

    private void showBatches(List<ProBatchStockEntity> batches, boolean hasMore) {
        // A null item list is treated as empty, which also shows the hint view.
        if (batches == null) batches = new ArrayList<>();

        binding.hintView.setVisibility(batches.isEmpty() ? View.VISIBLE : View.GONE);
        // The selection is rebuilt from the transfer SKU on every load, so picks made in the
        // dialog before a reload are discarded.
        if (transferSku.batchDetails != null) {
            selectedBatches = SerializeUtil.deepCopy(transferSku.batchDetails);
        } else {
            selectedBatches = new ArrayList<>();
        }

        batchMap = new LongSparseArray<>();
        // With two entries of the same batchId, the later one wins in the map while the list keeps
        // both.
        for (TransferOrderProduct.TransferBatchSku sku : selectedBatches) {
            batchMap.put(sku.batchId, sku);
        }
        // Order matters: the adapter needs the SKU and the selection before it receives the rows,
        // and totals are pushed last so the dialog's fields match what is shown.
        adapter.acceptSku(this.transferSku);
        adapter.bindSkus(selectedBatches, batchMap);
        adapter.setNewData(batches);
        adapter.notifyTotals();
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogDeliveryBatchesBinding.inflate(inflater);
    }

    public void setListener(BatchesSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_save:
                confirm();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
        }
    }

    public interface BatchesSelectListener {
        void onBatchesSelected(List<TransferOrderProduct.TransferBatchSku> batchSkus, double totalQuantity, double totalAmount);
    }
}
