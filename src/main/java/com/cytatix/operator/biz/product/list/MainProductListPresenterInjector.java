/*
 * Dagger members injector for MainProductListPresenterImpl. Each injectMembers call pulls a
 * DataManager from the provider and stores it in the presenter's dataManager field, which loadFlag
 * needs before it can run.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainProductListPresenterInjector implements MembersInjector<MainProductListPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public MainProductListPresenterInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MainProductListPresenterImpl instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(MainProductListPresenterImpl instance,
      DataManager dataManager) {
    // The static form lets generated code inject a DataManager it already holds, without going
    // through a provider.
    instance.dataManager = dataManager;
  }
}
