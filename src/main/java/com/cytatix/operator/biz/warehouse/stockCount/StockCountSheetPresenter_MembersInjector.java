/*
 * Sets the single injected dataManager field of a StockCountSheetPresenter. Each injectMembers
 * call takes a value from the provider and writes it through the static setter.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockCountSheetPresenter_MembersInjector implements MembersInjector<StockCountSheetPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StockCountSheetPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockCountSheetPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(StockCountSheetPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
