/*
 * Fills the four package-visible fields of an AddProductActivity from Dagger providers: a
 * CorporationManager, a DataManager, an AddProductPresenter and a ModuleChecker. injectMembers
 * calls get() once on each provider, in a fixed order, and hands each value to a static setter
 * that only assigns the matching field, so those setters can also be called on their own.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductActivityInjector implements MembersInjector<AddProductActivity> {
  private final Provider<CorporationManager> settingManagerProvider;
  private final Provider<DataManager> productCacheProvider;
  private final Provider<AddProductPresenter> presenterProvider;
  private final Provider<ModuleChecker> permissionCheckerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AddProductActivityInjector(Provider<CorporationManager> settingManagerProvider, Provider<DataManager> productCacheProvider, Provider<AddProductPresenter> presenterProvider, Provider<ModuleChecker> permissionCheckerProvider) {
    this.settingManagerProvider = settingManagerProvider;
    this.productCacheProvider = productCacheProvider;
    this.presenterProvider = presenterProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public void injectMembers(AddProductActivity instance) {
    // The activity receives whatever each provider returns at this call, a new or a shared
    // instance depending on how that binding is scoped.
    injectSettingManager(instance, settingManagerProvider.get());
    injectProductCache(instance, productCacheProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
  }

  public static void injectSettingManager(AddProductActivity activity, CorporationManager settingManager) {
    activity.settingManager = settingManager;
  }

  public static void injectProductCache(AddProductActivity activity, DataManager productCache) {
    activity.productCache = productCache;
  }

  public static void injectPresenter(AddProductActivity activity, AddProductPresenter presenter) {
    activity.presenter = presenter;
  }

  public static void injectPermissionChecker(AddProductActivity activity, ModuleChecker permissionChecker) {
    activity.permissionChecker = permissionChecker;
  }
}
