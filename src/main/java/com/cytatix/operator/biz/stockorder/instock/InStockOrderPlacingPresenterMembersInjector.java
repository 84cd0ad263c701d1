/*
 * Sets the DataManager field of an InStockOrderPlacingPresenter after construction. injectMembers
 * takes one value from the stored provider and writes it through the static injectDataManager
 * setter, which can also be called directly.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStockOrderPlacingPresenterMembersInjector
    implements MembersInjector<InStockOrderPlacingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public InStockOrderPlacingPresenterMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(InStockOrderPlacingPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(InStockOrderPlacingPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
