/*
 * Loads payment flows through one page loader taken from the finance manager, loads pay types from
 * the corporation manager, and pushes both results into the fragment. The loader and its callback
 * are created on the first loadFlows call; later calls only choose between reloading from the top
 * and fetching the next page. The refresh field records the mode of the latest call, so the shared
 * callback knows whether to report totals and how the fragment should treat the page.
 */
package com.cytatix.operator.biz.more.fund.payflow;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.FinancePageRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 流水列表的Presenter类
 */
public class PayFlowPresenter extends BasePresenter<PayFlowFragment> {

    /**
     * Handle returned when the callback is registered, used in onDestroy to unregister it.
     */
    private PageState pageCall;
    private PageLoader<FinanceFlow> pager;
    /**
     * Mode of the most recent loadFlows call, read by the callback when the result arrives.
     */
    private boolean refresh;

    // 加载流水
    public void loadFlows(boolean refresh, FinancePageRequest request) {
        this.refresh = refresh;
        // A refresh clears the paging cursor so the loader starts without one; showFlows sets it
        // again afterwards.
        if (refresh) {
            request.maxTime = null;
            request.excludeIds = null;
        }
        // The request given on the first call is the one registered with the loader. Later calls
        // only reset its cursor fields, so callers should pass the same object each time.
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getFinanceManager().getPayFlows();
            pageCall = pager.addViewOption(request, new Callback<PageState<FinanceFlow>>() {
                @Override
                public void onError(Throwable throwable) {
                    view.updateViewState();
                }

                @Override
                public void onSuccess(PageState<FinanceFlow> state) {
                    view.showFlows(state.items, state.hasNextPage(), PayFlowPresenter.this.refresh);
                    // The sum and total count are shown only after a refresh, not after a next
                    // page.
                    if (PayFlowPresenter.this.refresh) {
                        Double sumAmount = state.getDouble("sumAmount");
                        view.showTotal(sumAmount, state.total);
                    }
                }
            });
        }
        if (this.refresh) {
            addDisposable(pager.refreshTop());
        } else {
            addDisposable(pager.loadNextPage());
        }
    }

    // 加载支付方式
    public void loadPayTypes() {
        // Errors are ignored, so the pay-type list stays as it was.
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadAllPayTypes(new Callback<List<PayType>>() {
            @Override
            public void onSuccess(List<PayType> payTypes) {
                view.setPayTypes(payTypes);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The callback is unregistered only if loadFlows has run at least once.
        if (pageCall != null) {
            pager.removeViewOption(pageCall);
        }
    }
}
