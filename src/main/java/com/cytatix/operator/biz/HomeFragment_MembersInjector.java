package com.cytatix.operator.biz;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.bulletin.BulletinManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Static setters that each store one dependency on a HomeFragment. Each target field must be
 * visible within this package.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  public static void injectSession(HomeFragment instance, BulletinManager session) {
    // The BulletinManager goes into cacheManager.
    instance.cacheManager = session;
  }

  public static void injectUserManager(HomeFragment instance, CorporationManager userManager) {
    // The CorporationManager goes into corpDataManager.
    instance.corpDataManager = userManager;
  }

  public static void injectShopManager(HomeFragment instance, DataManager shopManager) {
    // The DataManager goes into bulletinApi.
    instance.bulletinApi = shopManager;
  }

  public static void injectTransferManager(HomeFragment instance,
      SessionManager transferManager) {
    // The SessionManager goes into staffManager.
    instance.staffManager = transferManager;
  }

  public static void injectAccountManager(HomeFragment instance, ModuleChecker accountManager) {
    // The ModuleChecker goes into featureManager.
    instance.featureManager = accountManager;
  }

  public static void injectApiManager(HomeFragment instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
