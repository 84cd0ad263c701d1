/*
 * Fills six fields of a DrawerMenuFragment from six Providers. The constructor only stores the
 * Providers. injectMembers later calls get() on each one in a fixed order: session, user, shop,
 * transfer, account, api. It passes every result to a static setter that assigns one field
 * directly. The setters can also be called on their own to set a single field without a Provider.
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

public final class DrawerMenuFragment_MembersInjector implements MembersInjector<DrawerMenuFragment> {
  private final Provider<BulletinManager> sessionProvider;
  private final Provider<CorporationManager> userManagerProvider;
  private final Provider<DataManager> shopManagerProvider;
  private final Provider<SessionManager> transferManagerProvider;
  private final Provider<ModuleChecker> accountManagerProvider;
  private final Provider<KpOperatorApiManager> apiManagerProvider;

  public DrawerMenuFragment_MembersInjector(Provider<BulletinManager> sessionProvider, Provider<CorporationManager> userManagerProvider, Provider<DataManager> shopManagerProvider, Provider<SessionManager> transferManagerProvider, Provider<ModuleChecker> accountManagerProvider, Provider<KpOperatorApiManager> apiManagerProvider) {
    this.sessionProvider = sessionProvider;
    this.userManagerProvider = userManagerProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.transferManagerProvider = transferManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(DrawerMenuFragment instance) {
    // Each get() runs when injection happens. If one throws, the setters after it are skipped and
    // their fields stay unset.
    injectSession(instance, sessionProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    injectTransferManager(instance, transferManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  /**
   * Writes the BulletinManager into the fragment's drawerTracker field.
   */
  public static void injectSession(DrawerMenuFragment instance, BulletinManager session) {
    instance.drawerTracker = session;
  }

  /**
   * The CorporationManager lands in corpService.
   */
  public static void injectUserManager(DrawerMenuFragment instance, CorporationManager userManager) {
    instance.corpService = userManager;
  }

  /**
   * The DataManager lands in bulletinService.
   */
  public static void injectShopManager(DrawerMenuFragment instance, DataManager shopManager) {
    instance.bulletinService = shopManager;
  }

  /**
   * The SessionManager lands in corpManager.
   */
  public static void injectTransferManager(DrawerMenuFragment instance,
      SessionManager transferManager) {
    instance.corpManager = transferManager;
  }

  /**
   * The ModuleChecker lands in featureGate.
   */
  public static void injectAccountManager(DrawerMenuFragment instance, ModuleChecker accountManager) {
    instance.featureGate = accountManager;
  }

  /**
   * The KpOperatorApiManager is the only value whose field shares the parameter's name,
   * apiManager.
   */
  public static void injectApiManager(DrawerMenuFragment instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
