/*
 * Loads staff ranking pages through a PageLoader from the app's statistic manager and keeps this
 * screen's search history under one LocalManager key. The first loadRank gets the pager and
 * registers the request with a callback: success goes to onRankLoaded and errors go to
 * updateEmptyState. Later calls reuse the pager and choose a top refresh or the next page.
 * onDestroy removes the registration.
 */
package com.cytatix.operator.biz.statistic.salesman;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

/**
 * 员工
 */
@Deprecated
public class SalesmanStatisticPresenter extends BasePresenter<SalesmanStatisticFragment> {

    /**
     * The handle returned by addViewOption. It is non-null only after the first load and is used
     * to unregister.
     */
    private PageState task;
    private PageLoader<StaffStat> pager;

    public void clearSearchHistory() {
        LocalManager.getInstance().removeValueForUser("search.history.salesman.rank", false);
    }

    public void loadRank(boolean refresh, RankPageRequest request) {
        // The pager is set up once, so the request argument of later calls is not read. The
        // fragment mutates the same request instead.
        if (pager == null) {
            pager = KpApp.getAppComponent().getDataManager().getStatisticManager().getStaffPager();
            task = pager.addViewOption(request, new Callback<PageState<StaffStat>>() {
                @Override
                public void onError(Throwable t) {
                    // Errors leave the list unchanged and only stop the indicators and refresh the
                    // empty state.
                    view.updateEmptyState();
                }

                @Override
                public void onSuccess(PageState<StaffStat> result) {
                    view.onRankLoaded(result.items, result.hasMore());
                }
            });
        }
        // Both branches hand the returned work to addDisposable.
        if (refresh) {
            addDisposable(pager.refreshTop());
        } else {
            addDisposable(pager.loadNextPage());
        }
    }

    public List<String> getSearchHistory() {
        return LocalManager.getInstance().getStringList("search.history.salesman.rank", false);
    }

    public void saveSearchHistory(String keyword) {
        LocalManager.getInstance().addRecent("search.history.salesman.rank", keyword, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // task is null if loadRank was never called, and then there is nothing to remove.
        if (task != null) {
            pager.removeViewOption(task);
        }
    }
}
