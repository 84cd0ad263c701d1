/*
 * Fills the dataManager field of an already built StockOrderPlacingPresenter from a provider.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderPlacingPresenter_MembersInjector implements MembersInjector<StockOrderPlacingPresenter> {

  private final Provider<DataManager> dataManagerProvider;

  public StockOrderPlacingPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockOrderPlacingPresenter instance) {
    // Asks the provider for a value on each injectMembers call, so the presenter gets whatever
    // that provider returns at that moment.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field directly with a given DataManager and skip the provider.
   */
  public static void injectDataManager(StockOrderPlacingPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
