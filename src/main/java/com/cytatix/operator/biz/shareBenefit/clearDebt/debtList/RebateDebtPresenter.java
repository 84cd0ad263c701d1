/*
 * Loads rebate orders for a time range and business, and turns them into one flat list in which a
 * header row starts each run of orders from the same month. It also tracks checkbox state across
 * headers and orders. groupByDate fills two maps that link each header to its orders and each
 * order to its header. toggleOrder and toggleGroup read these maps to keep header and order checks
 * in step, so they only affect rows from the latest loaded list. Selection totals and the pay-up
 * request read back the checked rows with itemType 0 and skip header rows.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateDebtPresenter extends BasePresenter<RebateDebtListActivity> {
    /**
     * Maps each header row to the orders under it; each groupByDate call rebuilds it from scratch.
     */
    private Map<RebateOrder, List<RebateOrder>> childrenByHeader = new HashMap<>();
    /**
     * Maps each order row to its header; an order not found here, such as one from an older list,
     * is toggled without updating any header.
     */
    private Map<RebateOrder, RebateOrder> headerByOrder = new HashMap<>();

    private RebateOrder createGroupHeader(RebateOrder rebateOrder) {
        RebateOrder header = new RebateOrder();
        // Header rows carry itemType 1, while the selection methods only count rows with itemType
        // 0, so a checked header never adds money or an id.
        header.itemType = 1;
        // Copying the first order's time lets the following orders be compared with the header by
        // month.
        header.createTime = rebateOrder.createTime;
        return header;
    }

    private void handleDebtError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        // Only codes 610012 and 610013 show a dialog with the server message; every other error is
        // dropped without feedback.
        switch (apiException.getCode()) {
            case 610012:
            case 610013:
                view.showErrorDialog(apiException.getRespMsg());
                break;
            default:
                break;
        }
    }

    // 按日期分组，每组前插入一个分割线对象
    private List<RebateOrder> groupByDate(List<RebateOrder> rebateOrders) {
        // Both maps are cleared first so that toggles never reach headers from an earlier load.
        childrenByHeader.clear();
        headerByOrder.clear();

        List<RebateOrder> arrangedData = new ArrayList<>();
        //空
        RebateOrder lastHeader = new RebateOrder();
        //遍历返利订单列表
        for (int i = 0; i < rebateOrders.size(); i++) {
            // The loop starts from an empty placeholder header that is never added to the list,
            // and makes a new header whenever an order's month differs from the current header's.
            // Orders from March, March and then May therefore give header, order, order, header,
            // order. If a month comes back later in unsorted input, it gets a second header.
            RebateOrder rebateOrder = rebateOrders.get(i);

            //如果不同月份
            if (!DateUtil.isSameMonth(new Date(rebateOrder.createTime), new Date(lastHeader.createTime))) {
                //创建一个分割线对象
                lastHeader = createGroupHeader(rebateOrder);
                //列表中添加
                arrangedData.add(lastHeader);
                //分组
                childrenByHeader.put(lastHeader, new ArrayList<>());
            }
            // Each order follows its header in arrangedData and is also recorded in both maps
            // against the current header.
            arrangedData.add(rebateOrder);

            childrenByHeader.get(lastHeader).add(rebateOrder);
            headerByOrder.put(rebateOrder, lastHeader);
        }

        return arrangedData;
    }

    /**
     * Builds the date range choices for the picker; only the fifth choice, this year, passes true,
     * and each choice passes its own numeric code to DatePickerUtil.DateOption.
     */
    public List<DatePickerUtil.DateOption> getDateOptions() {
        List<DatePickerUtil.DateOption> options = new ArrayList<>();
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.today), false, 2));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.last_day), false, 3));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_month), false, 4));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.season), false, 6));
        options.add(new DatePickerUtil.DateOption(view.getString(R.string.this_year), true, 8));
        return options;
    }

    public PayUpRebateReq buildPayUpRequest(List<RebateOrder> rebateOrders, QrcodeRebateCustomer selectedCustomer) {
        PayUpRebateReq req = new PayUpRebateReq();
        req.companyName = selectedCustomer.companyName;
        req.customerId = selectedCustomer.customerId;
        req.customerName = selectedCustomer.customerName;
        // The corp id comes from the session, not from the selected customer.
        req.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
        for (int i = 0; i < rebateOrders.size(); i++) {
            RebateOrder rebateOrder = rebateOrders.get(i);
            // Only checked rows with itemType 0 add their qrcodeRebateId; header rows are skipped
            // even when checked.
            if (rebateOrder.itemType == 0 && rebateOrder.isChoose) {
                req.qrcodeRebateId.add(rebateOrder.qrcodeRebateId);
            }
        }
        return req;
    }

    public void loadRebateOrders(final long startTime, final long endTime, final long businessId) {
        // Clears any shown error before the request; the result arrives through the callback,
        // whose subscription addDisposable keeps on the presenter.
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().getRebateOrders(startTime, endTime, businessId, new Callback<List<RebateOrder>>() {
            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                handleDebtError(throwable);
            }

            @Override
            public void onSuccess(List<RebateOrder> rebateOrders) {
                view.hideProgress();
                // Regrouping here rebuilds both maps before the view shows the new list.
                view.showOrders(groupByDate(rebateOrders));
            }
        }));
    }

    //返利多少钱
    public double getSelectedMoney(List<RebateOrder> rebateOrders) {
        // Sums the money of checked rows with itemType 0: checked rows of 10.5 and 20 plus a
        // checked header give 30.5, and an empty list gives 0.
        double amount = 0;
        for (int i = 0; i < rebateOrders.size(); i++) {
            RebateOrder rebateOrder = rebateOrders.get(i);
            if (rebateOrder.itemType == 0 && rebateOrder.isChoose) {
                amount += rebateOrder.money;
            }
        }
        return amount;
    }

    public boolean hasSelected(List<RebateOrder> rebateOrders) {
        for (int i = 0; i < rebateOrders.size(); i++) {
            RebateOrder rebateOrder = rebateOrders.get(i);
            // Returns at the first checked order row; an empty list, or a list where only headers
            // are checked, gives false.
            if (rebateOrder.itemType == 0 && rebateOrder.isChoose) {
                return true;
            }
        }
        return false;
    }

    public void toggleOrder(RebateOrder rebateOrder) {
        rebateOrder.isChoose = !rebateOrder.isChoose;
        // After the order is flipped, its header is checked only when every order in its group is
        // checked. With three orders of which two are checked, checking the third checks the
        // header, and unchecking any one unchecks it.
        RebateOrder header = headerByOrder.get(rebateOrder);
        if (header == null) {
            return;
        }
        List<RebateOrder> rebateOrders = childrenByHeader.get(header);
        if (rebateOrders == null) {
            return;
        }
        boolean allChoose = true;
        for (RebateOrder order : rebateOrders) {
            if (!order.isChoose) {
                allChoose = false;
                break;
            }
        }
        header.isChoose = allChoose;
    }

    //点击日期选中
    public void toggleGroup(RebateOrder header) {
        //分组下的所有订单
        List<RebateOrder> rebateOrders = childrenByHeader.get(header);
        // Only headers have an entry in childrenByHeader, so passing an order row or an unknown
        // header returns without flipping anything.
        if (rebateOrders == null) {
            return;
        }
        // The header is flipped first, and its new state is copied to every order under it,
        // overriding each order's own choice.
        header.isChoose = !header.isChoose;
        for (RebateOrder order : rebateOrders) {
            order.isChoose = header.isChoose;
        }
    }

    public void loadCustomerRebates(QrcodeRebateCustomer qrcodeRebateCustomer) {
        // Calls unlockRebate for the customer's id with a null callback, so no result reaches the
        // view.
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().unlockRebate(qrcodeRebateCustomer.customerId, null));
    }
}
