/*
 * Feeds a CloudOrderFragment with pages of orders and with mini program statistics. Orders come
 * through one page loader, created on the first loadOrders call, whose single callback pushes
 * every result to the view. Once attached, the presenter listens on the default EventBus, and
 * order events schedule a reload one second later. onDestroy drops both the bus subscription and
 * the loader callback.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.data.ui.PageLoader;
import com.cytatix.operator.data.ui.PageState;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudOrderPresenter extends BasePresenter<CloudOrderFragment> {
  private PageLoader<Order> orderLoader;
  /**
   * Handle returned when the callback was registered; onDestroy passes it back to remove that
   * callback.
   */
  private PageState<Order> orderCall;

  /**
   * Set when a ClearEvent arrives and cleared by the next successful page; while it is set, each
   * failed load schedules another reload.
   */
  private boolean hasNewOrder;
  /**
   * Kept in a field because the callback runs later and must know whether the result came from a
   * refresh or from a next-page load.
   */
  private boolean isRefresh;

  @Inject
  CloudOrderPresenter() {
  }

  /**
   * Runs with no wait of its own, since its callers wrap it in a one-second delay; does nothing
   * before loadOrders has created the loader.
   */
  private void reloadDelayed() {
    if (orderLoader != null) {
      addDisposable(orderLoader.refreshTop());
    }
  }

  private void scheduleReload() {
    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reloadDelayed(), 1000L));
  }

  public void loadStatistics () {
    addDisposable(KpApp.getAppComponent().getDataManager().getOrderManager().getMiniProgramStatistic(new Callback<MinProgramStatistResp>() {
      @Override
      public void onError(Throwable t) {
        view.hideMinProgram();
      }

      @Override
      public void onSuccess(MinProgramStatistResp data) {
        view.showMinProgramStatus(data);
      }
    }));
  }

  /**
   * pageRequest is used only on the first call, when the loader and its callback are created;
   * later calls reuse that registration and just refresh or fetch the next page.
   */
  public void loadOrders(boolean isRefresh, PageRequest pageRequest) {
    this.isRefresh = isRefresh;
    if (orderLoader == null) {
      orderLoader = KpApp.getAppComponent().getDataManager().getOrderManager().getOrderPager();
      orderCall = orderLoader.addViewOption(pageRequest, new Callback<PageState<Order>>() {
        @Override
        public void onError(Throwable t) {
          if (hasNewOrder) {
            onNewCloudOrder(null);
          }
          view.updateEmptyView();
        }

        @Override
        public void onSuccess(PageState<Order> data) {
          hasNewOrder = false;
          view.showOrders(data.items, data.hasMore());

          // Only a refresh updates the view's order count and posts it as an IntEvent, so loading
          // page two leaves the total unchanged.
          if (CloudOrderPresenter.this.isRefresh) {
            view.orderCount = data.total;
            EventDispatcher.getInstance().postEvent(new OrderManager.IntEvent(view.orderCount));
          }
        }
      });
    }

    if (this.isRefresh) {
      addDisposable(orderLoader.refreshTop());
    } else {
      addDisposable(orderLoader.loadNextPage());
    }
  }

  @Override
  public void attach(CloudOrderFragment view) {
    super.attach(view);
    EventBus.getDefault().register(this);
  }

  @Subscribe
  public void onCloudOrderUpdateEvent(OrderManager.OrderStatusEvent event) {
    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(() -> reloadOnUpdate(event), 1000L));
  }

  @Subscribe
  public void onNewCloudOrder(OrderManager.ClearEvent event) {
    hasNewOrder = true;
    scheduleReload();
  }

  @Subscribe
  public void onNewCloudPay(OrderManager.SearchTextEvent event) {
    scheduleReload();
  }

  @Subscribe
  public void onBindWeChatUpdateEvent(SafeActivity.StaffRefreshEvent event) {
    loadStatistics();
  }

  private void reloadOnUpdate(OrderManager.OrderStatusEvent event) {
    // Status 2 also reloads the statistics; every status reloads the order list.
    if (event.status == 2){
      loadStatistics();
    }
    reloadDelayed();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (orderCall != null) {
      orderLoader.removeViewOption(orderCall);
    }
  }
}
