/*
 * Dagger members injector for the voice broadcast screen. It holds one provider per injected
 * field, and injectMembers asks each provider for a value and stores it in the matching activity
 * field. The fields are filled in order: shop repository, config repository, permission helper.
 * The static inject methods each write one field directly, so those fields must stay non-private
 * and in this package. Each injectMembers call fetches new values from the providers.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceBroadcastActivity_MembersInjector implements MembersInjector<VoiceBroadcastActivity> {
  private final Provider<CorporationManager> shopRepositoryProvider;
  private final Provider<LocalManager> configRepositoryProvider;
  private final Provider<ModuleChecker> permissionHelperProvider;

  public VoiceBroadcastActivity_MembersInjector(Provider<CorporationManager> shopRepositoryProvider, Provider<LocalManager> configRepositoryProvider, Provider<ModuleChecker> permissionHelperProvider) {
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Must run before initPage, because refreshToggles there reads shopRepository and
   * permissionHelper.
   */
  @Override
  public void injectMembers(VoiceBroadcastActivity instance) {
    injectShopRepository(instance, shopRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }


  @SuppressWarnings("unchecked")
  public static void injectShopRepository(VoiceBroadcastActivity instance, CorporationManager shopRepository) {
    // Plain field assignment; no check is made on the value passed in.
    instance.shopRepository = shopRepository;
  }

  @SuppressWarnings("unchecked")
  public static void injectConfigRepository(VoiceBroadcastActivity instance, LocalManager configRepository) {
    instance.configRepository = configRepository;
  }

  @SuppressWarnings("unchecked")
  public static void injectPermissionHelper(VoiceBroadcastActivity instance, ModuleChecker permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
