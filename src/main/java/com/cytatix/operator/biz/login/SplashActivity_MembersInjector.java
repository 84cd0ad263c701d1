/*
 * Dagger members injector that fills four fields of the splash activity. Three are resolved at
 * injection time with get. The session manager is injected as the Provider itself, so the activity
 * decides when, and whether, to obtain a SessionManager. The setter names differ from the fields:
 * injectPreferences sets appInitializer, injectConfigManager sets userManager, and
 * injectStartupPresenterProvider sets loginStateProvider.
 */
package com.cytatix.operator.biz.login;

import com.cytatix.operator.base.HotfixManager;
import com.cytatix.operator.data.RealmSessionManager;
import com.cytatix.operator.data.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<HotfixManager> appInitializerProvider;
  private final Provider<KpOperatorApiManager> apiManagerProvider;
  private final Provider<RealmSessionManager> userManagerProvider;
  private final Provider<SessionManager> loginStateProvider;

  /**
   * Each provider is stored as given; nothing is resolved until injectMembers runs.
   */
  public SplashActivity_MembersInjector(Provider<HotfixManager> appInitializerProvider, Provider<KpOperatorApiManager> apiManagerProvider, Provider<RealmSessionManager> userManagerProvider, Provider<SessionManager> loginStateProvider) {
    this.appInitializerProvider = appInitializerProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.loginStateProvider = loginStateProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPreferences(instance, appInitializerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
    injectConfigManager(instance, userManagerProvider.get());
    // There is no get call here, so creating the SessionManager is deferred until the activity
    // asks the provider for it.
    injectStartupPresenterProvider(instance, loginStateProvider);
  }

  public static void injectPreferences(SplashActivity instance, HotfixManager appInitializer) {
    instance.appInitializer = appInitializer;
  }

  public static void injectApiManager(SplashActivity instance, KpOperatorApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectConfigManager(SplashActivity instance, RealmSessionManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectStartupPresenterProvider(SplashActivity instance,
      Provider<SessionManager> loginStateProvider) {
    instance.loginStateProvider = loginStateProvider;
  }
}
