/*
 * Fills the two injected fields of a SaleSettingActivity from Dagger providers. injectMembers
 * takes one ModuleChecker and one CorporationManager and passes each to a static setter that
 * writes the activity field directly. The setters can also be called on their own with an instance
 * that was already obtained.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleSettingActivity_MembersInjector implements MembersInjector<SaleSettingActivity> {
  private final Provider<ModuleChecker> moduleCheckerProvider;
  private final Provider<CorporationManager> settingManagerProvider;

  public SaleSettingActivity_MembersInjector(Provider<ModuleChecker> moduleCheckerProvider, Provider<CorporationManager> settingManagerProvider) {
    this.moduleCheckerProvider = moduleCheckerProvider;
    this.settingManagerProvider = settingManagerProvider;
  }

  @Override
  public void injectMembers(SaleSettingActivity instance) {
    // Each get() call asks its provider again, so whether the activity shares an instance depends
    // on that provider's scope. The ModuleChecker goes into the field named permissionChecker.
    injectPermissionChecker(instance, moduleCheckerProvider.get());
    injectSettingManager(instance, settingManagerProvider.get());
  }

  public static void injectPermissionChecker(SaleSettingActivity instance, ModuleChecker moduleChecker) {
    instance.permissionChecker = moduleChecker;
  }

  public static void injectSettingManager(SaleSettingActivity instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
}
