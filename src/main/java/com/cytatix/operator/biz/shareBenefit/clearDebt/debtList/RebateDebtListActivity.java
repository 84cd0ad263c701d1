/*
 * Shows a customer's rebate orders for a date range and lets the user choose which ones to settle,
 * then opens RebateClearDebtActivity with a request built from that choice. The customer comes in
 * serialized. The orders list is shared with the adapter and refilled in place by showOrders.
 * Selection state lives on the order objects, is toggled by the presenter, and the selected total
 * is recomputed after each tap. A successful settlement returns through onActivityResult and
 * closes this screen with RESULT_OK as well.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RebateDebtListActivity extends BasePerfectActivity<RebateDebtPresenter> {

    @BindView(R.id.top_bar)
    SimpleActionBar topBar;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_wait_rebate)
    TextView tvWaitRebate;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled, never replaced. It
     * is created in initViews, so initViews must run before initData builds the adapter.
     */
    private List<RebateOrder> orders;
    private RebateDebtListAdapter adapter;
    private QrcodeRebateCustomer customer;

    /**
     * Seeded in initViews, replaced by the date picker, and passed to the presenter as epoch
     * milliseconds.
     */
    private Date startDate = null;
    private Date endDate = null;
    private List<DatePickerUtil.DateOption> dateItems;

    private void onCloseClicked(View v) {
        finish();
    }

    /**
     * A month header tap toggles its whole group and an order row tap toggles one order. The full
     * refresh covers the several rows a group toggle can change. The total is then recomputed over
     * the whole list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RebateOrder order = orders.get(position);
        switch (view.getId()) {
            case R.id.tv_choose_this_month:
                presenter.toggleGroup(order);
                break;
            case R.id.ll_root:
                presenter.toggleOrder(order);
                break;
            default:
                break;
        }
        this.adapter.notifyDataSetChanged();
        String money = NumberFormatUtil.formatHalfUp(presenter.getSelectedMoney(orders), getPricePrecision());
        tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit), money));
    }

    private void onTopBarRightClick(Object v) throws Exception {
        showDatePicker();
    }

    private void showDatePicker() {
        // The popup opens on the current range. Each confirmed range reloads the orders, and
        // showOrders then resets the selected total label.
        PopupWindow datePop = DatePickerUtil.createRangePopupWithFlag(this, true, new Date(0), startDate, endDate,
                5, dateItems, new DatePickerUtil.DatePickerListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRangeSelected(long startTime, long endTime, String selectedItem, int selectedPosition) {
                        // 按照日期查询
                        startDate = new Date(startTime);
                        endDate = new Date(endTime);
                        presenter.loadRebateOrders(customer.customerId, startDate.getTime(), endDate.getTime());
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        ScreenUtil.showPopupWindow(this, topBar, datePop);
    }

    @Override
    protected RebateDebtPresenter createPresenter() {
        return new RebateDebtPresenter();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        presenter.loadCustomerRebates(customer);
    }

    /**
     * Uses the same serialized byte-extra pattern as the clear-debt screen, read back in
     * initViews.
     */
    public static void start(QrcodeRebateCustomer customer, Activity activity) {
        Intent intent = new Intent(activity, RebateDebtListActivity.class);
        intent.putExtra("rebate_customer", SerializeUtil.serialize(customer));
        activity.startActivityForResult(intent, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK closes this list and passes the result
        // on. Other results leave the list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next:
                // At least one order must be selected before moving on.
                if (!presenter.hasSelected(orders)) {
                    showToastRes(R.string.select_rebate_order);
                    return;
                }
                PayUpRebateReq request = presenter.buildPayUpRequest(orders, customer);
                // Overwrites allMoney with the selected total. The next screen shows this as both
                // the total and the default amount.
                request.allMoney = presenter.getSelectedMoney(orders);
                RebateClearDebtActivity.start(request, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        customer = (QrcodeRebateCustomer) SerializeUtil.deserialize(getIntent().getByteArrayExtra(
                "rebate_customer"));

        dateItems = presenter.getDateOptions();
        // range[0] becomes the start and range[1] the end of the first query.
        long[] range = DateUtil.rangeForType(8);
        startDate = new Date(range[0]);
        endDate = new Date(range[1]);

        orders = new ArrayList<>();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first load uses the seeded range. This hook also needs the adapter that initData
        // created.
        presenter.loadRebateOrders(customer.customerId, startDate.getTime(), endDate.getTime());
        adapter.setOnItemChildClickListener((quickAdapter, v, pos) -> onItemChildClick(quickAdapter, v, pos));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_rebate_choose_debt);
        topBar.setRightOnClickListener(v -> onTopBarRightClick(v));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new RebateDebtListAdapter(orders);
        adapter.bindToRecyclerView(rvList);

    }

    /**
     * Toggles the empty label, then swaps the contents in place. The total label resets to the
     * literal "0.00" rather than a value formatted with the price precision.
     */
    public void showOrders(List<RebateOrder> rebateOrders) {
        tvNoData.setVisibility(rebateOrders.isEmpty() ? View.VISIBLE : View.GONE);
        orders.clear();
        orders.addAll(rebateOrders);
        adapter.notifyDataSetChanged();
        tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit), "0.00"));
    }

    /**
     * The dialog cannot be dismissed by touching outside it, and its only button finishes the
     * activity.
     */
    public void showErrorDialog(String msg) {
        OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
        builder.setTitleText(msg);
        OneButtonDialog dialog = builder.build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(v -> onCloseClicked(v));
        dialog.show();
    }

}
