/*
 * Sets the presenter's dataManager field from the provider each time injectMembers runs, and the
 * static setter can assign the same field without a provider. Either must run before any presenter
 * method that uses dataManager.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.data.DataManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WarehouseSettingPresenterMembersInjector implements MembersInjector<WarehouseSettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public WarehouseSettingPresenterMembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(WarehouseSettingPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(WarehouseSettingPresenter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
