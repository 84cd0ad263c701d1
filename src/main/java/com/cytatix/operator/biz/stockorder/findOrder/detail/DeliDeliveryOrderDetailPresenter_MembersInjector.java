/*
 * Dagger members injector for the detail presenter. It sets two package-private fields: the stock
 * repository, resolved once per injection, and the request provider itself. saveOrder reads both
 * fields, so injection has to come first.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import com.cytatix.operator.data.StockManager;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliDeliveryOrderDetailPresenter_MembersInjector implements MembersInjector<DeliDeliveryOrderDetailPresenter> {
  private final Provider<StockManager> repositoryProvider;

  private final Provider<DeliSaveOrderReq> reqProvider;

  public DeliDeliveryOrderDetailPresenter_MembersInjector(
      Provider<StockManager> repositoryProvider, Provider<DeliSaveOrderReq> reqProvider) {
    this.repositoryProvider = repositoryProvider;
    this.reqProvider = reqProvider;
  }

  @Override
  public void injectMembers(DeliDeliveryOrderDetailPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
    // The provider itself is stored, not one request from it, so every saveOrder call asks it for
    // a request at submit time.
    injectReqProvider(instance, reqProvider);
  }

  public static void injectRepository(DeliDeliveryOrderDetailPresenter instance,
      StockManager repository) {
    instance.repository = repository;
  }

  public static void injectReqProvider(DeliDeliveryOrderDetailPresenter instance,
      Provider<DeliSaveOrderReq> reqProvider) {
    instance.reqProvider = reqProvider;
  }
}
