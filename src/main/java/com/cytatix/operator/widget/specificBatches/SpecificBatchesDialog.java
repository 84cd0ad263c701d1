/*
 * Shows a bottom dialog listing a product's stock batches, paged through a PageLoader, for one
 * warehouse at a time. In warehouse mode the list is read-only: tapping a row hands that batch to
 * OnBatchClickListener and closes the dialog. Otherwise the user spreads an order line's quantity
 * across batches. The adapter edits allocatedBatches and allocatedBatchMap, which this dialog
 * shares with it. refreshTotals keeps the running total current, and save checks the entries
 * before passing them to OnBatchesSelectedListener. In allocation mode, bindDetail must run after
 * the constructor, because it creates the allocation list and starts the first load. Dismissing
 * the dialog unregisters the page query.
 */
package com.cytatix.operator.widget.specificBatches;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.databinding.DialogSpecificBatchesBinding;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.utils.ActivityStackManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SpecificBatchesDialog extends BottomViewBindingDialog<DialogSpecificBatchesBinding> implements View.OnClickListener {
    private final Activity activity;

    /**
     * True gives a read-only pick list. False gives the allocation editor with warehouse and
     * strategy filters, the number keyboard and save/clear.
     */
    private final boolean warehouseMode;

    /**
     * A nonzero value makes reloadBatches use the SKU query; zero uses the product query. The
     * field is final, so one dialog always takes the same path.
     */
    private final long skuId;

    private final Product product;

    /**
     * Set by bindDetail. Its quantity is the exact total that confirmSelection demands from the
     * allocated batches.
     */
    private SaleOrderData.Detail detail;
    /**
     * unitRatio converts a batch's available stock into this unit for the over-stock check;
     * unitName labels the quantity fields.
     */
    private Product.Unit unit;

    /**
     * The warehouse whose batches are queried and whose id and name are stamped on saved entries.
     * Its selected flag is what the warehouse popup shows as chosen.
     */
    private Warehouse warehouse;

    /**
     * Only the query object matching the skuId path is ever created. Each is mutated in place
     * before every request.
     */
    private ProductBatchStockPage batchStockPage;
    private PageLoader<ProBatchStockEntity> batchStockService;
    /**
     * The registration handle returned by addViewOption. It is removed when the loader is swapped
     * and when the dialog is dismissed, so callbacks stop reaching a closed dialog.
     */
    private PageState<ProBatchStockEntity> batchRequest;
    private ProductBatchStockPage2 batchStockPage2;
    /**
     * Taken from the last delivered page; onLoadMore only asks for the next page while it is true.
     */
    private boolean hasMore;

    private SpecificBatchesAdapter adapter;

    private SelectListPopup<Warehouse> warehousePopup;
    private SelectListPopup<CommonListSelect> strategyPopup;

    /**
     * Source list for the warehouse popup and for matching ids in bindDetail. It stays empty when
     * batches are not enabled for the corporation.
     */
    private List<Warehouse> warehouses;

    private final boolean hasAuxiliaryUnit;

    /**
     * Set by bindDetail only when the order line already carries batch details. It enables the
     * per-batch stock checks on save and the zero-id matching on load.
     */
    private boolean batchMode;

    private CommonListSelect selectedStrategy;

    /**
     * When false, tapping the warehouse label does nothing; see setWarehouseDropEnabled.
     */
    private boolean warehouseDropEnabled = true;

    private OnBatchesSelectedListener selectListener;

    private OnBatchClickListener itemClickListener;

    /**
     * Working list of allocations that the adapter edits row by row. It stays null until
     * bindDetail runs.
     */
    private List<SaleOrderData.SaleProductBatchDetailEntity> allocatedBatches = null;

    /**
     * The same entries keyed by batchId, handed to the adapter so a row can find its allocation.
     * It must be cleared and rebuilt together with allocatedBatches.
     */
    private LongSparseArray<SaleOrderData.SaleProductBatchDetailEntity> allocatedBatchMap = null;

    public SpecificBatchesDialog(Activity activity, boolean warehouseMode, long skuId, Product product, Warehouse warehouse) {
        super(activity);
        this.warehouseMode = warehouseMode;
        this.skuId = skuId;
        this.product = product;
        this.activity = activity;
        this.warehouse = warehouse;
        // Computed before initViews because the adapter and the layout depend on the product.
        hasAuxiliaryUnit = CorpDataUtils.needsAuxiliaryUnit(product);

        // product and warehouse are assigned first because initWarehouses and the adapter read
        // them.
        initViews();
    }

    /**
     * The query fields are rewritten from the current warehouse and strategy first, so a refresh
     * or next page always uses the latest filters. Refresh restarts at the first page; otherwise
     * the next page is appended.
     */
    private void reloadBatches(boolean refresh) {
        if (skuId != 0) {
            requestBatchesBySku();
        } else {
            requestBatchesByProduct();
        }
        if (refresh) {
            batchStockService.refreshFrom(batchRequest);
        } else {
            batchStockService.loadNextPage();
        }
    }

    /**
     * The loader and query are created lazily on first use. Any previous registration is removed
     * first, so only one callback stays attached.
     */
    private void requestBatchesByProduct() {
        if (batchStockService == null || batchStockPage2 == null) {
            if (batchStockService != null && batchRequest != null) {
                batchStockService.removeViewOption(batchRequest);
            }
            batchStockService = KpApp.getAppComponent().getDataManager().getProductManager().getBatchStockPagerNotSku();
            batchStockPage2 = new ProductBatchStockPage2();

            // Success feeds the page into onBatchesLoaded. Errors only stop the refresh and
            // load-more spinners and leave the list as it was.
            batchRequest = batchStockService.addViewOption(batchStockPage2, new Callback<PageState<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(PageState<ProBatchStockEntity> item) {
                    onBatchesLoaded(item.items, item.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    finishRefresh();
                }
            });
        }
        // A fresh single-element list on each call keeps the filter at exactly one product id
        // rather than adding ids across reloads.
        if (product != null) {
            batchStockPage2.productIds = new ArrayList<>();
            batchStockPage2.productIds.add(product.productId);
        }

        if (warehouse != null) {
            batchStockPage2.warehouseIds = new ArrayList<>();
            batchStockPage2.warehouseIds.add(warehouse.warehouseId);
        }
        // Without a chosen strategy, for example in warehouse mode where no strategy options are
        // built, type 0 is sent.
        if (selectedStrategy != null) {
            batchStockPage2.orderStrategy = selectedStrategy.getType();
        } else {
            batchStockPage2.orderStrategy = 0;
        }

        // In warehouse mode, or when AuthorityUtils.canOrder(1024L) passes, the query asks for
        // stock not equal to zero, which admits negative stock. Otherwise it asks for stock
        // greater than zero.
        if (warehouseMode || AuthorityUtils.canOrder(1024L)) {
            batchStockPage2.neqStock = 0.0;
        } else {
            batchStockPage2.gtStock = 0.0;
        }
    }

    private void requestBatchesBySku() {
        if (batchStockService == null || batchStockPage == null) {
            if (batchStockService != null && batchRequest != null) {
                batchStockService.removeViewOption(batchRequest);
            }
            batchStockService = KpApp.getAppComponent().getDataManager().getProductManager().getBatchStockPager();
            batchStockPage = new ProductBatchStockPage();

            batchRequest = batchStockService.addViewOption(batchStockPage, new Callback<PageState<ProBatchStockEntity>>() {
                @Override
                public void onSuccess(PageState<ProBatchStockEntity> item) {
                    onBatchesLoaded(item.items, item.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    finishRefresh();
                }
            });
        }

        // skuId is nonzero on this path, and product and warehouse narrow the query further when
        // they are present.
        batchStockPage.skuId = skuId;
        if (product != null) {
            batchStockPage.productId = product.productId;
        }
        if (warehouse != null) {
            batchStockPage.warehouseId = warehouse.warehouseId;
        }

        if (selectedStrategy != null) {
            batchStockPage.orderStrategy = selectedStrategy.getType();
        } else {
            batchStockPage.orderStrategy = 0;
        }

        if (warehouseMode || AuthorityUtils.canOrder(1024L)) {
            batchStockPage.neqStock = 0.0;
        } else {
            batchStockPage.gtStock = 0.0;
        }

    }

    /**
     * Per-batch checks run first. Then all-zero rows are dropped, the warehouse is stamped on each
     * remaining row, and the summed quantity must equal the line quantity before the listener is
     * called.
     */
    private void confirmSelection() {
        if (batchMode || hasAuxiliaryUnit) {
            for (SaleOrderData.SaleProductBatchDetailEntity batch : allocatedBatches) {
                if (hasAuxiliaryUnit) {
                    // Quantity and auxiliary quantity must not have opposite signs. For example, 5
                    // with -2 is rejected, while 5 with 0 passes.
                    if (batch.quantity > 0 && batch.auxiliaryQuantity < 0 || batch.quantity < 0 && batch.auxiliaryQuantity > 0) {
                        ToastUtils.showShortToastRes(com.jxccp.ui.R.string.input_aux_qty_hint);
                        return;
                    }
                }
                if (batchMode) {
                    // 销售输入数量不能超过批次可销售总量（可用库存 ÷ 单位换算率）
                    boolean canOverStock = AuthorityUtils.canOrder(1024L);
                    // A batch is checked against the loaded row with the same batchId. Batches not
                    // present in the adapter's current data skip both the stock and the delivery
                    // checks.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ProBatchStockEntity item = adapter.getData().get(i);
                        if (item.batchId == batch.batchId) {
                            if (!canOverStock) {
                                // For example, available stock 120 with a unitRatio of 12 gives a
                                // maximum of 10, so entering 11 shows the error. The module flag
                                // decides which available-stock figure the row reports.
                                double maxQuantity = DoubleUtil.divide(item.getAvailableStock(KpApp.getAppComponent().getModuleChecker().isAvailableStockFlag1Set()), unit.unitRatio);
                                if (batch.quantity > maxQuantity) {
                                    ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error1);
                                    return;
                                }
                            }
                            // 实发数量须与销售数量同号，且不能超过销售数量
                            double deliverQty = batch.realDeliverQuantity;
                            if (deliverQty != 0) {
                                // Quantity 5 with a delivered quantity of 6 fails. So does
                                // quantity -5 with -6, and so does any delivered value whose sign
                                // differs from the quantity, such as 3 against -5. Quantity 5 with
                                // 3 passes.
                                if (deliverQty > 0 && deliverQty > batch.quantity
                                        || deliverQty < 0 && deliverQty < batch.quantity) {
                                    ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error4);
                                    NumberEditTextView et = (NumberEditTextView) adapter.getViewByPosition(i, R.id.et_qty);
                                    if (et != null) {
                                        int pos = i;
                                        // Focusing is posted 100 ms later through the view's
                                        // queue, so it runs after the current click handling.
                                        et.postDelayed(() -> focusQuantityInput(pos), 100);
                                    }
                                    return;
                                }
                            }
                            // Batch ids are matched against the first equal row only.
                            break;
                        }
                    }
                }
            }
        }

        // An explicit iterator allows rows with zero quantity and zero auxiliary quantity to be
        // removed while summing.
        Iterator<SaleOrderData.SaleProductBatchDetailEntity> iterator = allocatedBatches.iterator();
        BigDecimal totalQuantity = BigDecimal.ZERO;
        while (iterator.hasNext()) {
            SaleOrderData.SaleProductBatchDetailEntity entity = iterator.next();
            if (entity.quantity == 0 && entity.auxiliaryQuantity == 0) {
                iterator.remove();
                continue;
            }
            // Every kept entry takes the warehouse selected at save time, whatever warehouse it
            // was created under.
            entity.warehouseId = warehouse.warehouseId;
            entity.warehouseName = warehouse.warehouseName;
            // BigDecimal.valueOf sums the decimal forms of the doubles. For example, 0.1 + 0.2
            // gives exactly 0.3 and matches a line quantity of 0.3, which plain double addition
            // would not.
            totalQuantity = totalQuantity.add(BigDecimal.valueOf(entity.quantity));
        }

        // compareTo ignores scale, so 3.0 equals 3. On a mismatch the dialog stays open, but the
        // zero rows have already been removed from the list.
        if (totalQuantity.compareTo(BigDecimal.valueOf(detail.quantity)) != 0) {
            ToastUtils.showShortToastRes(R.string.allocation_batch_qty_error2);
            return;
        }

        if (selectListener != null) {
            // The listener receives the working copy; detail.batchDetails itself is not touched
            // here.
            selectListener.onBatchesSelected(allocatedBatches);
        }

        dismissDialog();
    }

    private void onBatchesLoaded(List<ProBatchStockEntity> items, boolean hasMore) {
        this.hasMore = hasMore;
        if (binding.hintTv != null) {
            // The empty hint shows only when the delivered page list has no items.
            binding.hintTv.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            finishRefresh();
            binding.refreshLayout.setEnableLoadMore(hasMore);
            if (batchMode) {
                //批次id为0时，按批号、生产日期和失效日期匹配列表中的批次，并将其批次id置为0
                for (SaleOrderData.SaleProductBatchDetailEntity batch : allocatedBatches) {
                    // A saved allocation with batch id 0 has to line up with its loaded row.
                    // Matching by batch number and both dates sets that row's id to 0, which is
                    // the key the allocation sits under in allocatedBatchMap. Only the first
                    // matching row per allocation is changed.
                    if (batch.batchId == 0) {
                        for (ProBatchStockEntity item : items) {
                            if (item.batchNo.equals(batch.batchNo) && item.manufactureTime == batch.manufactureTime && item.failureTime == batch.failureTime) {
                                item.batchId = 0;
                                break;
                            }
                        }
                    }
                }
            }
            // Replaces the adapter's rows with the item list as delivered by the page state.
            adapter.setNewData(items);
        }
    }

    /**
     * Both spinners are stopped because this runs after refreshes, after next-page loads and on
     * errors.
     */
    private void finishRefresh() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * Only the quantity total is shown in tvAllocatedQty. The auxiliary total goes to the adapter
     * alone.
     */
    private void showTotals(double quantity, double auxiliaryQuantity) {
        adapter.setOriginalQuantity(quantity, auxiliaryQuantity);
        binding.tvAllocatedQty.setText(NumberFormatUtil.formatHalfUp(quantity, CorpDataUtils.getDecimalPlaces()));
    }

    private void clearSelection() {
        // The list and the map are shared with the adapter, so both are emptied in place. The
        // totals then show 0 and every row redraws without an amount.
        allocatedBatches.clear();
        allocatedBatchMap.clear();
        refreshTotals();
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化过滤方式选项
     */
    private void initStrategyOptions() {
        List<CommonListSelect> strategies = new ArrayList<>();
        // Bit 1 (value 2) and bit 2 (value 4) of batchStatus decide which option pairs are
        // offered.
        boolean isSerialEnabled = (product.batchStatus & (1L << 1)) != 0;
        boolean isExpiryEnabled = (product.batchStatus & (1L << 2)) != 0;
        // Expiry options (types 2 and 3) are added before serial options (types 0 and 1). With
        // both bits set, type 2 becomes the default.
        if (isExpiryEnabled) {
            strategies.add(new CommonListSelect(2, context.getString(R.string.batch_item6)));
            strategies.add(new CommonListSelect(3, context.getString(R.string.batch_item7)));
        }
        if (isSerialEnabled) {
            strategies.add(new CommonListSelect(0, context.getString(R.string.batch_item8)));
            strategies.add(new CommonListSelect(1, context.getString(R.string.batch_item9)));
        }

        selectedStrategy = strategies.get(0);
        selectedStrategy.setSelected(true);
        binding.tvBatchFilter.setText(selectedStrategy.getTitle());

        // The popup shares the same option objects, so the default's selected flag shows as
        // checked in it.
        strategyPopup = new SelectListPopup<>(context, strategies);
        strategyPopup.setSelectListener((position, item) -> onStrategySelected(position, item));
    }

    private void initViews() {
        binding.emptyView.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);

        adapter = new SpecificBatchesAdapter(warehouseMode, product);
        adapter.bindToRecyclerView(binding.recyclerView);

        initRefresh();

        // Allocation mode wires save, clear and both filters. Warehouse mode leaves those views
        // without listeners.
        if (!warehouseMode) {
            binding.tvSave.setOnClickListener(this);
            binding.tvClear.setOnClickListener(this);
            binding.tvWarehouse.setOnClickListener(this);
            binding.tvBatchFilter.setOnClickListener(this);

            // A stray tap outside would otherwise close the dialog and lose the quantities typed
            // so far.
            dialog.setCanceledOnTouchOutside(false);

            initWarehouses();

            initStrategyOptions();

            // The custom number keyboard is attached only on devices not reported as legacy IData
            // devices. On those, the adapter gets no keyboard controller.
            if (!DeviceModelUtils.DeviceChecker.isLegacyIDataDevice()){
                NumberKeyboardController controller = new NumberKeyboardController(activity, binding.getRoot());
                controller.setHideOnFocusLost(true);
                adapter.setKeyboard(controller);
            }
        } else {
            // Warehouse mode hides the filter and bottom bars and starts loading at once.
            // Allocation mode waits for bindDetail's autoRefresh.
            binding.tvTitle.setText(R.string.warehouse_batch_title);
            binding.line.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
            binding.lineBottom.setVisibility(View.GONE);
            binding.refreshLayout.autoRefresh();
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        }

        // Unregisters the page query on every dismissal, whatever closed the dialog.
        dialog.setOnDismissListener(dialog -> onDismiss(dialog));
    }

    private void initWarehouses() {
        // Without batch support, the corporation's default warehouse is used, the list stays empty
        // and the warehouse selector is hidden.
        if (!CorpDataUtils.isBatchEnabled()) {
            warehouses = new ArrayList<>();
            warehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
            binding.tvWarehouse.setVisibility(View.GONE);
            return;
        } else {
            warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true);
            if (warehouse != null) {
                // The passed warehouse is swapped for the equal-id instance in the list, so the
                // selected flag lands on the object the popup displays. If nothing matches, the
                // passed object is kept.
                for (Warehouse item : warehouses) {
                    if (item.warehouseId == warehouse.warehouseId) {
                        warehouse = item;
                        break;
                    }
                }
            } else {
                warehouse = warehouses.get(0);
            }
        }

        warehouse.setSelected(true);
        if (warehouse != null) {
            binding.tvWarehouse.setText(warehouse.warehouseName);
        }
    }

    private void showWarehousePicker() {
        if (!warehouseDropEnabled) {
            return;
        }

        // A new popup is built on each tap from the current list, so it reflects the latest
        // selected flags.
        warehousePopup = new SelectListPopup<>(context, warehouses);
        warehousePopup.setSelectListener((position, item) -> onWarehouseSelected(position, item));
        warehousePopup.show(ActivityStackManager.getInstance().getLastActivity(), binding.tvWarehouse);
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onStrategySelected(int position, CommonListSelect item) {
        // Stored before reloading because the request builders read selectedStrategy. Existing
        // allocations are kept.
        selectedStrategy = item;
        binding.tvBatchFilter.setText(item.getTitle());
        reloadBatches(true);
    }

    private void showBatchFilter() {
        if (strategyPopup != null) {
            strategyPopup.show(ActivityStackManager.getInstance().getLastActivity(), binding.tvBatchFilter);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            // Only wired in warehouse mode, where the tapped batch is the dialog's result.
            itemClickListener.onBatchClicked(this.adapter.getItem(position));
        }
        dismissDialog();
    }

    @Override
    protected DialogSpecificBatchesBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogSpecificBatchesBinding.inflate(layoutInflater);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty area around the sheet acts as the outside region and closes the dialog.
            case R.id.empty:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
            case R.id.tv_save:
                confirmSelection();
                break;
            case R.id.tv_warehouse:
                showWarehousePicker();
                break;
            case R.id.tv_batch_filter:
                showBatchFilter();
                break;
            default:
                break;
        }
    }

    private void onDismiss(DialogInterface dialog) {
        // batchRequest is set only after batchStockService exists, so the loader is non-null here.
        if (batchRequest != null) {
            batchStockService.removeViewOption(batchRequest);
        }
    }

    /**
     * 聚焦到指定位置的数量输入框并全选
     */
    private void focusQuantityInput(int position) {
        if (adapter == null) {
            return;
        }
        // The row may have no bound view, for example after scrolling, in which case nothing is
        // focused.
        NumberEditTextView et = (NumberEditTextView) adapter.getViewByPosition(position, R.id.et_qty);
        if (et != null) {
            et.requestFocus();
            et.selectAll();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadBatches(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Past the last page, no request is made.
        if (hasMore) {
            reloadBatches(false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        // Picking the current warehouse again changes nothing. A different one empties the
        // allocations before reloading, so quantities entered against another warehouse's batches
        // are not carried over.
        if (warehouse.warehouseId != item.warehouseId) {
            warehouse = item;
            binding.tvWarehouse.setText(item.warehouseName);

            clearSelection();
            reloadBatches(true);
        }
    }

    /**
     * Must be called once after construction in allocation mode; until then allocatedBatches and
     * unit are null. It chooses the warehouse, builds the list and map, hands them to the adapter
     * and triggers the first load.
     */
    public void bindDetail(SaleOrderData.Detail detail, ProductSkuModel model, Product.Unit unit, Warehouse warehouse) {
        this.detail = detail;
        this.unit = unit;

        adapter.setQuantityListener(this::refreshTotals);

        if (detail.batchDetails != null && !detail.batchDetails.isEmpty()) {
            batchMode = true;
            this.warehouse.setSelected(false);
            this.warehouse = null;
            // Deep copy, so edits in the dialog reach the order line only through the listener on
            // save. The warehouse comes from the first saved batch entry.
            allocatedBatches = SerializeUtil.deepCopy(detail.batchDetails);
            long warehouseId = allocatedBatches.get(0).warehouseId;
            for (Warehouse item : warehouses) {
                if (item.warehouseId == warehouseId) {
                    this.warehouse = item;
                    item.setSelected(true);
                    break;
                }
            }
            if (this.warehouse == null) {
                // If that warehouse is missing from the list, a stand-alone Warehouse with the
                // saved id and name is used. It never appears selected in the popup.
                this.warehouse = new Warehouse();
                this.warehouse.warehouseId = warehouseId;
                this.warehouse.warehouseName = allocatedBatches.get(0).warehouseName;
            }
        } else {
            allocatedBatches = new ArrayList<>();
            if (warehouse == null) {
                if (model != null && !model.stocks.isEmpty()) {
                    //默认显示库存最多的仓库
                    Comparator<ProductSkuModel.Stocks> stockComparator = (o1, o2) -> Double.compare(o2.stock, o1.stock);
                    Collections.sort(model.stocks, stockComparator);
                    long warehouseId = model.stocks.get(0).warehouseId;
                    //sku对应仓库id为0时，默认显示第二个
                    if (warehouseId == 0 && model.stocks.size() > 1) {
                        warehouseId = model.stocks.get(1).warehouseId;
                    }
                    if (this.warehouse != null) {
                        this.warehouse.setSelected(false);
                    }
                    for (Warehouse item : warehouses) {
                        if (item.warehouseId == warehouseId) {
                            this.warehouse = item;
                            item.setSelected(true);
                            break;
                        }
                    }
                }
            } else {
                if (this.warehouse != null) {
                    this.warehouse.setSelected(false);
                }
                // An explicitly passed warehouse wins over the current one, and the selected flags
                // move with it.
                this.warehouse = warehouse;
                warehouse.setSelected(true);
            }
        }
        if (this.warehouse != null) {
            binding.tvWarehouse.setText(this.warehouse.warehouseName);
        }

        double totalQuantity = 0, totalAuxiliaryQuantity = 0;
        allocatedBatchMap = new LongSparseArray<>();
        for (SaleOrderData.SaleProductBatchDetailEntity batch : allocatedBatches) {
            // If two entries share a batchId, the later one occupies that key in the map, while
            // both still count in the totals.
            allocatedBatchMap.put(batch.batchId, batch);
            totalQuantity += batch.quantity;
            totalAuxiliaryQuantity += batch.auxiliaryQuantity;
        }

        // The adapter receives the same list and map, so its edits land directly in the dialog's
        // state. autoRefresh goes through onRefresh to reloadBatches(true).
        adapter.bindAllocation(detail, unit, allocatedBatches, allocatedBatchMap);
        binding.refreshLayout.autoRefresh();
        binding.tvQtyUnit.setText(unit.unitName);
        if (hasAuxiliaryUnit) {
            binding.tvAuxUnit.setVisibility(View.VISIBLE);
            binding.tvAuxUnit.setText(String.format("(%s)", product.auxiliaryUnitName));
        }
        showTotals(totalQuantity, totalAuxiliaryQuantity);

        // The auxiliary part is wrapped in parentheses after the main quantity and unit, and it is
        // left out entirely when the product has no auxiliary unit.
        String auxiliaryQuantityText = hasAuxiliaryUnit
                ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity, CorpDataUtils.getDecimalPlaces()),
                product.auxiliaryUnitName) : "";
        binding.tvTotalQty.setText(String.format("%s %s%s%s",
                context.getString(R.string.order_qty_title),
                NumberFormatUtil.formatHalfUp(detail.quantity, CorpDataUtils.getDecimalPlaces()), unit.unitName, auxiliaryQuantityText));
    }

    public void setWarehouseDropEnabled(boolean warehouseDropEnabled) {
        this.warehouseDropEnabled = warehouseDropEnabled;
        if (warehouseDropEnabled) {
            // setBounds is needed because setCompoundDrawables draws with the drawable's own
            // bounds, which start out empty.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.drop_small_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvWarehouse.setCompoundDrawables(null, null, drawable, null);//设置右方图片
        } else {
            binding.tvWarehouse.setCompoundDrawables(null, null, null, null);//清除drawable
        }
    }

    public void setOnBatchesSelectedListener(OnBatchesSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setOnBatchClickListener(OnBatchClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnBatchesSelectedListener {
        void onBatchesSelected(List<SaleOrderData.SaleProductBatchDetailEntity> batches);
    }

    public interface OnBatchClickListener {
        void onBatchClicked(ProBatchStockEntity item);
    }

    /**
     * Called by the adapter whenever a row quantity changes, and by clearSelection. Both sums are
     * recomputed from the whole list each time.
     */
    public void refreshTotals() {
        double totalQuantity = 0, totalAuxiliaryQuantity = 0;
        for (SaleOrderData.SaleProductBatchDetailEntity batch : allocatedBatches) {
            totalQuantity += batch.quantity;
            totalAuxiliaryQuantity += batch.auxiliaryQuantity;
        }
        showTotals(totalQuantity, totalAuxiliaryQuantity);
    }
}
