/*
 * Runs the screen that records an in-stock task for one stock order, whose id arrives as the
 * "order_id" extra. The presenter loads the task header and the product list, and they come back
 * through onTaskLoaded and onProductsLoaded. partTaskProducts keeps the full list, while the
 * adapter may show a subset filtered by ProductManager from typed or scanned search text. The user
 * sets the warehouse, remark, entry time and sort, and edits per-product quantities on a separate
 * screen. Submitting builds a CreateInStockTaskReq and sends it to presenter.checkAndCreateTask,
 * whose outcome returns through handleCheckResult or goToWarehousing. taskBean must be loaded
 * before the remark, warehouse, submit or edit actions run, because each of them dereferences it.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.common.scan.QRCodeNavigator;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.databinding.ActivityInStockTaskBinding;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.scan.KeyEventHandler;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopup;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 入库任务
 */
public class InStockTaskActivity extends BaseScanMvpBindingActivity<ActivityInStockTaskBinding, InStockTaskPresenter> implements KeyEventHandler.ScanDataListener {

    @Inject
    InStockTaskPresenter presenter;
    @Inject
    ProductManager dataManager;
    @Inject
    CorporationManager configManager;
    /**
     * Task header; null until onTaskLoaded. Warehouse and remark edits are written into it, and
     * submitInStock reads them back from here.
     */
    private InStockTaskBean taskBean;
    /**
     * Master list of every loaded product with the user's inputs. The adapter may display a
     * filtered subset instead, but totals, labels and the submit request always use this full
     * list.
     */
    private List<StockPartTaskProductExtend> partTaskProducts;
    private long orderId;
    /**
     * Entry time in epoch milliseconds. It starts at the current time from LocaleManager and only
     * its date part is replaced by the date picker.
     */
    private long entryWarehouseTime;
    private SelectListPopup<Warehouse> warehousePopup;
    /**
     * Selected sort option. Its sort type picks the ascending or descending label, and it is sent
     * to the presenter as 1 for type 2 and 0 for every other type.
     */
    protected SortableOptionItem currentSort;
    private MixedSelectPopup sortPopup;
    private InStockTaskProductAdapter productAdapter;
    private List<SortableItem> sortItems;


