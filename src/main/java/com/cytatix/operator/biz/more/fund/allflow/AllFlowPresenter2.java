/*
 * Presenter for the all-flows list: it loads flow-type filters and pay types for the view and
 * pages finance flows through a PageLoader obtained from FinanceManager. attach passes the view to
 * the base class and registers on the default EventBus; onDestroy unregisters it and detaches the
 * page callback. loadFlows creates the pager and its single callback on first use. Each later call
 * only triggers a top refresh or a next-page load, whose result comes back through that same
 * callback.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FundPageRequest;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllFlowPresenter2 extends BasePresenter<AllFlowView> implements
        AllFlowPresenter {

    @Inject
    FinanceManager financeService;
    @Inject
    CorporationManager payTypeService;

    private PageLoader<FinanceFlow> flowPager;
    private PageState<FinanceFlow> pageSubscription;
    /**
     * Holds the mode of the latest loadFlows call. The callback, built once, reads it, so each
     * response is handled as a refresh or as an append according to the call before it.
     */
    private boolean refreshing;

    @Inject
    public AllFlowPresenter2() {
    }

    @Override
    public void loadFilterData() {
        addDisposable(financeService.getFlowTypeList(0, new Callback<List<CustomFlowType>>() {
            @Override
            public void onSuccess(List<CustomFlowType> customFlowTypes) {
                view.setFlowTypes(customFlowTypes);
            }

            @Override
            public void onError(Throwable ex) {
            }
        }));
    }

    @Override
    public void attach(AllFlowView view) {
        super.attach(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void finishRefresh() {
        addDisposable(payTypeService.loadAllPayTypes(new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.setPayTypes(payTypes);
            }

            @Override
            public void onError(Throwable ex) {
            }
        }));
    }

    @Override
    public void loadFlows(boolean refresh, FundPageRequest request) {
        refreshing = refresh;
        if (refresh) {
            // A refresh clears the paging cursor fields so the query starts again from the top.
            request.maxTime = null;
            request.excludeIds = null;
        }
        // Only the first call registers a view option, and it uses that call's request object.
        if (flowPager == null) {
            flowPager = financeService.getFundFlows();
            pageSubscription = flowPager.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onError(Throwable e) {
                    view.finishRefresh();
                }

                @Override
                public void onSuccess(PageState<FinanceFlow> state) {
                    view.showFlows(state.items, state.hasNextPage(), refreshing);
                    // Totals and the income and expense sums are shown only on a refresh, not for
                    // appended pages.
                    if (refreshing) {
                        Double income = state.getDouble("incomeAmount");
                        Double expend = state.getDouble("expendAmount");
                        view.showSummary(state.total, income, expend);
                    }
                }
            });
        }
        if (refreshing) {
            addDisposable(flowPager.refreshTop());
        } else {
            addDisposable(flowPager.loadNextPage());
        }
    }

    @Subscribe
    public void onOrderUpdateEvent(FinanceManager.FlowChangedEvent event) {
        // Any flow change reloads the flow-type filter list; the flow list itself is not reloaded
        // here.
        loadFilterData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This is null if loadFlows never ran, in which case no callback was registered to remove.
        if (pageSubscription != null) {
            flowPager.removeViewOption(pageSubscription);
        }
    }
}
