/*
 * Fills six fields of a HomeFragment from the same six Provider types, and in the same call order,
 * as the drawer menu injector, but writes them into different field names. The constructor keeps
 * the Providers. injectMembers fetches one value from each and passes it to a static setter that
 * assigns the field directly, so the target fields cannot be private.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<BulletinManager> sessionProvider;
  private final Provider<CorporationManager> userManagerProvider;
  private final Provider<DataManager> shopManagerProvider;
  private final Provider<SessionManager> transferManagerProvider;
  private final Provider<ModuleChecker> accountManagerProvider;
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public HomeFragment_MembersInjector(Provider<BulletinManager> sessionProvider, Provider<CorporationManager> userManagerProvider, Provider<DataManager> shopManagerProvider, Provider<SessionManager> transferManagerProvider, Provider<ModuleChecker> accountManagerProvider, Provider<KpOperatorApiManager> apiManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.userManagerProvider = userManagerProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.transferManagerProvider = transferManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // If any get() throws, the setters after it do not run, and the fragment is left partly
    // filled.
    injectSession(instance, sessionProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    injectTransferManager(instance, transferManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  /**
   * The BulletinManager is written to cacheManager.
   */
  public static void injectSession(HomeFragment instance, BulletinManager session) {
    instance.cacheManager = session;
  }

  /**
   * The CorporationManager is written to corpDataManager.
   */
  public static void injectUserManager(HomeFragment instance, CorporationManager userManager) {
    instance.corpDataManager = userManager;
  }

  /**
   * The DataManager is written to bulletinApi.
   */
  public static void injectShopManager(HomeFragment instance, DataManager shopManager) {
    instance.bulletinApi = shopManager;
  }

  /**
   * The SessionManager is written to staffManager.
   */
  public static void injectTransferManager(HomeFragment instance,
      SessionManager transferManager) {
    instance.staffManager = transferManager;
  }

  /**
   * The ModuleChecker is written to featureManager.
   */
  public static void injectAccountManager(HomeFragment instance, ModuleChecker accountManager) {
    instance.featureManager = accountManager;
  }

  /**
   * Only the KpOperatorApiManager keeps a matching field name, apiManager.
   */
  public static void injectApiManager(HomeFragment instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
