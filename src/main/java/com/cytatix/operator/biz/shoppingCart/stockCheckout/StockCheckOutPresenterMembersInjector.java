/*
 * Sets the serviceProvider field of a StockCheckoutPresenter to the DataManager returned by the
 * stored provider. injectMembers asks the provider again on every call, and injectDataManager can
 * also be called directly.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StockCheckOutPresenterMembersInjector implements MembersInjector<StockCheckoutPresenter> {
  @Override
  public void injectMembers(StockCheckoutPresenter instance) {
    injectDataManager(instance, dataManager.get());
  }

  public static void injectDataManager(StockCheckoutPresenter instance,
      DataManager dataManager) {
    instance.serviceProvider = dataManager;
  }

  private final Provider<DataManager> dataManager;

  public StockCheckOutPresenterMembersInjector(Provider<DataManager> dataManager) {
    this.dataManager = dataManager;
  }
}
