/*
 * Provider that builds ExpressCompanyListPresenterImpl: get takes an OrderManager from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.data.OrderManager;

import javax.inject.Provider;

public final class ExpressCompanyListPresenterFactory implements Provider<ExpressCompanyListPresenterImpl> {
  private final Provider<OrderManager> repositoryProvider;

  public ExpressCompanyListPresenterFactory(Provider<OrderManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExpressCompanyListPresenterImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ExpressCompanyListPresenterImpl newInstance(OrderManager repository) {
    return new ExpressCompanyListPresenterImpl(repository);
  }
}
