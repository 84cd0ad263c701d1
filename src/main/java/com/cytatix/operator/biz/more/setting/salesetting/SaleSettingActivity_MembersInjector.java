package com.cytatix.operator.biz.more.setting.salesetting;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Dagger field setters. Each one assigns its dependency directly into a non-private field of the
 * activity, so those fields must keep their names and visibility.
 */
public final class SaleSettingActivity_MembersInjector implements MembersInjector<SaleSettingActivity> {
  public static void injectPermissionChecker(SaleSettingActivity instance, ModuleChecker moduleChecker) {
    instance.permissionChecker = moduleChecker;
  }

  public static void injectSettingManager(SaleSettingActivity instance, CorporationManager settingManager) {
    instance.settingManager = settingManager;
  }
}
