/*
 * Connects the fragment to a shared product PageLoader and to per-user search history stored under
 * "search.history.product.rank". On the first loadData call it fetches the pager and registers the
 * request with a callback: success goes to showData and errors go to updateEmptyView. Later calls
 * reuse that registration and only trigger refreshTop or loadNextPage, and onDestroy removes the
 * registration.
 */
package com.cytatix.operator.biz.statistic.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

@Deprecated
public class ProductStatisticPresenter extends BasePresenter<ProductStatisticFragment> {

    private PageLoader<ProductStat> pager;
    private PageState<ProductStat> pendingCall;

    public void clearSearchHistory() {
        LocalManager.getInstance().removeValueForUser("search.history.product.rank", false);
    }

    /**
     * The request argument is used only on the first call, when the view option is registered. The
     * topRefresh flag picks reloading from the top over fetching the next page.
     */
    public void loadData(boolean topRefresh, RankPageRequest request) {
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getStatisticManager().getProductPager();
            pendingCall = pager.addViewOption(request,
                    new Callback<PageState<ProductStat>>() {
                        @Override
                        public void onError(Throwable e) {
                            view.updateEmptyView();
                        }

                        @Override
                        public void onSuccess(PageState<ProductStat> response) {
                            view.showData(response.items, response.hasMore());
                        }
                    });
        }
        if (topRefresh) {
            addDisposable(pager.refreshTop());
        } else {
            addDisposable(pager.loadNextPage());
        }
    }

    public List<String> getSearchHistory() {
        return LocalManager.getInstance().getStringList("search.history.product.rank", false);
    }

    public void saveSearchHistory(String history) {
        LocalManager.getInstance().addRecent("search.history.product.rank", history, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when loadData never ran, and in that case pager is null too.
        if (pendingCall != null) {
            pager.removeViewOption(pendingCall);
        }
    }
}
