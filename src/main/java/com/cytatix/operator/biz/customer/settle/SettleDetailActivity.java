/*
 * Shows one settlement record, found by the "settle_id" extra, as a single scrolling list: a
 * header holding the amount and a nested list of flows, the settled orders as rows, and a footer
 * with time, store, warehouse, handler, remark and images. The presenter loads the record and
 * calls showRecord, which rebuilds the full lists allFlows and settleOrders and then the shortened
 * copies that the adapters display. Flows fold to 6 rows and orders to 3 until their expand
 * toggles are selected. Voiding runs as a chain: confirm dialog, presenter.loadSettleRecordList,
 * then showRecordList, which reloads or lets the user open a linked record in a new instance of
 * this screen. An OK result from that screen sets dataChanged so that going back reports RESULT_OK
 * to the caller.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivitySettleDetailBinding;
import com.cytatix.operator.databinding.AdapterFootSettleDetailBinding;
import com.cytatix.operator.databinding.AdapterHeadSettleDetailBinding;
import com.cytatix.operator.image.TextItem;
import com.cytatix.operator.pojo.SettleFlow;
import com.cytatix.operator.pojo.SettleOrder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SettleDetailActivity extends BaseMvpBindingActivity<ActivitySettleDetailBinding, SettleDetailPresenter>
        implements SettleDetailView {

    /**
     * createPresenter returns this injected instance, so the base class works with the same
     * presenter this class calls directly.
     */
    @Inject
    SettleDetailPresenter presenter;

    /**
     * Header and footer are added to orderAdapter in initViews, so the whole page scrolls inside
     * rvOrder and the flow list lives inside the header.
     */
    private AdapterHeadSettleDetailBinding headBinding;
    private AdapterFootSettleDetailBinding footBinding;
    /**
     * The record shown last; it is null until showRecord runs, and showObsoleteDialog reads its
     * mixId.
     */
    private SettleRecord settleRecord;
    private SettleFlowAdapter flowAdapter;
    private SettleOrderAdapter orderAdapter;
    /**
     * Every flow: payment lines from detailRecord followed by deduction orders (mixType 3); the
     * header list shows visibleFlows.
     */
    private List<SettleFlow> allFlows;
    private List<SettleFlow> visibleFlows;
    /**
     * Orders that are not deductions; the adapters get visibleFlows and visibleOrders, so all four
     * lists are cleared and refilled in place and never reassigned.
     */
    private List<SettleOrder> settleOrders;
    private List<SettleOrder> visibleOrders;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;

    private long settleId;
    /**
     * Set after a void (a nested screen returned OK, or no linked records were left) and read only
     * by onBackPressed.
     */
    private boolean dataChanged = false;
    /**
     * Created on first use and then reused with new items.
     */
    private BottomListDialog<SettleRecord> recordDialog;

    @Override
    protected ActivitySettleDetailBinding createBinding() {
        return ActivitySettleDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SettleDetailPresenter createPresenter() {
        return presenter;
    }

    /**
     * Without a change no result is set, so the caller gets Activity's default RESULT_CANCELED;
     * finish is called directly instead of super.
     */
    @Override
    public void onBackPressed() {
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void showRecord(SettleRecord settleRecord) {
        // The lists are cleared first so that a reload after a void does not duplicate rows;
        // bindRecordDetail runs last because it reads the list sizes for the toggles and the
        // totals.
        this.settleRecord = settleRecord;
        allFlows.clear();
        settleOrders.clear();
        // Detail records are added before the orders, so in allFlows payment lines always come
        // before deduction rows.
        settleRecord.detailRecord.stream().forEach(it -> addDetailRecordFlow(it));
        settleRecord.detailOrders.stream().forEach(it -> addSettleOrder(it));
        refreshFlowList();
        refreshOrderList();
        bindRecordDetail();
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // -1 when the extra is missing; the value is still sent to the presenter.
        settleId = getIntent().getLongExtra("settle_id", -1);
        visibleOrders = new ArrayList<>();
        settleOrders = new ArrayList<>();
        visibleFlows = new ArrayList<>();
        allFlows = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        // Uses the bindings and adapters built in initViews, so initViews must have run first or
        // these fields are null.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onInvalidClick);
        headBinding.showMoreLayout.setOnClickListener(this::onFlowExpandClick);
        // The remark title text and the show-more icon both toggle the order list.
        footBinding.remarkTitleText.setOnClickListener(this::onOrderMoreTextClick);
        footBinding.showMoreIcon.setOnClickListener(this::onOrderMoreClick);
        flowAdapter.setOnItemChildClickListener(this::onFlowChildClick);
        orderAdapter.setOnItemChildClickListener(this::onOrderChildClick);
    }

    @Override
    protected void initViews() {
        // The adapters capture the list instances created in initExtras, which therefore must run
        // before this method.
        orderAdapter = new SettleOrderAdapter(R.layout.item_of_settle_record_detail2, visibleOrders);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOrder.setHasFixedSize(true);
        binding.rvOrder.setAdapter(orderAdapter);
        headBinding = AdapterHeadSettleDetailBinding.inflate(getLayoutInflater());
        footBinding = AdapterFootSettleDetailBinding.inflate(getLayoutInflater());
        orderAdapter.addHeaderView(headBinding.getRoot());
        orderAdapter.addFooterView(footBinding.getRoot());
        flowAdapter = new SettleFlowAdapter(R.layout.item_of_settle_record_detail1, visibleFlows);
        headBinding.settleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        headBinding.settleRecyclerView.setHasFixedSize(true);
        headBinding.settleRecyclerView.setAdapter(flowAdapter);
        // The first load starts only after both adapters exist, because showRecord refreshes them.
        presenter.loadSettleRecord(settleId);
    }

    /**
     * More than 6 flows while collapsed keeps the first 6 in order, since addVisibleFlow stops
     * adding at 6; otherwise all are shown. For example, 9 flows collapsed show 6 and expanded
     * show 9, and 5 flows always show 5.
     */
    private void refreshFlowList() {
        visibleFlows.clear();
        if (allFlows.size() > 6 && headBinding.showMoreImage.isSelected() == false) {
            allFlows.stream().forEachOrdered(it -> addVisibleFlow(it));
        } else {
            visibleFlows.addAll(allFlows);
        }
        flowAdapter.notifyDataSetChanged();
    }

    /**
     * Same rule with a limit of 3: 5 orders collapsed show 3, expanded show 5.
     */
    private void refreshOrderList() {
        visibleOrders.clear();
        if (settleOrders.size() > 3 && footBinding.showMoreIcon.isSelected() == false) {
            settleOrders.stream().forEachOrdered(it -> addVisibleOrder(it));
        } else {
            visibleOrders.addAll(settleOrders);
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * customType 1 opens the order detail screen with from_type 62; any other value opens the
     * stock order detail screen with from_type 41.
     */
    private void openOrderDetail(SettleOrder settleOrder) {
        if (settleOrder.customType == 1) {
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("from_type", 62);
            intent.putExtra("order_id", settleOrder.orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, StockOrderDetailNewActivity.class);
            intent.putExtra("from_type", 41);
            intent.putExtra("order_id", settleOrder.orderId);
            startActivity(intent);
        }
    }

    /**
     * Any error reported by the presenter closes the screen.
     */
    @Override
    public void showError() {
        activity.finish();
    }

    /**
     * Also used by onRecordSelected to open a linked record in a new instance of this screen.
     */
    public static Intent createIntent(Context context, long settleId) {
        Intent intent = new Intent(context, SettleDetailActivity.class);
        intent.putExtra("settle_id", settleId);
        return intent;
    }

    /**
     * The grid, the spacing decoration and the adapter are set up only once, so repeated reloads
     * do not stack decorations.
     */
    private void refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            footBinding.remarkImageList.addItemDecoration(new SpaceItemDecoration(10, 4));
            footBinding.remarkImageList.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            footBinding.remarkImageList.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }

        ArrayList<String> images = new ArrayList<>();
        // imageUri holds comma-separated entries; when it is empty the adapter gets an empty list,
        // which clears the images from an earlier record.
        if (!TextUtils.isEmpty(settleRecord.imageUri)) {
            Collections.addAll(images, settleRecord.imageUri.split(","));
        }
        remarkImageAdapter.setNewData(images);
    }

    private void addVisibleFlow(SettleFlow flow) {
        if (visibleFlows.size() < 6) {
            visibleFlows.add(flow);
        }
    }

    private void addVisibleOrder(SettleOrder order) {
        if (visibleOrders.size() < 3) {
            visibleOrders.add(order);
        }
    }

    /**
     * A flow built this way has no settleOrder, which marks it as a payment line for the adapter
     * and the click handler.
     */
    private void addDetailRecordFlow(SettleRecord.DetailRecordBean detailRecord) {
        SettleFlow flow = new SettleFlow();
        flow.detailRecord = detailRecord;
        allFlows.add(flow);
    }

    /**
     * mixType 3 orders go to the flow list as deduction rows; every other order goes to the order
     * list.
     */
    private void addSettleOrder(SettleOrder order) {
        if (order.mixType == 3) {
            SettleFlow flow = new SettleFlow();
            flow.settleOrder = order;
            allFlows.add(flow);
        } else {
            settleOrders.add(order);
        }
    }

    private void onInvalidClick(View v) {
        showObsoleteDialog();
    }

    private void onFlowExpandClick(View v) {
        if (headBinding.showMoreImage.isSelected()) {
            headBinding.showMoreImage.setSelected(false);
            headBinding.showMoreText.setText(R.string.expandable_more);
        } else {
            headBinding.showMoreImage.setSelected(true);
            headBinding.showMoreText.setText(R.string.pack_up);
        }
        refreshFlowList();
    }

    private void onOrderMoreTextClick(View v) {
        toggleOrderExpand();
    }

    private void onOrderMoreClick(View v) {
        toggleOrderExpand();
    }

    /**
     * Only deduction rows open an order; payment rows have no settleOrder and are ignored. The
     * position indexes visibleFlows, which is the list the adapter shows.
     */
    private void onFlowChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_order_num:
                if (visibleFlows.get(position).settleOrder == null) {
                    return;
                }
                openOrderDetail(visibleFlows.get(position).settleOrder);
                break;
        }
    }

    /**
     * mixType 4 rows are not opened; every other order opens by its customType.
     */
    private void onOrderChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_order_num:
                if (visibleOrders.get(position).mixType == 4) {
                    return;
                }
                openOrderDetail(visibleOrders.get(position));
                break;
        }
    }

    private void onRemarkImageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ArrayList<TextItem> items = new ArrayList<>();
        for (String url : remarkImageAdapter.getData()) {
            items.add(new TextItem(url, false));
        }

        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", items);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * A nested record screen returned OK, so this record is reloaded and the change is passed back
     * when the user leaves.
     */
    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            dataChanged = true;
            presenter.loadSettleRecord(settleId);
        }
    }

    /**
     * An empty list leaves nothing to pick, so the record is reloaded and marked changed;
     * otherwise progress is hidden so the choice dialog can show.
     */
    @Override
    public void showRecordList(List<SettleRecord> records) {
        if (records.isEmpty()) {
            dataChanged = true;
            presenter.loadSettleRecord(settleId);
        } else {
            hideProgress();
            showRecordDialog(records);
        }
    }

    /**
     * The position is not used; the chosen record opens for a result that goes to onRefundResult.
     */
    private void onRecordSelected(int pos, SettleRecord record) {
        ActivityLauncher.withActivity(activity).startForResult(createIntent(activity, record.id), this::onRefundResult);
    }

    private void showRecordDialog(List<SettleRecord> records) {
        if (recordDialog == null) {
            recordDialog = new BottomListDialog<>(activity, records, getString(R.string.settle_record_obsolete_hint3),
                    R.style.BottomDialog);
            recordDialog.setOnSelectListener(this::onRecordSelected);
        } else {
            recordDialog.setItems(records);
        }
        recordDialog.show();
    }

    /**
     * Both footer controls call this, and the icon's selected state is the single flag that
     * refreshOrderList reads.
     */
    private void toggleOrderExpand() {
        if (footBinding.showMoreIcon.isSelected()) {
            footBinding.showMoreIcon.setSelected(false);
            footBinding.remarkTitleText.setText(R.string.expandable_more);
        } else {
            footBinding.showMoreIcon.setSelected(true);
            footBinding.remarkTitleText.setText(R.string.pack_up);
        }
        refreshOrderList();
    }

    private void bindRecordDetail() {
        // obsoleteTag 1 or 2 shows a disabled "order invalid" label; otherwise the void action
        // appears, enabled, only when isEnableObsolete is 1.
        if (settleRecord.obsoleteTag == 1 || settleRecord.obsoleteTag == 2) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            binding.topBar.setRightText(getString(R.string.order_invalid));
            binding.topBar.setRightTextEnabled(false);
        } else {
            if (settleRecord.isEnableObsolete != 1) {
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            } else {
                binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                binding.topBar.setRightText(getString(R.string.invalid));
                binding.topBar.setRightTextEnabled(true);
            }
        }

        headBinding.moneyText.setText(NumberFormatUtil.formatHalfUp(settleRecord.amount, 2));
        footBinding.dealTimeText.setText(DateUtil.formatTime(settleRecord.createTime, "yyyy-MM-dd HH:mm"));
        footBinding.storeLayout.setVisibility(TextUtils.isEmpty(settleRecord.storeName) ? View.GONE : View.VISIBLE);
        // The store name is written into footBinding.showMoreText and the warehouse name into
        // footBinding.storeText.
        footBinding.showMoreText.setText(TextUtils.isEmpty(settleRecord.storeName) ? "" : settleRecord.storeName);
        footBinding.warehouseLayout.setVisibility(TextUtils.isEmpty(settleRecord.warehouseName) ? View.GONE : View.VISIBLE);
        footBinding.storeText.setText(TextUtils.isEmpty(settleRecord.warehouseName) ? "" : settleRecord.warehouseName);
        footBinding.handlerPersonLayout.setVisibility(TextUtils.isEmpty(settleRecord.followName) ? View.GONE : View.VISIBLE);
        footBinding.handlerPersonText.setText(TextUtils.isEmpty(settleRecord.followName) ? "" : settleRecord.followName);
        footBinding.remarkText.setVisibility(TextUtils.isEmpty(settleRecord.remark) ? View.GONE : View.VISIBLE);
        footBinding.remarkText.setText(TextUtils.isEmpty(settleRecord.remark) ? "" : settleRecord.remark);

        // The toggles appear only when a list is longer than its limit, matching the rules in
        // refreshFlowList and refreshOrderList.
        headBinding.showMoreLayout.setVisibility(allFlows.size() > 6 ? View.VISIBLE : View.GONE);
        footBinding.showMoreLayout.setVisibility(settleOrders.size() > 3 ? View.VISIBLE : View.GONE);

        // Only the order list is summed, with no deductions: orders of 10.0 and 5.5 give a count
        // of 2 and a total of 15.5.
        double total = settleOrders.stream().mapToDouble(e -> e.amount).sum();
        headBinding.orderTotalText.setText(getString(R.string.settle_record_detail_order_total_hint, settleOrders.size(),
                NumberFormatUtil.formatHalfUp(total, 2)));
        refreshRemarkImages();
    }

    /**
     * The total counts only deduction rows, with payment lines adding 0; a total near zero at 2
     * decimals uses the plain hint, otherwise the hint shows the currency symbol and the total.
     */
    public void showObsoleteDialog() {
        double total = allFlows.stream().mapToDouble(it -> it.settleOrder != null ? it.settleOrder.amount : 0).sum();
        TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
        if (NumberUtils.isNearZero(total, 2)) {
            builder.setContent(getString(R.string.settle_record_obsolete_hint1));
        } else {
            builder.setContent(getString(R.string.settle_record_obsolete_hint2, LocaleUtils.getCurrencySymbol(),
                    NumberFormatUtil.formatHalfUp(total, 2)));
        }
        TwoButtonDialog dialog = builder.build(activity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // The reply arrives in showRecordList.
                presenter.loadSettleRecordList(settleRecord.mixId);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

}
