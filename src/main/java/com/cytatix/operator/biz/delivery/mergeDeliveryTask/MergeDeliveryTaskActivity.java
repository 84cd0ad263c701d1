/*
 * Shows a paged list of products pooled from several delivery tasks, with a summary line that
 * shows the task count, product count and remaining quantity in red. The task ids arrive
 * serialized in the launching intent. Pull-to-refresh, load-more and a new sort choice each go
 * through the presenter's loadPage, which answers with onDataLoaded or finishLoading. Buttons open
 * printing, a complete-picking confirmation, or a warehouse dialog that asks the presenter to
 * create delivery orders for all the tasks. Leaving the page is a two-step exchange: the first
 * back press sends a picking-status update, and the presenter's success callback returns here with
 * submitted already true, so the page finishes.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.order.detail.SpecDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.DeliveryManager;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 合并发货任务页面
 */
public class MergeDeliveryTaskActivity extends BasePerfectActivity<MergeDeliveryTaskPresenter> {

    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_drop)
    ImageView ivDrop;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout refreshLayout;

    @Inject
    DataManager dataManager;

    private MergeDeliveryTaskAdapter adapter;

    /**
     * Ids of the merged tasks, taken from the intent. Every page load, print, status update and
     * batch delivery sends this whole list.
     */
    private List<Long> taskIds;

    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * Warehouse used for batch delivery. While it is null, CONFIRM is refused and the dialog stays
     * open.
     */
    private Warehouse selectedWarehouse;
    /**
     * Sort key sent to the server. It starts as product name, matching the initial filter label,
     * is replaced by the chosen option's subtitle, and is also passed to printing so the printout
     * follows the same order.
     */
    private String sortKey = "productName";
    /**
     * Created on the first filter click and reused after that, so the sort options are built once
     * per page instance.
     */
    private SelectListPopup filterPopup;
    /**
     * Copy of the last page's hasMore flag. onLoadMore reads it to decide whether to fetch another
     * page.
     */
    private boolean hasMore;
    /**
     * Set once a picking-status update has been sent. After that, back presses leave the page
     * instead of sending another update.
     */
    private boolean submitted;
    /**
     * Read from the intent and forwarded unchanged with every page request.
     */
    private boolean forceMerge;

    @Override
    protected MergeDeliveryTaskPresenter createPresenter() {
        return new MergeDeliveryTaskPresenter();
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected void initViews() {
        // Only the extras are read here, because the layout is set later in initData. The cast is
        // unchecked, so the bytes under selectTaskIds must hold a list of Long.
        forceMerge = getIntent().getBooleanExtra("forceMerge", false);
        taskIds = (List<Long>) SerializeUtil.deserialize(getIntent().getByteArrayExtra("selectTaskIds"));
    }

    @Override
    protected void initListeners() {
        if (adapter != null) {
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    @Override
    protected void initData() {
        // The content view is set here, before any bound view is touched, and before the empty
        // check so that finish() has a laid-out activity.
        setContentView(R.layout.activity_merge_picking);

        // With no task ids there is nothing to load or submit, so the page closes at once.
        if (taskIds == null || taskIds.size() == 0) {
            finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // The adapter starts with no rows; onDataLoaded fills it. Quantity precision is fixed when
        // the adapter is created.
        adapter = new MergeDeliveryTaskAdapter(R.layout.adapter_merge_picking_item, null, getQuantityPrecision());
        recyclerView.setAdapter(adapter);

        tvFilter.setText(String.format(getString(R.string.product_filter), getString(R.string.product_name_)));

        initRefreshLayout();
        // autoRefresh fires the refresh listener, which makes the first loadPage call with
        // isNewData true.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        // The first press reports picking as not completed and waits for the server. On success
        // the presenter calls goBack, which comes back here with submitted true and calls super.
        // If the update fails, a second press leaves without sending another request.
        if (!submitted) {
            submitted = true;
            presenter.updatePickingStatus(taskIds, false);
        } else {
            super.onBackPressed();
        }
    }

    // 合并发货明细冲突提示弹框
    @Subscribe
    public void onMergeDeliveryTaskConflict(DeliveryManager.TaskHolder holder) {
        // Delivered through EventBus with the conflict text in holder.value. The dialog cannot be
        // cancelled by back or by an outside tap; its only button sends a not-completed status and
        // then leaves, as a back press would.
        if (holder != null) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(holder.value);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(view -> onExitConfirmed(dialog, view));
            dialog.show();
        }
    }

    @OnClick({R.id.ll_filter, R.id.tv_print, R.id.tv_complete_picking, R.id.tv_batch_delivery_order})
    public void onViewClicked(View view) {
        // All four clickable views bound in the view binding share this handler, which routes on
        // the view id.
        switch (view.getId()) {
            case R.id.ll_filter:
                if (filterPopup == null) {
                    showFilterPopup();
                }
                filterPopup.show(this, llFilter);
                break;
            case R.id.tv_print:
                PrintEntryActivity.startMergeDeliveryPrint(this, taskIds, sortKey);
                break;
            case R.id.tv_complete_picking:
                showCompletePickingDialog();
                break;
            case R.id.tv_batch_delivery_order:
                showBatchDeliveryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Decides how the warehouse dialog looks. A corporation without multiple warehouses uses its
     * default warehouse with the selector hidden. When getWarehouses(true) has exactly one entry,
     * that entry is preselected and the drop-down is hidden. Otherwise nothing is selected and the
     * drop-down is shown, so the user must choose. The dialog's price-type text slot is used to
     * show the warehouse name.
     */
    private void showBatchDeliveryDialog() {
        warehouseDialog = new UsingWarehouseTransferDialog(activity);
        if (!KpApp.getAppComponent().getDataManager().getCorporationManager().isMultiWarehouse()) {
            selectedWarehouse = KpApp.getAppComponent().getDataManager().getCorporationManager().getDefaultWarehouse();
            warehouseDialog.setPriceTypeHidden(true);
            warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
            warehouseDialog.setDropHidden(true);
        } else if (KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true).size() == 1) {
            selectedWarehouse = (Warehouse) KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true).get(0);
            warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
            warehouseDialog.setDropHidden(true);
        } else {
            selectedWarehouse = null;
            warehouseDialog.setDropHidden(false);
            warehouseDialog.setPriceType(null);
        }

        warehouseDialog.setTitleAndHint(getString(R.string.sure_delivery), "", getString(R.string.please_choose_delivery_warehouse));
        warehouseDialog.setActionListener((action, firstId, secondId, priceType) -> onWarehouseDialogAction(action, firstId, secondId, priceType));
        warehouseDialog.show();
    }

    /**
     * Confirming sets submitted and RESULT_OK before sending a completed status. On success the
     * presenter's goBack then leaves, because submitted is already true. Cancel does nothing.
     */
    private void showCompletePickingDialog() {
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        builder.setTitle(getString(R.string.complete_picking_hint_title));
        builder.setContent(getString(R.string.complete_picking_hint));
        TwoButtonDialog dialog = builder.build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                submitted = true;
                setResult(RESULT_OK);
                presenter.updatePickingStatus(taskIds, true);
            }

            @Override
            public void onCancel(View view) {
            }
        });
        dialog.show();
    }

    private void showFilterPopup() {
        filterPopup = new SelectListPopup<>(this, presenter.buildSortOptions());
        filterPopup.setSelectListener((position, item) -> onFilterSelected(position, item));
    }

    /**
     * CONFIRM without a warehouse shows a hint and keeps the dialog open. With a warehouse it
     * dismisses the dialog and starts batch creation. PRICE_TYPE is the tap on the warehouse row
     * and opens the chooser.
     */
    private void onWarehouseDialogAction(UsingWarehouseTransferDialog.Action action, long firstId, long secondId, String
            priceType) {
        switch (action) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_delivery_warehouse));
                    return;
                }
                warehouseDialog.dismiss();
                presenter.confirmBatchDelivery(taskIds, selectedWarehouse);
                break;
            case PRICE_TYPE:
                showWarehouseChooser();
                break;
            default:
                break;
        }
    }

    private void onFilterSelected(int position, SelectableItem item) {
        // Every option comes from buildSortOptions as a SortableOptionItem; its subtitle carries the sort
        // key sent to the server.
        SortableOptionItem temp = (SortableOptionItem) item;
        sortKey = temp.getSubtitle();
        // The label shows the chosen option's title. A new sort always reloads from the first
        // page.
        tvFilter.setText(String.format(getString(R.string.product_filter), item.getTitle()));
        // 排序条件变更时，重新加载数据
        presenter.loadPage(taskIds, sortKey, forceMerge, true);
    }

    /**
     * Only rows whose productStatus has the 4 bit set open the detail page. The whole row is
     * serialized into the intent together with a flag that marks the merge context.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DvyProductExtend item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Example: status 5 (binary 101) has the bit set and opens the detail page; status 3
        // (binary 011) does not, so the click is ignored.
        boolean isDelivered = (item.productDetail.productStatus & 4L) != 0L;
        if (!isDelivered) {
            return;
        }
        Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
        intent.putExtra("mergeDeliveryTask", true);
        intent.putExtra("DvyProductExtend", SerializeUtil.serialize(item));
        startActivity(intent);
    }

    /**
     * This is the same not-completed path as the first back press. The page leaves only after the
     * update succeeds.
     */
    private void onExitConfirmed(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        submitted = true;
        presenter.updatePickingStatus(taskIds, false);
    }

    private void onRefresh(RefreshLayout layout) {
        presenter.loadPage(taskIds, sortKey, forceMerge, true);
    }

    /**
     * When no further page exists, no request is made and only the layout's indicator is stopped.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            presenter.loadPage(taskIds, sortKey, forceMerge, false);
        } else {
            layout.finishRefresh();
        }
    }

    /**
     * Only updates the dialog text. The delivery itself still waits for CONFIRM.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        warehouseDialog.setPriceType(selectedWarehouse.warehouseName);
    }

    /**
     * Builds one string in the order prefix, task count, sheet text, product count, quantity text,
     * remaining quantity, and colours the three numbers red. The counts are rounded to whole
     * numbers; the quantity uses the page's precision.
     */
    private void showOrderSummary(double totalTask, double totalProduct, double totalRemainDeliveryQuantity) {
        String orderPrefix = getString(R.string.order);
        String decidePrefix = getString(R.string.sheet1);
        String decideSuffix = getString(R.string.qty1);

        String formatOld = NumberFormatUtil.formatHalfUp(totalTask, 0);
        String formatNew = NumberFormatUtil.formatHalfUp(totalProduct, 0);
        String formatQty = NumberFormatUtil.formatHalfUp(totalRemainDeliveryQuantity, getQuantityPrecision());

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(orderPrefix).append(formatOld).append(decidePrefix).append(formatNew).append(decideSuffix).append(formatQty);
        // The offsets build up in append order. Example: a prefix of length 3 and task text "12"
        // give the span [3,5); a sheet text of length 4 then starts the product count at 9. If the
        // append order changes, these offsets must change with it.
        int start = orderPrefix.length();
        int end = start + formatOld.length();

        int start2 = end + decidePrefix.length();
        int end2 = start2 + formatNew.length();

        int start3 = end2 + decideSuffix.length();
        int end3 = start3 + formatQty.length();

        // Each range needs its own span object, because calling setSpan again with the same object
        // moves it instead of adding a second span.
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.lepiRed));
        builder.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.lepiRed));
        builder.setSpan(span2, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.lepiRed));
        builder.setSpan(span3, start3, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvFilterTitle.setText(builder);
    }

    /**
     * Load-more starts enabled, and each loaded page then sets it from its hasMore flag.
     */
    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void showWarehouseChooser() {
        List<Warehouse> warehouses = KpApp.getAppComponent().getDataManager().getCorporationManager().getWarehouses(true);
        // With one warehouse or none there is nothing to choose, so no dialog opens.
        if (warehouses.size() <= 1) {
            return;
        }
        BottomListDialog dialog = new BottomListDialog<>(activity, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);
        dialog.setOnSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) (position, warehouse) -> onWarehouseSelected(position, warehouse));
        dialog.show();
    }

    public void finishLoading() {
        // Ends both indicators with no delay, whichever one was running. This runs after both
        // successful and failed loads.
        refreshLayout.finishLoadMore(0);
        refreshLayout.finishRefresh(0);
    }

    // 重新加载分页数据
    public void onDataLoaded(List<DvyProductExtend> data, double totalTaskAmount, double totalProductAmount, double totalRemainDeliveryQuantity, boolean hasMore, boolean showSummary) {
        // hasMore is kept for onLoadMore and also turns off the load-more gesture when no page
        // remains.
        this.hasMore = hasMore;
        refreshLayout.setEnableLoadMore(hasMore);
        finishLoading();
        // 上下拉，重新加载的时候，也刷新合计数据，加载更多的时候，不刷新合计数据
        if (showSummary) {
            showOrderSummary(totalTaskAmount, totalProductAmount, totalRemainDeliveryQuantity);
        }
        // The list shown becomes exactly the data passed in.
        adapter.setNewData(data);
    }

    // 提交生成发货订单后
    public void finishSaved() {
        // RESULT_OK is set first. The back press then sends a not-completed status if nothing has
        // been submitted yet, and the page leaves after that update succeeds.
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showSaveResult(String message) {
        // A server message is shown in a dialog that cannot be cancelled, and the page stays open.
        // A null or empty message falls back to a generic save-failure toast.
        if (!TextUtils.isEmpty(message)) {
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(message);
            builder.setBottomText(getString(R.string.sure));
            OneButtonDialog dialog = builder.build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showToastRes(R.string.save_failure);
        }
    }

    public void goBack() {
        // Called by the presenter after a status update succeeds. By then submitted is true, so
        // the page finishes.
        onBackPressed();
    }
}
