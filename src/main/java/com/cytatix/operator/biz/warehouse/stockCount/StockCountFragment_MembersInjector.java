/*
 * Fills a StockCountFragment's two injected fields through Dagger's MembersInjector. The
 * constructor keeps one Provider per field. injectMembers takes a value from each provider, the
 * data manager first and then the presenter, and hands each value to a static setter that writes
 * the field directly.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StockCountFragment_MembersInjector implements MembersInjector<StockCountFragment> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<StockCountListPresenter> presenterProvider;

  public StockCountFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<StockCountListPresenter> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockCountFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(StockCountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(StockCountFragment instance, StockCountListPresenter presenter) {
    instance.presenter = presenter;
  }
}
