/*
 * Drives the store-code screen. searchStoreCodes runs a one-off lookup by keyword and hands any
 * code it finds to the view. loadPage attaches once to a shared page loader, then either refreshes
 * from the top or fetches the next page. The paging callback reads the showBundleTotal field, so
 * the flag from the latest loadPage call decides whether a total reaches the view. onDestroy
 * detaches the subscription that the first loadPage registered.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.Arrays;
import java.util.List;

public class StoreCodeListPresenter extends BasePresenter<StoreCodeListActivity> {

    private boolean showBundleTotal;
    private PageLoader<StoreCode> pageSource; // 页面数据源
    private PageState pageSubscription; // 页面数据订阅

    public void searchStoreCodes(String keyword) {
        // The same list goes to the request and is checked in onError; only these two codes show a
        // message, and any other failure just hides progress.
        List<Integer> errorCodes = Arrays.asList(610007, 610000);
        view.showError("");
        addDisposable(KpApp.getAppComponent().getDataManager().getCorporationManager().loadStoreCode(keyword, errorCodes, new Callback<StoreCode>() {
            @Override
            public void onSuccess(StoreCode storeCode) {
                StoreCodeListPresenter.this.view.hideProgress();
                StoreCodeListPresenter.this.view.onStoreCodeSelected(storeCode);
            }

            @Override
            public void onError(Throwable t) {
                StoreCodeListPresenter.this.view.hideProgress();
                ApiException ae = ApiException.wrap(t);
                if (errorCodes.contains(ae.getCode())) {
                    StoreCodeListPresenter.this.view.showMessage(ae.getMsg());
                }
            }
        }));
    }

    public void loadPage(boolean showTotal) {
        this.showBundleTotal = showTotal;
        // The loader and its subscription are created on the first call only; later calls reuse
        // them, so the callback is registered once.
        if (pageSource == null) {

            pageSource = KpApp.getAppComponent().getDataManager().getCorporationManager().getStoreCodePresenter();

            PageRequest request = new PageRequest();
            request.corpId = KpApp.getAppComponent().getCorporationManager().getCorpId();

            pageSubscription = pageSource.addViewOption(request, new Callback<PageState<StoreCode>>() {
                @Override
                public void onSuccess(PageState<StoreCode> data) {
                    view.showStoreCodes(data.items, data.hasMore());
                    if (showBundleTotal) {
                        // longValue truncates, so 12.9 becomes 12.
                        Double totalBundleNum = data.getDouble("totalBundleNum");
                        view.setTotalCount(totalBundleNum.longValue());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.updateEmptyView();
                }
            });
        }
        // true restarts from the first page together with the total; false appends the next page.
        if (showBundleTotal) {
            addDisposable(pageSource.refreshTop());
        } else {
            addDisposable(pageSource.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when loadPage never ran, so there is nothing to remove.
        if (pageSubscription != null) {
            pageSource.removeViewOption(pageSubscription);
        }
    }
}
