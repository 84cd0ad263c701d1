/*
 * Dagger members injector that sets the settings presenter's dataManager field from its provider.
 * Until injectMembers or injectDataManager has run, the presenter's load and save calls have no
 * data manager to use.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductSettingPresenterImpl_MembersInjector implements MembersInjector<CopyProductSettingPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  public CopyProductSettingPresenterImpl_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CopyProductSettingPresenterImpl instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CopyProductSettingPresenterImpl instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
