/*
 * Shows transfer orders in a pull-to-refresh list filtered by source warehouse, destination
 * warehouse, operator, date range and search keyword. Each filter change stores its value and
 * calls loadOrders, which passes every filter to the presenter but does nothing until both
 * warehouses have been chosen through warehouseDialog. The presenter answers through
 * onOrdersLoaded, onWarehousesLoaded, onStaffsLoaded and the dialog methods, and the fragment
 * rebuilds the adapter rows and the empty view from those answers. Row buttons lead to editing,
 * the presenter's deleteOrder, printing or the detail screen, and an OK result from a launched
 * screen reloads the list.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.branovo.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderListFragment extends WarehouseOrderBaseFragment<TransferOrderPresenter> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_in)
    TextView tvIn;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.group_out)
    Group groupOut;
    @BindView(R.id.group_in)
    Group groupIn;
    @BindView(R.id.cl_bar)
    ConstraintLayout clBar;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_end)
    TextView tvDateEnd;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindString(R.string.out_warehouse_filter)
    String outWarehouseText;
    @BindString(R.string.in_warehouse_filter)
    String inWarehouseText;
    @Inject
    TransferOrderPresenter presenter;
    @Inject
    WarehouseDialog warehouseDialog;

    private TransferOrderListAdapter adapter;
    /**
     * Backing list shared with the adapter. onOrdersLoaded refills it in place, so the adapter
     * keeps the same reference.
     */
    private List<TransferOrder> orders;
    /**
     * Staff choices, loaded once in initViews without showing them and again when the operator
     * filter is tapped while the list is still empty. The list is refilled in place, so the popup
     * built on it keeps the same list object.
     */
    private List<SelectableItem> staffs;
    /**
     * Built on first use, then reused for every later show.
     */
    private SelectListPopup<SelectableItem> operatorPopup;

    private List<DatePickerUtil.DateOption> dateOptions;
    /**
     * Last chosen range, handed back to the picker so it opens on the current selection; null
     * until a range is chosen.
     */
    private Date startDate = null;
    private Date endDate = null;
    /**
     * Date type sent with every query. It stays 4, with startTime and endTime at 0, until the
     * picker reports a range.
     */
    private int dateType = 4;
    private long startTime;
    private long endTime;
    /**
     * Both warehouses must be non-null before loadOrders sends a query; only the warehouse dialog
     * callbacks set them.
     */
    private Warehouse inWarehouse;
    private Warehouse outWarehouse;
    private String keyword;
    /**
     * Null until an operator is picked. An operator with staffId -1 is sent as -1 and shown with
     * the generic handler label.
     */
    private Long staffId;


    @Override
    public boolean needsInjection() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_order_list;
    }

    @Override
    protected TransferOrderPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void initViews() {
        // The lists are created here because initData hands orders to the adapter, and the
        // operator popup and staff loading use staffs.
        orders = new ArrayList<>();
        staffs = new ArrayList<>();
        dateOptions = presenter.getDateOptions();
        // Passing false preloads the staff list without opening the popup.
        presenter.loadStaffList(false);
    }

    @Override
    protected void initListeners() {
        ptrLayout.setOnRefreshListener(this::onRefresh);
        ptrLayout.setOnLoadMoreListener(this::onLoadMore);
        // The adapter is created in initData, so this must run after initData or it fails on a
        // null adapter.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Each key routes the dialog's choice to its own handler. postView in onViewClicked uses
        // the same keys, and unbind in onDestroyView removes both bindings.
        warehouseDialog.bind(this, "local.allot.order.warehouse_in",
                (warehouse, index) -> onInWarehouseSelected(warehouse, (int) index));
        warehouseDialog.bind(this, "local.allot.order.warehouse_out",
                (warehouse, index) -> onOutWarehouseSelected(warehouse, (int) index));
    }


    @Override
    protected void initData() {
        adapter = new TransferOrderListAdapter(R.layout.adapter_transfer_order_list, orders,
                screenHeight);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // bindToRecyclerView sets the adapter on the view; this lets convert reach the
        // RecyclerView's context and lets getViewByPosition find rows.
        adapter.bindToRecyclerView(recyclerView);
        // The warehouse list arrives in onWarehousesLoaded and decides which rows show edit and
        // confirm.
        presenter.showWarehouseList();
    }

    @Override
    public String getHistoryKey() {
        return "local.history.search.transfer.order";
    }

    @Override
    public int getSearchHint() {
        return R.string.search_transfer_order_filter;
    }

    @Override
    public void search(String keyword) {
        // The keyword is kept for the query and the empty view, and given to the adapter for
        // highlighting. The reload rebinds the rows, so the highlight then shows.
        this.keyword = keyword;
        adapter.setKeyword(keyword);
        loadOrders(true);
    }

    /**
     * Shows a single-button dialog titled with the message.
     */
    public void showMessage4(String message) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setTitle(message);
        builder.setSingleButton();
        builder.show();
    }

    /**
     * Stops both loading indicators without changing the rows, for a load that ends without data.
     */
    public void finishRefresh() {
        ptrLayout.finishLoadMore();
        ptrLayout.finishRefresh();
    }

    /**
     * Replaces all rows with data rather than appending, so on load-more data must already hold
     * the earlier pages. Passing false for enableLoadMore turns paging off.
     */
    public void onOrdersLoaded(List<TransferOrder> data, boolean enableLoadMore) {
        ptrLayout.finishLoadMore();
        ptrLayout.finishRefresh();
        ptrLayout.setEnableLoadMore(enableLoadMore);
        orders.clear();
        orders.addAll(data);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Rows are rebound so that edit and confirm visibility uses the new warehouse list.
     */
    public void onWarehousesLoaded(List<Warehouse> warehouses) {
        adapter.setWarehouses(warehouses);
        adapter.notifyDataSetChanged();
    }

    public void showDeleteDialog(String content, long orderId) {
        ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
        builder.setTitle(content);
        // Confirming passes the order id on to presenter.loadCart.
        builder.setRightListener(dialog -> onDeleteConfirmed(orderId, dialog));
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from a launched screen, such as the detail screen, triggers a reload; any
        // other result leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        reloadFromActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the two bindings made in initListeners, so the dialog holds no callback into
        // this fragment's views.
        warehouseDialog.unbind(this);
    }

    @OnClick({R.id.tv_in, R.id.tv_out, R.id.ll_time, R.id.tv_operator, R.id.iv_in, R.id.iv_out, R.id.iv_operator})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_in:
            case R.id.iv_in:
                warehouseDialog.postView(this, "local.allot.order.warehouse_in", clBar);
                break;
            case R.id.tv_out:
            case R.id.iv_out:
                warehouseDialog.postView(this, "local.allot.order.warehouse_out", clBar);
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
            case R.id.tv_operator:
            case R.id.iv_operator:
                // When no staff is loaded yet, the popup opens from onStaffsLoaded once the load
                // finishes, because show is true.
                if (staffs.size() == 0) {
                    presenter.loadStaffList(true);
                } else {
                    showOperatorPopup();
                }
                break;
            default:
                break;
        }
    }

    public void onStaffsLoaded(List<Staff> staffs, boolean show) {
        // A null result leaves the current list as it is and opens no popup.
        if (null == staffs) {
            return;
        }
        this.staffs.clear();
        this.staffs.addAll(staffs);
        if (show) {
            showOperatorPopup();
        }
    }

    public void reloadFromActivity() {
        ((WarehouseActivity) hostActivity).checkAllotButton();
        loadOrders(true);
    }

    /**
     * 刷新列表
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(true);
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Passing false asks the presenter for the next page instead of the first.
        loadOrders(false);
    }

    private void onDeleteConfirmed(long orderId, Dialog dialog) {
        presenter.loadCart(orderId);
    }

    /**
     * item点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's swipe menu is closed first, so it does not stay open after the action or on
        // return.
        this.adapter.closeSwipeMenu(position);
        TransferOrder order = orders.get(position);
        // tv_confirm calls presenter.deleteOrder. cl_content and any other id fall to default,
        // which opens the detail screen for a result handled in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_edit:
                editOrder(order);
                break;
            case R.id.tv_confirm:
                presenter.deleteOrder(order.orderId);
                break;
            case R.id.tv_print:
                PrintEntryActivity.startTransferOrderPrint(getActivity(), orders.get(position).orderId, false);
                break;
            case R.id.tv_cloud_print:
                PrintEntryActivity.startCloudType4(getActivity(), orders.get(position).orderId, true);
                break;
            default:
                // The search history overlay is closed before leaving for the detail screen.
                dismissSearchHistory();
                TransferOrderDetailActivity.launchForResult(this, orders.get(position).orderId);
                break;
        }
    }

    private void showOperatorPopup() {
        if (operatorPopup == null) {
            operatorPopup = new SelectListPopup<>(hostActivity, staffs);
            operatorPopup.setSelectListener(this::onStaffSelected);
        }
        operatorPopup.show(hostActivity, clBar);
    }

    private void onStaffSelected(int position, SelectableItem s) {
        Staff staff = (Staff) s;
        // A staffId of -1 shows the generic handler label instead of a name.
        tvOperator.setText(staff.staffId == -1 ? getString(R.string.handler_person) : staff.staffName);
        staffId = staff.staffId;
        loadOrders(true);
    }

    private void onInWarehouseSelected(Warehouse warehouse, int index) {
        // A null warehouse clears the text, id 0 shows the in_warehouse_filter label, and any
        // other id shows the warehouse's own name; for example, id 5 shows its name.
        tvIn.setText(warehouse == null ? "" : warehouse.warehouseId == 0 ? inWarehouseText : warehouse.warehouseName);
        inWarehouse = warehouse;
        loadOrders(true);
    }

    private void onOutWarehouseSelected(Warehouse warehouse, int index) {
        // Same mapping as onInWarehouseSelected, with the out_warehouse_filter label for id 0.
        tvOut.setText(warehouse == null ? "" : warehouse.warehouseId == 0 ? outWarehouseText : warehouse.warehouseName);
        outWarehouse = warehouse;
        loadOrders(true);
    }

    private void showDatePicker() {
        // The current startDate and endDate are passed so the picker reopens on the current range;
        // onDismiss does nothing.
        PopupWindow calendarPopup = DatePickerUtil.createRangePopupWithFlag(hostActivity, true,
                new Date(0), startDate,
                endDate, 5, dateOptions,
                new DatePickerUtil.DatePickerListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(long start, long end, String selectedRange, int type) {
                        onDateRangeSelected(start, end, selectedRange, type);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        ScreenUtil.showPopupWindow(hostActivity, clBar, calendarPopup);
    }

    private void onDateRangeSelected(long start, long end, String selectedRange, int type) {
        // The range is kept in two forms: the Dates seed the next picker, and the millisecond
        // values go into the query.
        startDate = new Date(start);
        endDate = new Date(end);
        startTime = start;
        endTime = end;
        dateType = type;
        // A non-empty label, such as one from a preset option, replaces the date pair. An empty
        // label shows both dates as yyyy-MM-dd instead.
        if (!TextUtils.isEmpty(selectedRange)) {
            tvTime.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
            tvTime.setText(selectedRange);
        } else {
            tvTime.setVisibility(View.GONE);
            llDate.setVisibility(View.VISIBLE);
            tvDateStart.setText(DateUtil.formatDate(startDate, "yyyy-MM-dd"));
            tvDateEnd.setText(DateUtil.formatDate(endDate, "yyyy-MM-dd"));
        }
        loadOrders(true);
    }

    /**
     * 修改调拨单
     */
    private void editOrder(TransferOrder order) {
        // With an empty cart the order goes to verification at once. Otherwise the user must first
        // confirm the clear-cart prompt, and only then is verifyOrder called.
        if (presenter.isCartEmpty()) {
            presenter.verifyOrder(order.orderId);
        } else {
            ChooseDialog.Builder builder = ChooseDialog.builder(getContext());
            builder.setTitleRes(R.string.clear_transfer_cart_hint);
            builder.setRightListener(dialog -> onClearCartConfirmed(order, dialog));
            builder.show();
        }
    }

    private void onClearCartConfirmed(TransferOrder order, Dialog dialog) {
        presenter.verifyOrder(order.orderId);
    }

    // 更新调拨单列表
    private void loadOrders(boolean refresh) {
        // No query is sent until both warehouses are chosen, so refresh, search and the other
        // filters do nothing before that.
        if (outWarehouse == null || inWarehouse == null) {
            return;
        }
        // Every filter is sent on each call, so changing one filter keeps the others in effect;
        // refresh true starts again from the first page.
        presenter.applyFilter(staffId, outWarehouse.warehouseId, inWarehouse.warehouseId, startTime, endTime, dateType,
                keyword, refresh);
    }

    private void updateEmptyView() {
        if (orders.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            // A non-empty keyword shows the no-results image and its text; otherwise the
            // no-documents image shows with the text hidden.
            boolean emptySearchResult = !TextUtils.isEmpty(keyword);
            ivEmpty.setImageResource(emptySearchResult ? R.mipmap.no_search_results : R.mipmap.no_documents);
            tvEmpty.setVisibility(emptySearchResult ? View.VISIBLE : View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }
}
