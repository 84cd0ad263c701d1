/*
 * Fills the presenter's stockOrderRepository field: injectMembers takes a StockManager from the
 * provider and passes it to injectRepository, which assigns the field directly. It has to run on
 * each instance built by StockOrderDetailPresenterFactory before any repository-backed action is
 * called.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderDetailPresenterMembersInjector implements
		MembersInjector<StockOrderDetailPresenter2> {
  private final Provider<StockManager> repositoryProvider;

  public StockOrderDetailPresenterMembersInjector(Provider<StockManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(StockOrderDetailPresenter2 instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(StockOrderDetailPresenter2 instance, StockManager repository
      ) {
    instance.stockOrderRepository = repository;
  }
}
