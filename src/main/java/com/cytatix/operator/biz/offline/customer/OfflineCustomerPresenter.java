/*
 * Presenter for the offline customer list. It searches customers through the corp manager and
 * shows the results on the view. It applies a chosen customer to the order cart, and it refreshes
 * the view's current customer when a cart-load event arrives on EventBus. The EventBus
 * registration made in the constructor is undone only in onDestroy, so each instance keeps
 * receiving events until it is destroyed.
 */
package com.cytatix.operator.biz.offline.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.pojo.Customer;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OfflineCustomerPresenter extends BasePresenter<OfflineCustomerListView>
    implements OfflineCustomerListPresenter {

  @Inject
  OfflineCorpManager customerService;
  @Inject
  OfflineOrderManager orderService;

  @Inject
  OfflineCustomerPresenter() {
    // Every construction subscribes, including instances made directly by the factory.
    EventBus.getDefault().register(this);
  }

  @Subscribe
  public void onShoppingCartCustomerUpdate(OfflineOrderManager.CartLoadTask event) {
    // Even with zero delay, the refresh goes through scheduleMainDelayed rather than calling the
    // view on the posting thread. The returned handle is tracked by addDisposable.
    addDisposable(EventDispatcher.getInstance().scheduleMainDelayed(this::refreshCustomers, 0));
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void selectCustomer(Customer customer) {
    // The cart is updated before the view is told, so the view is notified only after the customer
    // is already applied.
    orderService.applyCustomerToCart(customer);
    view.onCustomerChanged(customer);
  }

  @Override
  public void searchCustomers(String keyword) {
    addDisposable(customerService.searchCustomers(keyword, new Callback<List<Customer>>() {
      @Override
      public void onSuccess(List<Customer> customers) {
        view.showCustomerList(customers);
      }

      @Override
      public void onError(Throwable e) {

      }
    }));
  }

  private void refreshCustomers() {
    view.refreshCurrentCustomer();
  }
}
