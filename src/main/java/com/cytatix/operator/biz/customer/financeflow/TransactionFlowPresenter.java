/*
 * Loads pages of finance flow records for the fragment and builds its fixed option lists. The
 * first loadFlows call gets a PageLoader from the app's finance manager, registers the request
 * with a callback and keeps the returned PageState. Every later call reuses that pair and only
 * chooses between a first-page refresh and the next page. Results go back through
 * TransactionFlowView, and onDestroy unregisters the PageState if one was created.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.content.Context;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.image.SortableOptionItem;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionFlowPresenter extends BasePresenter<TransactionFlowView> {
    /**
     * Both are null until the first loadFlows call and are not replaced afterwards.
     */
    private PageLoader<FinanceFlow> pager;
    private PageState<FinanceFlow> pageCall;

    private void releaseRequest(PageState call) {
        pager.removeViewOption(pageCall);
    }

    public List<DatePickerUtil.DateOption> getDateRanges(Context context) {
        List<DatePickerUtil.DateOption> dateRanges = new ArrayList<>();
        // Six presets in display order, where this month is the only one created with true.
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.today), false, 2));
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.last_day), false, 3));
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.this_month), true, 4));
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.last_month), false, 5));
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.season), false, 6));
        dateRanges.add(new DatePickerUtil.DateOption(context.getString(R.string.this_year), false, 8));
        return dateRanges;
    }

    public List<SortableOptionItem> getFlowTypeFilters() {
        List<SortableOptionItem> filters = new ArrayList<>();
        filters.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.all_stock_flow), true, null));
        filters.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.receive_and_pay_flow), false, 0));
        filters.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.balance_money_flow), false, 1));
        return filters;
    }

    /**
     * The callback is created only on the first call, so the refresh value it checks before
     * showing the summary is the one passed on that call. The request it is registered with is
     * that first request object.
     */
    public void loadFlows(final boolean refresh, PageRequest request) {
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getFinanceManager().getFinanceFlows();
            pageCall = pager.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onSuccess(PageState<FinanceFlow> pageState) {
                    // Each success first sends the items and hasMore. When refresh is set, it then
                    // sends the five summary amounts and the total count.
                    view.showFlowList(pageState.items, pageState.hasMore());
                    if (refresh) {
                        Double beginDebt = pageState.getDouble("beginDebt");
                        Double endDebt = pageState.getDouble("endDebt");
                        Double timeDebt = pageState.getDouble("timeDebt");
                        Double duringPaid = pageState.getDouble("duringPaid");
                        Double duringPay = pageState.getDouble("duringPay");
                        view.showSummary(beginDebt, endDebt, timeDebt, duringPaid, duringPay, pageState.total);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.stopRefresh();
                }

            });
        }
        // With refresh true the load restarts from the first page, and with false it fetches the
        // next page. Either way the returned disposable goes to addDisposable.
        addDisposable(refresh ? pager.refreshFrom(pageCall) : pager.loadMore(pageCall));
    }

    public List<SortableOptionItem> getSortOptions() {
        List<SortableOptionItem> sortOptions = new ArrayList<>();
        // Descending comes first and is created with true. The fragment sets sortDirection to 1
        // only for the "ASC" subtitle.
        sortOptions.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.in_descending_order_of_time), "DESC", true));
        sortOptions.add(new SortableOptionItem(KpApp.getAppResources().getString(R.string.in_ascending_order_of_time), "ASC", false));
        return  sortOptions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when loadFlows has run at least once, because pageCall is null until
        // then.
        CallbackUtils.ifNotNull(pageCall, this::releaseRequest);
    }
}
