/*
 * Loads sale-flow pages for SaleFlowActivity through a PageLoader from the statistic manager and
 * supplies the date-range options. The loader and its callback are created on the first
 * loadSaleFlows call, which registers that call's request object; later calls reuse the loader and
 * only clear the cursor of the request they receive. A refresh calls refreshTop and anything else
 * calls loadNextPage, with each returned disposable passed to addDisposable. onDestroy unregisters
 * the request from the loader.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleFlowPresenter extends BasePresenter<SaleFlowActivity> {

    private PageLoader<SaleFlow> pageLoader;
    private PageState pageState;
    /**
     * Set on every call and read in the shared callback, so the summary is updated only when the
     * latest load was a refresh.
     */
    private boolean isRefreshing;

    /**
     * Each option pairs a localized label with false and a range code; the labels come from the
     * view, so it must already be attached.
     */
    public List<DatePickerUtil.DateOption> getDateRanges() {
        List<DatePickerUtil.DateOption> dateRanges = new ArrayList<>();
        dateRanges.add(new DatePickerUtil.DateOption(view.getString(R.string.today), false, 2));
        dateRanges.add(new DatePickerUtil.DateOption(view.getString(R.string.last_day), false, 3));
        dateRanges.add(new DatePickerUtil.DateOption(view.getString(R.string.this_month), false, 4));
        dateRanges.add(new DatePickerUtil.DateOption(view.getString(R.string.season), false, 6));
        dateRanges.add(new DatePickerUtil.DateOption(view.getString(R.string.this_year), false, 8));

        return dateRanges;
    }

    public void loadSaleFlows(final boolean isRefresh, SaleFlowPageRequest pageRequest) {
        isRefreshing = isRefresh;
        if (isRefresh) {
            // A refresh drops the cursor so the first page is fetched again; onPageLoaded rebuilds
            // it from the new results.
            pageRequest.maxTime = null;
            pageRequest.excludeIds = null;
        }
        if (pageLoader == null) {
            pageLoader = KpApp.getAppComponent().getDataManager().getStatisticManager().getSaleFlowPager();
            pageState = pageLoader.addViewOption(pageRequest, new Callback<PageState<SaleFlow>>() {
                @Override
                public void onSuccess(PageState<SaleFlow> result) {
                    // The list updates on every success, but the summary only after a refresh.
                    view.onPageLoaded(result.items, result.hasNextPage());
                    if (isRefreshing) {
                        Double amountSum = result.getDouble("amount_sum");
                        Double orderCount = result.getDouble("order_count");
                        Double profitSum = result.getDouble("profit_sum");
                        String quantitySum = result.getString("quantity_sum");
                        // Missing sums show as 0 and a missing or empty quantity as "0".
                        view.updateSummary(amountSum == null ? 0 : amountSum, orderCount == null ? 0 : orderCount,
                            profitSum == null ? 0 : profitSum, TextUtils.isEmpty(quantitySum) ? "0" : quantitySum);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // On error only the spinners and empty state are reset; the list and summary
                    // keep their previous contents.
                    view.updateListState();
                }
            });
        }
        if (isRefresh) {
            addDisposable(pageLoader.refreshTop());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pageState stays null if no load ever ran, and then there is nothing to unregister.
        if (pageState != null) {
            pageLoader.removeViewOption(pageState);
        }
    }
}
