/*
 * Fills EditStoreActivity's three injected fields from providers. Each injectMembers call takes
 * one instance from each provider, in the order permissions, presenter, module checker, and
 * assigns it straight to the field. The static inject methods make the same assignments one field
 * at a time.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditStoreActivityMembersInjector implements MembersInjector<EditStoreActivity> {
  private final Provider<CorporationManager> permissionsProvider;
  private final Provider<EditStorePresenter> presenterProvider;
  private final Provider<ModuleChecker> moduleConfigProvider;

  public EditStoreActivityMembersInjector(Provider<CorporationManager> permissionsProvider, Provider<EditStorePresenter> presenterProvider, Provider<ModuleChecker> moduleConfigProvider) {
    this.permissionsProvider = permissionsProvider;
    this.presenterProvider = presenterProvider;
    this.moduleConfigProvider = moduleConfigProvider;
  }

  @Override
  public void injectMembers(EditStoreActivity instance) {
    injectPermissions(instance, permissionsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectModuleConfig(instance, moduleConfigProvider.get());
  }


  public static void injectPermissions(EditStoreActivity instance, CorporationManager permissions) {
    instance.permissions = permissions;
  }

  public static void injectPresenter(EditStoreActivity instance, EditStorePresenter presenter) {
    // Writes editStorePresenter, the field that createPresenter returns.
    instance.editStorePresenter = presenter;
  }

  public static void injectModuleConfig(EditStoreActivity instance, ModuleChecker moduleConfig) {
    instance.moduleConfig = moduleConfig;
  }
}
