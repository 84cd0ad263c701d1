/*
 * Sets the presenter's injected DataManager from a provider; the presenter's constructor assigns
 * nothing, so this must run before any method that uses dataManager, which is nearly all of them.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockShoppingCartPresenterInjector implements MembersInjector<StockShoppingCartPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StockShoppingCartPresenterInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockShoppingCartPresenter instance) {
    // Calls get() once per injection, so each injected presenter gets whatever instance the
    // provider returns at that moment.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(StockShoppingCartPresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
