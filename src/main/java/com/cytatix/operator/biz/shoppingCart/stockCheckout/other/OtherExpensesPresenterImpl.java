/*
 * Loads the two lists the other-expenses screen needs and reports them to its view. Each method
 * calls a manager with a Callback. On success the callback hides progress and passes the list on;
 * on any error it calls onLoadFailed, which closes the screen. The screen calls loadPayTypes
 * first, and its showPayTypes then triggers loadFlowTypes.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public final class OtherExpensesPresenterImpl extends BasePresenter<OtherExpensesView> implements
    OtherExpensesPresenter {

  private final FinanceManager financeManager;
  private final CorporationManager corporationManager;

  @Inject
  public OtherExpensesPresenterImpl(FinanceManager financeManager,
      CorporationManager corporationManager) {
    this.financeManager = financeManager;
    this.corporationManager = corporationManager;
  }

  @Override public void loadPayTypes() {
    view.showError("");
    Disposable subscribe = corporationManager.loadPayTypes(true, new Callback<List<PayType>>() {
      @Override public void onError(Throwable e) {
        view.onLoadFailed();
      }

      @Override public void onSuccess(List<PayType> response) {
        view.hideProgress();
        view.showPayTypes(response);
      }
    });
    // Keeping the subscription in the shared composite lets it be disposed along with the
    // presenter's other subscriptions.
    CompositeDisposable compositeDisposable = getDisposables();
    RxDisposableKt.addTo(subscribe, compositeDisposable);
  }

  /**
   * flowType is passed unchanged to FinanceManager.getFlowTypeList; the screen passes 2 at both of
   * its call sites.
   */
  @Override public void loadFlowTypes(@CustomFlowType.TypeValue int flowType) {
    view.showError("");
    Disposable subscribe = financeManager.getFlowTypeList(flowType, new Callback<List<CustomFlowType>>() {
      @Override public void onError(Throwable e) {
        view.onLoadFailed();
      }

      @Override public void onSuccess(List<CustomFlowType> response) {
        view.hideProgress();
        view.showFlowTypes(response);
      }
    });
    CompositeDisposable compositeDisposable = getDisposables();
    RxDisposableKt.addTo(subscribe, compositeDisposable);
  }
}
