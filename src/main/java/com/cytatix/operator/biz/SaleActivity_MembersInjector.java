package com.cytatix.operator.biz;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.bulletin.BulletinManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters for SaleActivity. Each one stores a single dependency.
 */
public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  public static void injectSession(SaleActivity instance, BulletinManager session) {
    // The BulletinManager goes into sessionManager.
    instance.sessionManager = session;
  }

  public static void injectShopManager(SaleActivity instance, DataManager shopManager) {
    // The DataManager goes into dataManager.
    instance.dataManager = shopManager;
  }

  public static void injectAndroidInjector(SaleActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The dispatching injector goes into injector.
    instance.injector = androidInjector;
  }
}
