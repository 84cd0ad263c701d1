package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class EditStoreActivityMembersInjector implements MembersInjector<EditStoreActivity> {

  /**
   * Sets the fields directly, which requires them to be non-private.
   */
  public static void injectPermissions(EditStoreActivity instance, CorporationManager permissions) {
    instance.permissions = permissions;
  }

  /**
   * Writes editStorePresenter, which is the field that createPresenter returns.
   */
  public static void injectPresenter(EditStoreActivity instance, EditStorePresenter presenter) {
    instance.editStorePresenter = presenter;
  }

  public static void injectModuleConfig(EditStoreActivity instance, ModuleChecker moduleConfig) {
    instance.moduleConfig = moduleConfig;
  }
}
