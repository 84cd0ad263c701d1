/*
 * Dagger members injector for the lookup presenter. It writes a StockManager into the
 * package-private repository field, which findOrder reads, so injection has to finish before any
 * lookup.
 */
package com.cytatix.operator.biz.stockorder.findOrder;

import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockFindOrderPresenter_MembersInjector implements MembersInjector<StockFindOrderPresenter> {
  private final Provider<StockManager> repositoryProvider;

  public StockFindOrderPresenter_MembersInjector(Provider<StockManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(StockFindOrderPresenter instance) {
    // The provider is asked once per injectMembers call, and the presenter keeps that one
    // instance.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(StockFindOrderPresenter instance, StockManager repository) {
    instance.repository = repository;
  }
}
