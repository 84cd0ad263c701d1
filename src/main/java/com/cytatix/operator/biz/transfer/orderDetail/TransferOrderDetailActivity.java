/*
 * Displays one transfer order: its header fields, a paged list of products and a bottom bar of
 * actions whose set depends on the order status and the user's warehouses. The order id comes from
 * the launching intent; initData loads the order and the first page of products, and the presenter
 * reports back through showOrder and showProducts. showOrder rebuilds the action bar each time,
 * placing up to three visible actions in the bar and the rest in a popup opened from ivMore.
 * Confirm, edit, invalidate and copy delegate to the presenter, some after a dialog about the
 * transfer cart.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderDetailActivity extends BasePerfectActivity<TransferOrderDetailPresenter> {

    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_print_number)
    TextView tvPrintNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @Inject
    TransferOrderDetailPresenter presenter;

    /**
     * Set by showOrder; the can* checks and getStatusText read it, so they need showOrder to have
     * run first.
     */
    private TransferOrder order;
    /**
     * The list the adapter draws from; showProducts replaces its contents in place so the adapter
     * keeps the same reference.
     */
    private List<ProductExtend> products = new ArrayList<>();
    private long orderId;
    private TransferOrderDetailAdapter adapter;
    /**
     * Built only when some action overflows the bar and stays null otherwise, which the iv_more
     * click handler tolerates.
     */
    private TransferOrderItemPopup moreMenu;

    /**
     * Starts the screen for viewing; onlyRead true hides the bottom action bar, and no result is
     * requested.
     */
    public static void launch(Activity activity, long orderId, boolean onlyRead) {
        Intent intent = new Intent(activity, TransferOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("only_read", onlyRead);
        activity.startActivity(intent);
    }

    /**
     * Starts through the fragment with request code 0 so the fragment can receive the RESULT_OK
     * set by finishWithResult or onSaveSuccess; only_read is not set, so the action bar stays
     * visible.
     */
    public static void launchForResult(Fragment fragment, long orderId) {
        Intent intent = new Intent(fragment.getActivity(), TransferOrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected TransferOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which is then passed to every presenter call.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    protected void initListeners() {
        // Uses adapter, which initData creates, so this must run after initData.
        ptrLayout.setOnLoadMoreListener(refreshLayout -> onRefresh(refreshLayout));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * The first SKU is read without a size check, so every row needs at least one SKU. A row opens
     * the spec editor unless that SKU has no elements and bit 1 of batchStatus is clear; e.g.
     * batchStatus 3 opens it even with no elements, batchStatus 2 with no elements does not.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 如果规格无法展示编辑弹窗则跳过点击操作
        if (products.get(position).transferOrderProductEntity.skuList.get(0).elements.size() == 0 &&
            (products.get(position).product.batchStatus & 1L) == 0L) return;

        TransferOrderSpecActivity.start(TransferOrderDetailActivity.this, products.get(position));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_transfer_order_detail);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));

        // Pull-to-refresh is off; the layout is only used for load-more paging.
        ptrLayout.setEnableRefresh(false);
        adapter = new TransferOrderDetailAdapter(R.layout.adapter_transfer_order_detail_item, products,getQuantityPrecision());
        adapter.bindToRecyclerView(recyclerView);
        llBottom.setVisibility(getIntent().getBooleanExtra("only_read", false) ? View.GONE : View.VISIBLE);

        presenter.loadOrder(orderId);
        // The flag is true here and false in onRefresh, which the layout calls for load-more.
        presenter.loadProducts(orderId, true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadProducts(orderId, false);
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        goBack();
    }

    /**
     * Called with each loaded order, including the reload after a remark edit; each call rebuilds
     * the bottom bar.
     */
    public void showOrder(TransferOrder order) {
        this.order = order;
        tvIn.setText(order.toWarehouseName);
        tvOut.setText(order.fromWarehouseName);
        tvNum.setText(NumberFormatUtil.formatHalfUp(order.quantity,getQuantityPrecision()));
        tvOperator.setText(order.followerName);
        tvOrderNum.setText(order.orderNo);
        tvRemark.setText(order.remark == null ? "" : order.remark);
        tvTime.setText(DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        setupBottomActions();

        tvStatus.setText(getStatusText());
        tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));
    }

    private void setupBottomActions() {
        PopupMenuItem confirmItem = PopupMenuItem.of(getString(R.string.confirm_receipt2),
                this::confirmReceipt, this::canConfirmReceipt);

        PopupMenuItem copyPopupItem = PopupMenuItem.of(getString(R.string.copy_order), this::copyOrder);
        copyPopupItem.setIconRes(R.mipmap.quickly_copy_order_28);

        PopupMenuItem localPrintItem = PopupMenuItem.of(getString(R.string.local_print),
                this::printLocally, this::canPrintLocally);
        PopupMenuItem invalidItem = PopupMenuItem.of(getString(R.string.invalid),
                this::invalidateOrder, this::canInvalidate);

        invalidItem.setIconRes(R.mipmap.discard_28);
        PopupMenuItem editItem = PopupMenuItem.of(getString(R.string.edit),
                this::onEditClicked, this::canEdit);
        PopupMenuItem cloudPrintItem = PopupMenuItem.of(getString(R.string.cloud_print),
                this::printCloud, this::canPrintCloud);
        cloudPrintItem.setIconRes(R.mipmap.ic_cloud_print);
        // Argument order sets priority: the first visible items fill the bar, so confirm, when
        // available, takes the highlighted slot.
        buildBottomMenu(confirmItem, editItem, localPrintItem, cloudPrintItem, invalidItem, copyPopupItem);
    }

    private void buildBottomMenu(PopupMenuItem... items) {
        List<PopupMenuItem> popupItems = new ArrayList<>();
        List<PopupMenuItem> showItems = new ArrayList<>();
        // Keeps the first child of llBottom and removes the rest, so a rebuild does not stack old
        // actions.
        llBottom.removeViews(1, llBottom.getChildCount() - 1);
        for (PopupMenuItem item : items) {
            if (!item.isVisibleItem()) continue;
            // Example: if all six items are visible, confirm, edit and local print go to the bar
            // and cloud print, invalidate and copy go to the popup; only the first placed item
            // gets the weight and highlight here.
            if (showItems.size() < 3) {
                item.addToGroupAt(llBottom, 1, R.layout.text_view_order_detail_option);
                if (showItems.size() == 0) {
                    item.setWeightLayout();
                    item.applyHighlight();
                }
                showItems.add(item);
            } else {
                popupItems.add(item);
            }
        }

        // With no overflow the more icon is hidden and every bar item gets a weighted layout, not
        // just the first.
        if (popupItems.size() != 0) {
            moreMenu = new TransferOrderItemPopup(this, popupItems);
        } else {
            ivMore.setVisibility(View.GONE);
            for (PopupMenuItem item : showItems) {
                item.setWeightLayout();
            }
        }
    }

    private void printLocally() {
        PrintEntryActivity.startTransferOrderPrint(this, orderId, false);
    }

    private void printCloud() {
        PrintEntryActivity.startCloudType4(this, orderId, true);
    }

    /**
     * Status 0, 1 and 2 map to the confirmation, order_confirmed and order_invalid strings; any
     * other value shows an empty string.
     */
    private String getStatusText() {
        switch (order.orderStatus) {
            case 1:
                return getString(R.string.order_confirmed);
            case 0:
                return getString(R.string.confirmation);
            case 2:
                return getString(R.string.order_invalid);
        }
        return "";
    }

    private void confirmReceipt() {
        presenter.saveOrder(orderId);
    }

    /**
     * Confirming needs status 0 and access to the destination warehouse, while edit and invalidate
     * check the source warehouse instead.
     */
    private boolean canConfirmReceipt() {
        return order.orderStatus == 0 &&
                presenter.hasWarehouse(order.toWarehouseId);
    }

    private void invalidateOrder() {
        presenter.obsoleteOrder(orderId);
    }

    private boolean canInvalidate() {
        return order.orderStatus == 0
                && presenter.hasWarehouse(order.fromWarehouseId);
    }

    private boolean canEdit() {
        return order.orderStatus == 0 &&
                presenter.hasWarehouse(order.fromWarehouseId);
    }

    /**
     * Both print actions are hidden only for status 2.
     */
    private boolean canPrintLocally() {
        return order.orderStatus != 2;
    }

    private boolean canPrintCloud() {
        return order.orderStatus != 2;
    }

    /**
     * A non-empty transfer cart must first be confirmed for clearing in a dialog; either way the
     * next step is presenter.checkOrder.
     */
    private void onEditClicked() {
        if (presenter.isCartEmpty()) {
            presenter.checkOrder(orderId);
        } else {
            ChooseDialog.Builder builder = ChooseDialog.builder(this);
            builder.setTitleRes(R.string.clear_transfer_cart_hint);
            builder.setRightListener(dialog -> onEditConfirmed(dialog));
            builder.show();
        }
    }

    private void onEditConfirmed(Dialog dialog) {
        presenter.checkOrder(orderId);
    }

    @Override
    public boolean needsInjection() {
        return true;
    }

    /**
     * Shown with a presenter-supplied message; confirming calls loadCart with the given order id,
     * not the field.
     */
    public void showInvalidateConfirm(String msg, long orderId) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setTitle(msg);
        builder.setRightListener(dialog -> onInvalidateConfirmed(orderId, dialog));
        builder.show();
    }

    private void onInvalidateConfirmed(long orderId, Dialog dialog) {
        presenter.loadCart(orderId);
    }

    /**
     * goBack true leaves the screen after the single button is pressed; copyOrder passes false so
     * the user stays.
     */
    public void showCartTip(String msg, boolean goBack) {
        ChooseDialog.Builder builder = ChooseDialog.builder(this);
        builder.setSingleButton();
        builder.setTitle(msg);
        builder.setRightListener(dialog -> onCartTipConfirmed(goBack, dialog));
        builder.show();
    }

    private void onCartTipConfirmed(boolean goBack, Dialog dialog) {
        if (goBack) goBack();
    }

    /**
     * Copying needs an empty transfer cart; otherwise only a tip is shown and nothing is saved.
     */
    private void copyOrder() {
        if (!presenter.isCartEmpty()) {
            showCartTip(getString(R.string.transfer_cart_have_product_tip), false);
        } else {
            presenter.saveCart(orderId);
        }
    }

    /**
     * Replaces the whole list with the one given, so each call must carry every product to show,
     * and enables load-more only when hasMore is true.
     */
    public void showProducts(List<ProductExtend> list, boolean hasMore) {
        ptrLayout.finishRefresh();
        ptrLayout.finishLoadMore();
        ptrLayout.setEnableLoadMore(hasMore);
        products.clear();
        products.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void onSaveSuccess() {
        setResult(RESULT_OK);
        goBack();
    }

    /**
     * Goes through onBackPressed, so finishWithResult and onSaveSuccess set RESULT_OK before any
     * back handling runs.
     */
    public void goBack() {
        onBackPressed();
    }

    @OnClick({R.id.tv_remark, R.id.iv_more, R.id.iv_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_remark:
            case R.id.tv_remark:
                openRemarkEditor();
                break;
            case R.id.iv_more:
                // moreMenu is null when nothing overflowed, so the tap does nothing then.
                CallbackUtils.ifNotNull(moreMenu, moreMenu -> moreMenu.show());
                break;
        }
    }

    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 46);
        intent.putExtra("order_id", orderId);
        intent.putExtra("productRemark", tvRemark.getText().toString());
        // The current remark text is passed as productRemark; a RESULT_OK return reloads the
        // order, and showOrder then redraws the remark and the actions.
        ActivityLauncher.withFragmentActivity(this).startForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }
}