    /**
     * Starts this screen for a stock order; the id is read back in initViews under the same
     * "order_id" key.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, InStockTaskActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If the extra is absent, the order id falls back to 0, and that 0 is then used for
        // loading, submitting and deleting.
        orderId = getIntent().getLongExtra("order_id", 0L);
        entryWarehouseTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        partTaskProducts = new ArrayList<>();
        sortItems = presenter.buildSortOptions();
        // buildSortOptions must return at least one item, and its items must be SortableOptionItem, or
        // this throws.
        currentSort = (SortableOptionItem) sortItems.get(0);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.llRemark.setOnClickListener(this::openRemark);
        binding.llWarehouse.setOnClickListener(this::onWarehouseClick);

        binding.ivSort.setOnClickListener(this::onSortIconClick);
        binding.tvSort.setOnClickListener(this::onSortLabelClick);
        binding.tvTime.setOnClickListener(this::onTimeLabelClick);
        binding.ivTime.setOnClickListener(this::onTimeIconClick);

        binding.scAll.setOnCheckedChangeListener(this::onSelectAllChanged);
        binding.tvLabelPrinter.setOnClickListener(this::printLabel);
        binding.tvInStock.setOnClickListener(this::onSubmitClick);

        productAdapter.setOnItemClickListener(this::onProductItemClick);
    }

    @Override
    protected void initData() {
        binding.ivSearch.setOnClickListener(this::openSearch);

        binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::handleBackOrClear);
        binding.actionBar.setRightOnClickListener(this::openScan);
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchProducts(s.toString(), false);
            }
        });

        // The warehouse selector is shown only when the corporation's department flag is set;
        // otherwise the task keeps the warehouse it was loaded with.
        binding.llWarehouse.setVisibility(configManager.isDepartmentFlag2Set() ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(DateUtil.formatTime(entryWarehouseTime, "yyyy-MM-dd HH:mm"));
        refreshSortText();

        productAdapter = new InStockTaskProductAdapter(R.layout.item_of_in_stock_task_product);
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // The first load uses the first sort option chosen in initViews, with type 2 mapped to 1
        // and any other type mapped to 0, the same mapping onSortSelected uses.
        presenter.loadTask(orderId, currentSort.getSubtitle(), currentSort.getSortType() == 2 ? 1 : 0);
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        // The theme is applied before the base class sets up the page, so views created there pick
        // up the blue switch style.
        setTheme(R.style.BlueColorSwitchStyle);
        super.initPage(savedInstanceState);
    }

    public void onTaskLoaded(InStockTaskBean taskBean) {
        this.taskBean = taskBean;
        refreshTaskInfo();
    }

    /**
     * Replaces the product list after a load or reload while keeping what the user already typed.
     * mergeInputs reads the old list, so it has to run before clear(). If a search is active, the
     * filter is run again so the screen keeps showing only matching items.
     */
    public void onProductsLoaded(List<StockPartTaskProductExtend> products) {
        if (!partTaskProducts.isEmpty()) {
            // 保留之前的输入数据
            products.stream().forEach(this::mergeInputs);
            partTaskProducts.clear();
        }
        partTaskProducts.addAll(products);
        refreshTotals();

        String queryStr = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(queryStr)) {
            productAdapter.setNewData(partTaskProducts);
        } else {
            searchProducts(queryStr, false);
        }
    }

    @Override
    protected ActivityInStockTaskBinding createBinding() {
        return ActivityInStockTaskBinding.inflate(getLayoutInflater());
    }

    @Override
    protected InStockTaskPresenter createPresenter() {
        return presenter;
    }

    @Override
    public KeyEventHandler.ScanDataListener defaultScanCallback() {
        return this;
    }

    @Override
    public void onData(String barcode) {
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.etSearch.setTextNotNotify(barcode);
        binding.etSearch.selectAll();
        searchProducts(barcode, true);
    }

    public void refreshTotals() {
        // The presenter returns an untyped pair: first is shown directly as the stock text, and
        // second is formatted into the remaining-stock string.
        Pair totals = presenter.calculateTotals(partTaskProducts);
        binding.tvStock.setText((CharSequence) totals.first);
        binding.tvResidueStock.setText(getString(R.string.residue_stock_format, totals.second));
    }

    private void refreshTaskInfo() {
        binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
        // An empty supplier name shows the no-supplier text instead of a blank field.
        binding.tvCorpName.setText(TextUtils.isEmpty(taskBean.supplierCompany) ? getString(R.string.no_supplier) : taskBean.supplierCompany);
        binding.tvOrderNumber.setText(taskBean.orderNo);
        binding.tvHandlerPerson.setText(taskBean.followerName);

        if (TextUtils.isEmpty(taskBean.partRemark)) {
            binding.tvRemark.setText(R.string.add_remark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F));
        } else {
            binding.tvRemark.setText(taskBean.partRemark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }

        // productCount is rounded half-up to zero decimals for display.
        binding.tvProductNumber.setText(getString(R.string.together_product_count,
                NumberFormatUtil.formatHalfUp(Double.valueOf(taskBean.productCount), 0)));
    }

    public void showSortPopup() {
        // The popup is built and filled only once and then reused, so later calls just show it
        // again.
        if (null == sortPopup) {
            sortPopup = new MixedSelectPopup(activity, null);
            sortPopup.setSelectListener((index, item) -> onSortSelected(index, item));
            sortPopup.setData(sortItems);
        }
        sortPopup.show(activity, binding.llSort);
    }

    /**
     * Changing the sort reloads only the product list, not the task header. onProductsLoaded then
     * carries the typed inputs over into the reordered items.
     */
    private void onSortSelected(int index, SortableItem sortable) {
        this.currentSort = (SortableOptionItem) sortable;
        refreshSortText();
        int sortType = currentSort.getSortType() == 2 ? 1 : 0;
        presenter.loadTaskProducts(orderId, currentSort.getSubtitle(), sortType);
    }

    private void onTimeChanged(long time) {
        // Keeps the time of day and moves it onto the picked date. For example, if the old value
        // is 10:30 on day D, subtracting D's start of day leaves 10h30m; adding a picked time of
        // midnight on day E gives 10:30 on E.
        entryWarehouseTime = entryWarehouseTime + time - DateUtil.startOfDay(entryWarehouseTime).getTime();
        binding.tvTime.setText(DateUtil.formatTime(entryWarehouseTime, "yyyy-MM-dd HH:mm"));
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets or clears the select-all flag on every product and every SKU in the full list, not
        // just the displayed ones. It also clears any out-of-stock highlight before the totals are
        // recomputed.
        Stream.of(partTaskProducts).forEach(next -> {
            StockPartTaskProductExtend.StockPartProductDto partProduct = next.partProduct;
            partProduct.selectAll = isChecked;
            partProduct.outStockConflict = false;
            Stream.of(partProduct.skuDetails).forEach(sku -> {
                sku.selectAll = isChecked;
            });
        });
        productAdapter.notifyDataSetChanged();
        refreshTotals();
    }

    private void showWarehousePopup() {
        // The selected marks are computed only when the popup is first built from the presenter's
        // warehouse list.
        if (null == warehousePopup) {
            List<Warehouse> warehouses = presenter.getWarehouses();
            // 标注当前选中仓库
            Stream.of(warehouses).forEach(next -> markSelectedWarehouse(next));

            warehousePopup = new SelectListPopup<>(activity, warehouses);
            warehousePopup.setSelectListener((index, item) -> onWarehouseSelected(index, item));
        }
        warehousePopup.show(activity, binding.llWarehouse);
    }

    /**
     * Writes the choice into taskBean, so the next submit uses this warehouse id and name and
     * product edits receive the new warehouse id.
     */
    private void onWarehouseSelected(int index, Warehouse item) {
        this.taskBean.warehouseId = item.warehouseId;
        this.taskBean.warehouseName = item.warehouseName;
        binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
    }

    private void openSearch(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        ViewUtils.showKeyboard(binding.etSearch);
    }

    private void openScan(Object it) throws Exception {
        // Scanning is started through QRCodeNavigator with type 6; the scanned code is expected to
        // come back through onData.
        QRCodeNavigator.launchWithType(this, 6);
    }

    private void handleBackOrClear(View it) {
        // While the search bar is visible, the back arrow closes the search instead of leaving the
        // screen. Clearing the text triggers the watcher added in initData, so the filter is
        // reapplied with an empty query.
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            binding.etSearch.setText("");
            ViewUtils.hideSoftInput(binding.etSearch);
            binding.llSearch.setVisibility(View.GONE);
            binding.ivEmptyImage.setVisibility(View.GONE);
        } else {
            onBackPressed();
        }
    }

    private void searchProducts(String queryStr, boolean isScanned) {
        // Filtering is delegated to ProductManager and finishes in a callback that replaces the
        // adapter's data. The master list is left untouched. If the filter fails, onError does
        // nothing and the previous list stays on screen.
        dataManager.filterStockPartTaskList(queryStr, isScanned, partTaskProducts, new Callback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onSuccess(List<StockPartTaskProductExtend> inStockProductExtends) {
                if (!TextUtils.isEmpty(queryStr)) {
                    // 有搜索内容时，折叠appBar
                    binding.appBarLayout.setExpanded(false, true);
                }
                // A null or empty result shows the empty image; any non-empty result hides it.
                binding.ivEmptyImage.setVisibility(null == inStockProductExtends || inStockProductExtends.isEmpty() ? View.VISIBLE : View.GONE);
                productAdapter.setNewData(inStockProductExtends);
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    public void refreshSortText() {
        // Sort type 1 shows the descending label and every other type shows ascending. Options
        // that are not sortable are labelled as a filter instead.
        String orderText = getString(currentSort.getSortType() == 1 ? R.string.desc_order : R.string.asc_order);
        binding.tvSort.setText(currentSort.isSortable() ?
                getString(R.string.press) + getString(R.string.format_two_string, currentSort.getTitle(), orderText) :
                getString(R.string.product_filter, currentSort.getTitle()));
    }

    private void printLabel(View v) {
        StockOrderPrintLabelActivity.startWithProducts(activity, partTaskProducts);
    }

    /**
     * Copies the quantities and selection flags from the old list into the freshly loaded product
     * whenever their stockOrderProductId matches. SKUs are matched the same way by
     * stockOrderSkuId. Products or SKUs with no match keep the values they were loaded with.
     */
    private void mergeInputs(StockPartTaskProductExtend extend) {
        partTaskProducts.stream().forEach(next -> {
            if (extend.partProduct.stockOrderProductId == next.partProduct.stockOrderProductId) {
                extend.partProduct.inputQuantity = next.partProduct.inputQuantity;
                extend.partProduct.inputAuxQuantity = next.partProduct.inputAuxQuantity;
                extend.partProduct.selectAll = next.partProduct.selectAll;
                extend.partProduct.skuDetails.stream().forEach(sku ->
                        next.partProduct.skuDetails.stream().forEach(skuTemp -> {
                            if (sku.stockOrderSkuId == skuTemp.stockOrderSkuId) {
                                sku.inputQuantity = skuTemp.inputQuantity;
                                sku.inputAuxQuantity = skuTemp.inputAuxQuantity;
                                sku.selectAll = skuTemp.selectAll;
                            }
                        }));
            }
        });
    }

    private void onWarehouseClick(View it) {
        showWarehousePopup();
    }

    private void onSortIconClick(View v) {
        showSortPopup();
    }

    private void onSortLabelClick(View v) {
        showSortPopup();
    }

    private void onTimeLabelClick(View v) {
        showTimePicker();
    }

    private void onTimeIconClick(View v) {
        showTimePicker();
    }

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        openProductEdit(position);
    }

    private void onSubmitClick(View v) {
        // Asks for confirmation before submitting when any SKU has a main quantity but no
        // auxiliary quantity; cancelling leaves everything as it is.
        if (hasZeroSubUnitStock()) {
            // 辅单位数量为0商品提示
            TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
            builder.setContent(getString(R.string.sub_unit_stock_is_zero));
            TwoButtonDialog dialog = builder.build(activity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(View v) {
                    submitInStock();
                }

                @Override
                public void onCancel(View v) {

                }
            });
            dialog.show();
        } else {
            submitInStock();
        }
    }

    private boolean hasZeroSubUnitStock() {
        // True if any SKU of any product in the full list meets the isValidSubUnitStock condition.
        return Stream.of(partTaskProducts).anyMatch(next -> hasZeroSubUnit(next));
    }

    private boolean hasZeroSubUnit(StockPartTaskProductExtend product) {
        // 主单位数量不为0、辅单位数量为0且剩余辅单位数量不为0
        return Stream.of(product.partProduct.skuDetails).anyMatch(extend -> isValidSubUnitStock(extend));
    }

    private boolean isValidSubUnitStock(StockPartTaskProductExtend.SkuDetailsBean skuDetail) {
        // All three checks compare against the quantity precision. For example, with a used
        // quantity of 5, a used auxiliary quantity of 0 and a remaining auxiliary quantity of 2,
        // the result is true; with a remaining auxiliary quantity of 0, it is false.
        return !NumberUtils.isNearZero(skuDetail.getUseQuantity(), getQuantityPrecision())
                && NumberUtils.isNearZero(skuDetail.getUseAuxQuantity(), getQuantityPrecision())
                && !NumberUtils.isNearZero(skuDetail.remainAuxiliaryQuantity, getQuantityPrecision());
    }

    private void submitInStock() {
        CreateInStockTaskReq createTaskReq = new CreateInStockTaskReq();
        createTaskReq.corpId = SessionManager.getInstance().getSession().getCorpId();
        createTaskReq.entryWarehouseTime = entryWarehouseTime;
        createTaskReq.followerId = SessionManager.getInstance().getSession().getStaffId();
        createTaskReq.followerName = SessionManager.getInstance().getStaffRead().getStaffName();
        createTaskReq.stockOrderId = orderId;
        // The task's sysVersion is sent back with the request as its version.
        createTaskReq.version = taskBean.sysVersion;
        createTaskReq.remark = taskBean.partRemark;
        createTaskReq.warehouseId = taskBean.warehouseId;
        createTaskReq.warehouseName = taskBean.warehouseName;
        // Only SKUs with a non-zero main quantity go into the request, and a product is added only
        // if at least one of its SKUs was kept. For example, a product with SKU quantities 0 and 3
        // is sent with one SKU, while a product whose SKUs are all 0 is left out.
        for (StockPartTaskProductExtend next : partTaskProducts) {
            CreateInStockTaskReq.ProductsBean product = new CreateInStockTaskReq.ProductsBean();
            product.productId = next.partProduct.productId;
            product.stockOrderProductId = next.partProduct.stockOrderProductId;
            product.remark = next.partProduct.productRemark;
            for (StockPartTaskProductExtend.SkuDetailsBean sku : next.partProduct.skuDetails) {
                // 过滤掉没有入库数量的商品规格
                if (!NumberUtils.isNearZero(sku.getUseQuantity(), getQuantityPrecision())) {
                    CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean partSkuDetailsBean = new CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean();
                    partSkuDetailsBean.batchNo = sku.batchNo;
                    partSkuDetailsBean.failureTime = sku.failureTime;
                    partSkuDetailsBean.manufactureTime = sku.manufactureTime;
                    partSkuDetailsBean.realAuxiliaryQuantity = sku.getUseAuxQuantity();
                    partSkuDetailsBean.realQuantity = sku.getUseQuantity();
                    partSkuDetailsBean.skuId = sku.skuId;
                    partSkuDetailsBean.stockOrderSkuId = sku.stockOrderSkuId;
                    product.partSkuDetails.add(partSkuDetailsBean);
                }
            }

            if (!product.partSkuDetails.isEmpty()) {
                createTaskReq.products.add(product);
            }
        }

        // If no product was kept, a toast asks for a main-unit quantity and nothing is sent.
        if (createTaskReq.products.isEmpty()) {
            // 判断是否有主数量输入
            showToastRes(R.string.please_input_main_unit_in_stock_number);
            return;
        }

        presenter.checkAndCreateTask(createTaskReq);
    }

    private void openRemark(View view) {
        Intent intent = new Intent(activity, AddRemarkActivity.class);
        intent.putExtra("productRemark", taskBean.partRemark);
        // The current remark goes to the remark screen with type 71, and the edited text comes
        // back through onRemarkResult.
        intent.putExtra("add_remark_type", 71);
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onRemarkResult);
    }

    private void showTimePicker() {
        SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.builder(activity);
        builder.setTitle(activity.getString(R.string.choose_in_stock_time));
        builder.setSelectedDate(entryWarehouseTime);
        // The picker starts on the current entry time; the chosen value is merged by
        // onTimeChanged, which keeps the time of day.
        builder.setDefaultDate(DateUtil.twoYearsAhead());
        builder.setListener(time -> {
            onTimeChanged(time);
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void onRemarkResult(int resultCode, Intent intent) {
        // Only an OK result updates the remark. An empty returned remark restores the grey
        // placeholder, and the new value is sent on the next submit.
        if (resultCode == RESULT_OK) {
            taskBean.partRemark = intent.getStringExtra("productRemark");
            if (TextUtils.isEmpty(taskBean.partRemark)) {
                binding.tvRemark.setText(R.string.add_remark);
                binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F));
            } else {
                binding.tvRemark.setText(taskBean.partRemark);
                binding.tvRemark.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
        }
    }

    /**
     * Only the first non-empty category in this order gets a response: out-of-stock, unit
     * difference, batch closed, auxiliary unit closed, then over remaining stock. If every list is
     * empty, nothing happens here.
     */
    public void handleCheckResult(CheckCreateTaskRes result, CreateInStockTaskReq createTaskReq) {
        if (!result.outOfStockDetails.isEmpty()) {
            markOutOfStockConflicts(result.outOfStockDetails);
        } else if (!result.unitDifferenceDetails.isEmpty()) {
            // 主副单位不相同，需要提示输入辅单位
            showOneButtonDialog(getString(com.jxccp.ui.R.string.input_aux_qty_hint));
        } else if (!result.batchManageCloseDetails.isEmpty()) {
            // 批次号商品关闭提示弹窗
            showBatchCloseDialog(result.batchManageCloseDetails, createTaskReq);
        } else if (!result.auxiliaryCloseDetails.isEmpty()) {
            // 辅单位商品关闭提示弹窗
            showAuxiliaryCloseDialog(result.auxiliaryCloseDetails, createTaskReq);
        } else if (!result.overRemainStockDetails.isEmpty()) {
            // 输入的数量大于剩余库存
            showOneButtonDialog(getString(R.string.input_number_big_to_no_in_stock_number));
        }
    }

    private void markOutOfStockConflicts(List<CheckCreateTaskRes.DetailBean> outOfStockDetails) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(getString(R.string.out_of_stock_hint));
        OneButtonDialog outOfStockDialog = builder.build(activity);
        outOfStockDialog.setCancelable(false);
        outOfStockDialog.show();

        // A product is flagged when its productId appears in any out-of-stock detail, and every
        // other product has its flag cleared. The redraw then shows the new flags.
        partTaskProducts.stream().forEach(next -> {
            boolean outOfStock = outOfStockDetails.stream().anyMatch(detail -> {
                return next.partProduct.productId == detail.productId;
            });
            next.partProduct.outStockConflict = outOfStock;
        });

        partTaskProducts.stream().sorted((o1, o2) ->
                Boolean.compare(o1.partProduct.outStockConflict, o2.partProduct.outStockConflict));
        productAdapter.notifyDataSetChanged();
    }

    private void showOneButtonDialog(String message) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setContentText(message);
        OneButtonDialog dialog = builder.build(activity);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showBatchCloseDialog(List<CheckCreateTaskRes.DetailBean> batchManageCloseDetails, CreateInStockTaskReq createTaskReq) {
        // Builds the message from the hint followed by each entry as its loop index, "、" and the
        // product name. Entries are separated by "；" and the text ends with "。", so two entries
        // give hint + "0、A；1、B。".
        StringBuilder result = new StringBuilder();
        result.append(getString(R.string.in_task_batch_close_hint));
        for (int i = 0; i < batchManageCloseDetails.size(); i++) {
            result.append(i);
            result.append("、");
            result.append(batchManageCloseDetails.get(i).productName);
            result.append(i == batchManageCloseDetails.size() - 1 ? "。" : "；");
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(result.toString());
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Confirming creates the task directly from the request that was already checked,
                // without checking it again.
                presenter.createTask(createTaskReq);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showAuxiliaryCloseDialog(List<CheckCreateTaskRes.DetailBean> auxiliaryCloseDetails, CreateInStockTaskReq createTaskReq) {
        // Builds the same indexed list as the batch dialog, but starts with the auxiliary-unit
        // hint.
        StringBuilder result = new StringBuilder();
        result.append(getString(R.string.in_task_sub_unit_close_hint));
        for (int i = 0; i < auxiliaryCloseDetails.size(); i++) {
            result.append(i);
            result.append("、");
            result.append(auxiliaryCloseDetails.get(i).productName);
            result.append(i == auxiliaryCloseDetails.size() - 1 ? "。" : "；");
        }

        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(result.toString());
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Confirming creates the task from the already checked request.
                presenter.createTask(createTaskReq);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public void goToWarehousing(long orderId) {
        Intent intent = new Intent(activity, StockOrderWarehousingActivity.class);
        intent.putExtra("order_id", orderId);
        // The stock order's warehousing screen is opened and this one is finished, so going back
        // does not return to the task.
        startActivity(intent);
        finish();
    }

    private void openProductEdit(int position) {
        // The item is read from the adapter, so the position refers to the currently displayed
        // list, which may be filtered; a null item is ignored.
        StockPartTaskProductExtend taskProductDto = productAdapter.getItem(position);
        if (null == taskProductDto) {
            return;
        }
        Intent intent = InStockOrderPlacingActivity.createIntent(activity, taskProductDto.partProduct, taskBean.warehouseId);
        ActivityLauncher.withActivity(activity).startForResult(intent, this::onProductEditResult);
    }

    private void onProductEditResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // The edited product arrives serialized as bytes. It replaces the partProduct of the
            // first entry in the full list with the same stockOrderProductId. A null result leaves
            // the list unchanged, but the list is still redrawn and the totals recomputed.
            StockPartTaskProductExtend.StockPartProductDto extractDto = (StockPartTaskProductExtend.StockPartProductDto) SerializeUtil.deserialize(intent.getByteArrayExtra("stockPartProductDto"));
            if (null != extractDto) {
                for (StockPartTaskProductExtend product : partTaskProducts) {
                    if (product.partProduct.stockOrderProductId == extractDto.stockOrderProductId) {
                        product.partProduct = extractDto;
                        break;
                    }
                }
            }
            productAdapter.notifyDataSetChanged();
            //刷新数据
            refreshTotals();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It asks for confirmation, and confirming asks the
        // presenter to delete the task for this order.
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setContent(getString(R.string.cancel_batch_in_stock));
        TwoButtonDialog cancelDialog = builder.build(activity);
        cancelDialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                //主动取消入库
                presenter.deleteTask(orderId);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        cancelDialog.show();
    }

    private void markSelectedWarehouse(Warehouse warehouse) {
        // A warehouse is marked selected exactly when its id equals the task's current warehouse
        // id.
        warehouse.selected = warehouse.warehouseId == taskBean.warehouseId;
    }
}
