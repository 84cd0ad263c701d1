/*
 * Loads rebate customers page by page through a shared pager, inserts a header before the stopped
 * customers and hands the result to the activity. It also runs the status toggle, the
 * debt-clearing lock and search. One request object holds the corp id and current search text for
 * every load. The pager and its callback are created on the first loadData call, and onDestroy
 * unregisters that callback.
 */
package com.cytatix.operator.biz.shareBenefit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;

import java.util.ArrayList;
import java.util.List;

public class ShareBenefitManagerPresenter extends BasePresenter<ShareBenefitManagerActivity> {

    /**
     * Created once with the session's corp id; search changes only its searchText.
     */
    private RebateCustomersReq request;
    private PageLoader<QrcodeRebateCustomer> pager;
    /**
     * Handle returned when the callback is registered, needed to remove it in onDestroy.
     */
    private PageState<QrcodeRebateCustomer> loadTask;

    public ShareBenefitManagerPresenter() {
        request = new RebateCustomersReq();
        request.corpId = KpApp.getAppComponent().getSessionManager().getCorp().getCorpId();
    }

    public void loadData(boolean refresh) {
        // Only the first call registers the callback; later calls reuse it, so it is added only
        // once.
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getFinanceManager().getRebateCustomers();
            loadTask = pager.addViewOption(request, new Callback<PageState<QrcodeRebateCustomer>>() {
                @Override
                public void onSuccess(PageState<QrcodeRebateCustomer> pageState) {
                    // Copies the items so the header goes into a local list rather than into
                    // pageState.items.
                    List<QrcodeRebateCustomer> customers = new ArrayList<>(pageState.items);
                    // A section header goes in front of the first stopped customer
                    int discontinuedIndex = findDiscontinuedIndex(customers);
                    // For example, types [1, 1, 2, 2] give index 2, so the list becomes [1, 1,
                    // header, 2, 2]. With no type 2 row, the list is shown unchanged.
                    if (discontinuedIndex != -1) {
                        QrcodeRebateCustomer title = new QrcodeRebateCustomer();
                        title.itemType = 1;
                        customers.add(discontinuedIndex, title);
                    }

                    view.showCustomers(customers, pageState.hasMore());
                    view.showTotalUnfinishedRebate(pageState.getDouble("totalUnfinishedRebate"));
                }

                @Override
                public void onError(Throwable e) {
                    // On failure only the spinners stop, and the list keeps its previous rows.
                    view.finishRefresh();
                }
            });
        }
        // A refresh restarts from the first page; otherwise the next page is fetched. Either
        // subscription is tracked through addDisposable.
        addDisposable(refresh ? pager.refreshTop() : pager.loadNextPage());
    }

    /**
     * Linear scan for the first customer with type 2, returning -1 when there is none.
     */
    private int findDiscontinuedIndex(List<QrcodeRebateCustomer> customers) {
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).type == 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * On success, progress is hidden and the debt list opens for this customer; on failure,
     * handleError decides whether to show a dialog.
     */
    public void clearDebt(QrcodeRebateCustomer customer) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getFinanceManager().getRebateLock(customer.customerId, customer.customerName,
                new Callback<ApiVoidResp>() {
                    @Override
                    public void onSuccess(ApiVoidResp resp) {
                        view.hideProgress();
                        view.openDebtList(customer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        handleError(e);
                    }
                }));
    }

    private void handleError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        // Only codes 610012 and 610013 show the server message in a dialog; other failures show
        // nothing beyond the hidden progress.
        switch (exception.getCode()) {
            case 610012:
            case 610013:
                view.showErrorDialog(exception.getRespMsg());
                break;
            default:
                break;
        }
    }

    public String getSearchText() {
        return request.searchText;
    }

    /**
     * Stores the text in the shared request and reloads from the first page, which getSearchText
     * then reports to the empty view.
     */
    public void search(String searchText) {
        request.searchText = searchText;
        loadData(true);
    }

    /**
     * On success the list reloads from the first page so the row shows its new status; on error
     * only the progress is hidden.
     */
    public void updateRebateStatus(long customerId, int status) {
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().switchCustomerRebate(customerId, status, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp apiVoidResp) {
                view.hideProgress();
                loadData(true);
            }

            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // loadTask is null if loadData never ran, and then there is nothing to unregister.
        if (loadTask != null) {
            pager.removeViewOption(loadTask);
        }
    }
}
