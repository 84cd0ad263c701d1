/*
 * Loads income flows and pay types for the fragment and sends the results back to it. loadFlows
 * creates the page loader on its first call and registers the request object and one callback with
 * it. Later calls reuse that registration, so the fragment must keep passing the same request. A
 * refresh clears the cursor fields and asks for the top page; otherwise the next page is loaded.
 * The callback reads the refreshing flag set by the latest call to decide whether to also update
 * the total, and onDestroy unregisters the request from the loader.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class IncomeFlowPresenter extends BasePresenter<IncomeFlowFragment> {

    @Inject FinanceManager financeRepository;
    @Inject CorporationManager payTypeService;

    private PageLoader<FinanceFlow> flowPager;
    private PageState activeRequest;
    private boolean refreshing;

    @Inject
    public IncomeFlowPresenter() {
    }

    public void loadFlows(boolean isRefresh, FinancePageRequest request) {
        refreshing = isRefresh;
        if (isRefresh) {
            // Clearing maxTime and excludeIds drops the cursor that onFlowsLoaded built, so the
            // load starts again from the newest flows.
            request.maxTime = null;
            request.excludeIds = null;
        }

        if (flowPager == null) {
            flowPager = financeRepository.getIncomeFlows();
            activeRequest = flowPager.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onSuccess(PageState<FinanceFlow> state) {
                    // 流水列表
                    view.onFlowsLoaded(state.items, state.hasMore(), refreshing);

                    // 流水总额
                    if (refreshing) {
                        // The sum and total count are pushed to the view only for a refresh
                        // response.
                        Double amount = state.getDouble("sumAmount");
                        view.showTotal(amount, state.total);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // An error only stops the indicators and updates the empty image; the list is
                    // left as it was.
                    view.refreshEmptyState();
                }
            });
        }
        if (refreshing) {
            // Each load's subscription is handed to addDisposable.
            addDisposable(flowPager.refreshTop());
        } else {
            addDisposable(flowPager.loadNextPage());
        }
    }

    public void loadPayTypes() {
        addDisposable(payTypeService.loadAllPayTypes(new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.onPayTypesLoaded(payTypes);
            }

            @Override
            public void onError(Throwable error) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // activeRequest is set only once the loader exists, so this guard covers a destroy before
        // any load.
        if (activeRequest != null) {
            flowPager.removeViewOption(activeRequest);
        }
    }
}
