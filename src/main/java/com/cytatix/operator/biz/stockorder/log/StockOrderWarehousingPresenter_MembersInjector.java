/*
 * Dagger members injector that sets a StockOrderWarehousingPresenter's dataManager field from its
 * provider. loadWarehousingSheets reads that field, so injection must happen before the first
 * load.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderWarehousingPresenter_MembersInjector implements MembersInjector<StockOrderWarehousingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StockOrderWarehousingPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(StockOrderWarehousingPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(StockOrderWarehousingPresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
