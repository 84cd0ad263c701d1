/*
 * Fills the presenter's DataManager field. injectMembers takes one value from the provider per
 * call and writes it through the static setter, which can also be called directly. Any presenter
 * call that uses dataManager fails with a null pointer until this has run.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCommonPresenter_MembersInjector implements MembersInjector<StockCommonPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StockCommonPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockCommonPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(StockCommonPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
