/*
 * Gives a SaleActivity its BulletinManager, DataManager and DispatchingAndroidInjector.
 * injectMembers takes one value from each stored Provider and hands it to a static setter that
 * assigns the activity's field directly.
 */
package com.cytatix.operator.biz;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.bulletin.BulletinManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  private final Provider<BulletinManager> sessionProvider;
  private final Provider<DataManager> shopManagerProvider;
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SaleActivity_MembersInjector(Provider<BulletinManager> sessionProvider, Provider<DataManager> shopManagerProvider, Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.sessionProvider = sessionProvider;
    this.shopManagerProvider = shopManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    injectSession(instance, sessionProvider.get());
    injectShopManager(instance, shopManagerProvider.get());
    // The dispatching injector is set last, after both managers, so a failing get() above leaves
    // it unset.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The BulletinManager goes into the sessionManager field.
   */
  public static void injectSession(SaleActivity instance, BulletinManager session) {
    instance.sessionManager = session;
  }

  /**
   * The DataManager goes into the dataManager field.
   */
  public static void injectShopManager(SaleActivity instance, DataManager shopManager) {
    instance.dataManager = shopManager;
  }

  public static void injectAndroidInjector(SaleActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The DispatchingAndroidInjector goes into the injector field.
    instance.injector = androidInjector;
  }
}
