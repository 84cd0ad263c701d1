/*
 * Drives the clear-debt screen. It loads pay types and then the customer's trade totals, pages
 * debt orders, and submits clear-debt requests, reporting each outcome to the
 * ClearCustomerDebtActivity held in view. Requests start with view.showError("") and end with
 * view.hideProgress(). The exception is a successful pay-type load, which leaves hiding to the
 * chained totals load. Failures of either submit method go to handleError, which maps specific API
 * error codes to dialogs or a toast. The debt-order pager is registered on first use and
 * unregistered in onDestroy.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.common.date.DateRange;
import com.cytatix.operator.common.date.DateRangeFactory;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import java.util.List;

public class ClearDebtPresenter extends BasePresenter<ClearCustomerDebtActivity> {
    /**
     * Created on the first loadDebtOrders call and reused afterwards. pageRequest is the
     * registration handle that onDestroy removes.
     */
    private PageLoader<DebtOrder> loader;
    /**
     * Stored per call so the shared page callback can tell onOrdersLoaded whether the result came
     * from a refresh or a next-page load.
     */
    private boolean isRefresh;
    private PageState<DebtOrder> pageRequest;

    /**
     * Sends clearDebtOrder. submitClearDebt differs only in calling receiveClearDebtOrder, and
     * both share handleError and onClearSuccess.
     */
    public void clearDebt(ClearDebtOrderRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().clearDebtOrder(request,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        handleError(throwable);
                    }

                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.hideProgress();
                        view.onClearSuccess();
                    }
                }));
    }

    public void handleError(Throwable throwable) {
        // wrap turns any Throwable into an ApiException so its code can be switched on. Codes not
        // listed below get no handling from this method.
        ApiException apiErr = ApiException.wrap(throwable);
        int code = apiErr.getCode();
        switch (code) {
            case 100005:
                view.showDataOutDialog();
                break;
            // These four codes all show the locked dialog.
            case 210028:
            case 210029:
            case 210045:
            case 210104:
                view.showLockedDialog();
                break;
            // Both codes show the insufficient-balance toast.
            case 210100:
            case 380015:
                view.showToastRes(R.string.balance_not_enough);
                break;
        }
    }

    public void loadPayTypes(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().getPayTypes(true,
                new Callback<List<PayType>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        // A failed pay-type load closes the screen, so the totals load is never
                        // started.
                        view.closeActivity();
                    }

                    @Override
                    public void onSuccess(List<PayType> payTypes) {
                        // Trade totals are requested only after pay types arrive, so in this chain
                        // onPayTypesLoaded runs before onTradeLoaded.
                        view.onPayTypesLoaded(payTypes);
                        loadCustomerCollect(customerId);
                    }
                }));
    }

    public void loadCustomerCollect(long customerId) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadCustomerTrade(customerId,
                new Callback<CustomerTradeCollect>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        // A failed totals load also closes the screen.
                        view.closeActivity();
                    }

                    @Override
                    public void onSuccess(CustomerTradeCollect tradeCollect) {
                        view.hideProgress();
                        view.onTradeLoaded(tradeCollect);
                    }
                }));
    }


    public List<DateRange> getDateRanges() {
        return DateRangeFactory.createPresetRanges(2, 3, 4, 5, 6, 18, 8, 12);
    }


    public void loadDebtOrders(boolean isRefresh, DebtOrderPageRequest request) {
        this.isRefresh = isRefresh;
        view.showError("");
        // The request is registered only on the first call. Later calls reuse that registration,
        // so their request argument is not passed to the loader.
        if (loader == null) {
            loader = KpApp.getAppComponent().getDataManager().getOrderManager().getDebtOrderPager();
            pageRequest = loader.addViewOption(request, new Callback<PageState<DebtOrder>>() {
                @Override
                public void onError(Throwable throwable) {
                    view.hideProgress();
                    view.finishRefreshing();
                }

                @Override
                public void onSuccess(PageState<DebtOrder> debtOrderPageState) {
                    view.hideProgress();
                    // Reads the isRefresh field rather than a parameter, so it reflects the most
                    // recent loadDebtOrders call when the page arrives.
                    view.onOrdersLoaded(debtOrderPageState.items, debtOrderPageState.hasMore(), ClearDebtPresenter.this.isRefresh);
                }
            });
        }

        // A refresh calls refreshTop, otherwise loadNextPage is called. Either way, the callback
        // registered above receives the resulting page.
        if (isRefresh) {
            view.showError("");
            addDisposable(loader.refreshTop());
        } else {
            addDisposable(loader.loadNextPage());
        }

    }


    public void submitClearDebt(ClearDebtOrderRequest request) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().receiveClearDebtOrder(request,
                new Callback<VoidResp>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.hideProgress();
                        handleError(throwable);
                    }

                    @Override
                    public void onSuccess(VoidResp voidResp) {
                        view.hideProgress();
                        view.onClearSuccess();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Removes the registration so the pager no longer delivers pages to this presenter's view.
        // pageRequest stays null if loadDebtOrders was never called.
        super.onDestroy();
        if (pageRequest != null) {
            loader.removeViewOption(pageRequest);
        }
    }
}
