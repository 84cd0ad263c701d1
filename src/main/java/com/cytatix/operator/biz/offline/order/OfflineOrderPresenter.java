/*
 * Backs the offline order list. It builds the status tabs, queries orders asynchronously through
 * the order manager, and runs the reload-cart and void steps, reporting each success to the view.
 * It remembers the last status and keyword queried, so an OrderRefreshTask event from EventBus
 * reruns the same query. The EventBus registration made in the constructor lasts until onDestroy.
 */
package com.cytatix.operator.biz.offline.order;

import android.content.res.Resources;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.image.IndexedItem;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.OfflineRespExt;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ModuleChecker;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineOrderPresenter extends BasePresenter<OfflineOrderListView>
    implements OfflineOrderListPresenter {

  @Inject
  OfflineOrderManager orderService;

  @Inject
  OfflineCorpManager customerService;

  @Inject
  ModuleChecker permissionChecker;

  /**
   * The last query arguments, updated on every loadOrders call and reused by onShoppingCartUpdate.
   */
  private int currentStatus;
  private String currentKeyword;

  @Inject
  OfflineOrderPresenter() {
    EventBus.getDefault().register(this);
  }

  @Override
  public List<IndexedItem> getStatusTabs() {
    Resources resources = KpApp.getAppResources();

    List<IndexedItem> statusTabs = new ArrayList<>();
    // Only this first tab is created with true as the third argument.
    statusTabs.add(
        new IndexedItem(0, resources.getString(R.string.order_confirmed),
            true));
    statusTabs.add(
        new IndexedItem(1, resources.getString(R.string.order_draft), false));
    // The two delivery tabs appear only when the module check passes for the corporation setting.
    // With them the indexes run 0, 1, 3, 5, 2, 4 by position; without them they run 0, 1, 2, 4.
    if (permissionChecker.isModule1EnabledFor(customerService.getCorporationSetting())) {
      statusTabs.add(new IndexedItem(3,
          resources.getString(R.string.delivery_wait),
          false));

      statusTabs.add(new IndexedItem(5,
          resources.getString(R.string.delivery_sent),
          false));
    }

    statusTabs.add(new IndexedItem(2,
        resources.getString(R.string.debt_order),
        false)); //欠款订单
    statusTabs.add(new IndexedItem(4,
        resources.getString(R.string.return_order),
        false));

    return statusTabs;
  }

  @Override
  public void loadOrders(int status, String keyword) {
    // The arguments are stored before the query starts, so a refresh event arriving meanwhile
    // repeats the newest ones.
    this.currentStatus = status;
    this.currentKeyword = keyword;
    addDisposable(orderService.queryOrdersAsync(status, keyword,
        new Callback<OfflineRespExt<List<Order>, OfflineOrderExtent>>() {
          @Override
          public void onSuccess(OfflineRespExt<List<Order>, OfflineOrderExtent> data) {
            // The list and its extent are passed straight through; showOrders handles a null or
            // empty list.
            view.showOrders(data.data, data.extent);
          }

          @Override
          public void onError(Throwable error) {

          }
        }));
  }

  @Override
  public void editOrder(Order order) {
    // The order is not sent with the reload. It is held by the callback and handed back to the
    // view once the reload succeeds.
    addDisposable(orderService.reloadCartAsync(new Callback<OfflineShoppingCart>() {
      @Override
      public void onSuccess(OfflineShoppingCart result) {
        view.onEditOrderReady(order);
      }

      @Override
      public void onError(Throwable error) {

      }
    }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Reruns the last query. Before any loadOrders call, that means status 0 and a null keyword.
   */
  @Subscribe
  public void onShoppingCartUpdate(OfflineOrderManager.OrderRefreshTask event) {
    loadOrders(currentStatus, currentKeyword);
  }

  @Override
  public void voidOrder(Order order) {
    // Only the order id is passed to editOrderAsync; on success the view is told through
    // onOrderVoided.
    addDisposable(orderService.editOrderAsync(order.orderId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp result) {
        view.onOrderVoided();
      }

      @Override
      public void onError(Throwable error) {

      }
    }));
  }

}
