/*
 * Fills the presenter's injected dataManager field from a provider. This must happen before any
 * presenter method that calls the data manager.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FastOrderPresenter_MembersInjector implements MembersInjector<FastOrderPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FastOrderPresenter_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(FastOrderPresenter instance) {
    // get() is called on each injectMembers call, so each presenter receives whatever instance the
    // provider returns at that moment.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(FastOrderPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
