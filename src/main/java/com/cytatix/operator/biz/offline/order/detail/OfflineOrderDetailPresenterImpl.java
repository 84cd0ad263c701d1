/*
 * Carries out the offline order detail screen's actions by starting asynchronous calls on the
 * order manager and reporting results through the inherited view field. Each request's handle goes
 * to addDisposable. Only getCustomer is synchronous; it reads from the corp manager. Both manager
 * fields are set by the members injector after construction, so no method may run before
 * injection.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.branovo.operator.R;

import javax.inject.Inject;

public class OfflineOrderDetailPresenterImpl extends BasePresenter<OfflineOrderDetailView> implements
    OfflineOrderDetailPresenter {

  @Inject
  OfflineOrderManager orderManager;

  @Inject
  OfflineCorpManager customerManager;

  @Inject
  OfflineOrderDetailPresenterImpl() {
  }

  @Override
  public void cancelOrder(long id) {
    // The id goes to editOrderAsync. Only success reaches the view; a failure shows no message.
    addDisposable(orderManager.editOrderAsync(id, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        view.showSuccess();
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

  @Override
  public void completeOrder(long orderId) {
    addDisposable(orderManager.refreshCartFromOrderAsync(orderId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        view.showSuccess();
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

  @Override
  public void loadOrder(long withId) {
    // The loading status is set before the request starts. Both outcomes call hideProgress first,
    // so the indicator clears whether the load succeeds or fails.
    view.setStatus(R.string.loading);
    addDisposable(orderManager.loadOfflineOrderAsync(withId, new Callback<OfflineOrder>() {
      @Override
      public void onError(Throwable t) {
        view.hideProgress();
        view.showLoadError();
      }

      @Override
      public void onSuccess(OfflineOrder data) {
        view.hideProgress();
        view.showOrder(data);
      }
    }));
  }

  @Override
  public void loadShoppingCart(OfflineOrderDetailActivity.OrderAction action) {
    // The action is captured and handed back to showCart on success, so the view can resume
    // whichever action asked for the reload. The loaded cart itself is not passed on.
    addDisposable(orderManager.reloadCartAsync(new Callback<OfflineShoppingCart>() {
      @Override
      public void onSuccess(OfflineShoppingCart data) {
        view.showCart(action);
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

  @Override
  public Customer getCustomer(long withCorpId) {
    // Returns the manager's result directly, on the calling thread. What comes back for an unknown
    // id depends on the manager.
    return customerManager.getCustomerById(withCorpId);
  }

  @Override
  public void updateRemark(long orderId, final String remark) {
    // remark is final so that the success callback shows exactly the text that was sent.
    addDisposable(orderManager.updateAddressAsync(orderId, remark, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        view.showRemark(remark);
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

  @Override
  public void returnOrder(long orderId) {
    addDisposable(orderManager.reloadOrderAsync(orderId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        view.showSuccess();
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

  @Override
  public void deleteOrder(long orderId) {
    addDisposable(orderManager.deleteOrderAsync(orderId, new Callback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp data) {
        // Delete has its own view callback, unlike cancel, complete and return.
        view.showRefundSuccess();
      }

      @Override
      public void onError(Throwable t) {
      }
    }));
  }

}
