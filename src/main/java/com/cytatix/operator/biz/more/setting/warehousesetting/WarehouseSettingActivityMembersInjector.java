/*
 * Fills the three injected fields of a WarehouseSettingActivity. injectMembers takes one object
 * from each provider on every call and passes it to the matching static setter, which writes the
 * activity's package-visible field directly. The fields are set in this order: presenter,
 * settingHelper, activityHelper.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WarehouseSettingActivityMembersInjector implements MembersInjector<WarehouseSettingActivity> {
  private final Provider<WarehouseSettingPresenter> presenterProvider;

  private final Provider<DataManager> settingHelperProvider;

  private final Provider<ModuleChecker> activityHelperProvider;

  /**
   * The providers are stored unresolved, so each injectMembers call asks them again. Whether that
   * yields a new or a shared object depends on how each provider is bound.
   */
  public WarehouseSettingActivityMembersInjector(Provider<WarehouseSettingPresenter> presenterProvider,
      Provider<DataManager> settingHelperProvider, Provider<ModuleChecker> activityHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.settingHelperProvider = settingHelperProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public void injectMembers(WarehouseSettingActivity instance) {
    injectPresenter(instance, this.presenterProvider.get());
    injectSettingHelper(instance, this.settingHelperProvider.get());
    injectActivityHelper(instance, this.activityHelperProvider.get());
  }

  public static void injectPresenter(WarehouseSettingActivity instance,
      WarehouseSettingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettingHelper(WarehouseSettingActivity instance,
      DataManager settingHelper) {
    instance.settingHelper = settingHelper;
  }

  public static void injectActivityHelper(WarehouseSettingActivity instance,
      ModuleChecker activityHelper) {
    instance.activityHelper = activityHelper;
  }
}
