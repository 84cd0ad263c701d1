/*
 * Loads the customer ranking pages for CustomerStatisticFragment and keeps that screen's search
 * history. loadRank gets the customer pager from the statistic manager on its first call and
 * registers one view option on it. That option's callback sends each page, or the empty state on
 * error, back to the view. Later calls only ask the pager for a top refresh or for the next page.
 * A customer-changed event schedules a delayed top refresh, and onDestroy unregisters from
 * EventBus and removes the registered option.
 */
package com.cytatix.operator.biz.statistic.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CustomerRankPresenter extends BasePresenter<CustomerStatisticFragment> {

  /**
   * Null until the first loadRank call, which creates it.
   */
  private PageLoader<CustomerStat> pager;
  /**
   * Handle returned by addViewOption, kept so onDestroy can remove that same option from the
   * pager.
   */
  private PageState loadTask;

  /**
   * Only the first call's request is handed to addViewOption. Later calls reuse that subscription
   * and pass nothing new, so the fragment keeps changing the same request object.
   */
  public void loadRank(boolean reload, RankPageRequest request) {
    if (pager == null) {
      pager = KpApp.getAppComponent().getDataManager().getStatisticManager().getCustomerPager();
      loadTask = pager.addViewOption(request, new Callback<PageState<CustomerStat>>() {
        @Override
        public void onError(Throwable throwable) {
          view.updateEmptyState();
        }

        @Override
        public void onSuccess(PageState<CustomerStat> page) {
          view.showRankList(page.items, page.hasMore());
        }
      });
    }
    // reload asks the pager for the first page again; otherwise it appends the next page. Either
    // subscription is handed to addDisposable.
    if (reload) {
      addDisposable(pager.refreshTop());
    } else {
      addDisposable(pager.loadNextPage());
    }
  }

  /**
   * 拉取搜索历史
   */
  public List<String> getSearchHistory() {
    // All three history methods use the same key and user flag, so reading, adding and clearing
    // act on one stored list.
    return LocalManager.getInstance().getStringList("search.history.customer.rank", false);
  }

  public void saveSearchHistory(String keyword) {
    LocalManager.getInstance().addRecent("search.history.customer.rank", keyword, false);
  }

  public void clearSearchHistory() {
    LocalManager.getInstance().removeValueForUser("search.history.customer.rank", false);
  }

  @Override
  public void attach(CustomerStatisticFragment view) {
    super.attach(view);
    EventBus.getDefault().register(this);
  }

  @Subscribe
  public void onCustomerUpdate(CorporationManager.CustomerChangedEvent event) {
    // Waits 500 ms on the main thread before refreshing, and the scheduled task is handed to
    // addDisposable.
    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reloadFirstPage(), 500L));
  }

  private void reloadFirstPage() {
    pager.refreshTop();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
    // The null check covers a presenter destroyed before loadRank ever registered an option.
    if (loadTask != null) {
      pager.removeViewOption(loadTask);
    }
  }
}
