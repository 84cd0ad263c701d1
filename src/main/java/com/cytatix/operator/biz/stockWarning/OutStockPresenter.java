/*
 * Drives two paged product lists for OutStockActivity: the out-of-stock pager, which carries
 * search text, and the over-stock pager, which does not. On first use each list gets its loader,
 * request and registered callback, and every later refresh or next-page call reuses them. Results
 * reach the view through showData and failures through finishRefresh. onDestroy removes whichever
 * callbacks were registered.
 */
package com.cytatix.operator.biz.stockWarning;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.PageRequest;

public class OutStockPresenter extends BasePresenter<OutStockActivity> {
    /**
     * Each loader, request and registration is created as a set and kept for the life of the
     * presenter.
     */
    private PageLoader<ProductExtend> searchLoader;
    private PageLoader<ProductExtend> listLoader;
    private PageRequest searchRequest;
    private PageRequest listRequest;
    private PageState<ProductExtend> searchCall;
    private PageState<ProductExtend> listCall;

    public void loadWithSearch(boolean refresh, String text) {
        // True only on the first call, because the loader and request are set together below.
        if (searchLoader == null || searchRequest == null) {
            if (searchLoader != null && searchCall != null) {
                searchLoader.removeViewOption(searchCall);
            }
            searchLoader = KpApp.getAppComponent().getDataManager().getProductManager().getOutOfStockPager();
            searchRequest = new PageRequest();
            // The handle returned here is what refreshFrom starts from and what onDestroy removes.
            searchCall = searchLoader.addViewOption(searchRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> data) {
                    view.showData(data.items, data.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    view.finishRefresh();
                }
            });
        }

        // Set on every call, including next-page loads, so the request object held by the loader
        // always carries the latest text passed in.
        searchRequest.searchText = text;

        if (refresh) {
            // A refresh restarts from this registration; otherwise loadNextPage continues the
            // loader's current paging.
            addDisposable(searchLoader.refreshFrom(searchCall));
        } else {
            addDisposable(searchLoader.loadNextPage());
        }
    }

    public void loadWithoutSearch(boolean refresh) {
        // Same lazy setup as loadWithSearch, using the over-stock pager and no search text.
        if (listLoader == null || listRequest == null) {
            if (listLoader != null && listCall != null) {
                listLoader.removeViewOption(listCall);
            }
            listLoader = KpApp.getAppComponent().getDataManager().getProductManager().getOverStockPager();
            listRequest = new PageRequest();
            listCall = listLoader.addViewOption(listRequest, new Callback<PageState<ProductExtend>>() {
                @Override
                public void onSuccess(PageState<ProductExtend> data) {
                    view.showData(data.items, data.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    view.finishRefresh();
                }
            });
        }

        if (refresh) {
            addDisposable(listLoader.refreshFrom(listCall));
        } else {
            addDisposable(listLoader.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A registration is removed only if its list was ever loaded. Its loader was set at the
        // same moment, so the loader is not null here.
        if (searchCall != null) {
            searchLoader.removeViewOption(searchCall);
        }
        if (listCall != null) {
            listLoader.removeViewOption(listCall);
        }
    }
}
