/*
 * Injects five dependencies into a KpApp instance. The constructor keeps one provider per
 * dependency, and injectMembers resolves each provider and writes the result into a KpApp field
 * through the matching static setter. The static setters can also be called directly with
 * ready-made objects.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.common.screenShot.ScreenShotManager;
import com.cytatix.operator.data.NetworkManager;
import com.cytatix.operator.data.RealmSessionManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KpAppMembersInjector implements MembersInjector<KpApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlobalErrorHandler> appPresenterProvider;

  private final Provider<RealmSessionManager> localDbManagerProvider;

  private final Provider<NetworkManager> eventBusManagerProvider;

  private final Provider<ScreenShotManager> screenShotManagerProvider;

  public KpAppMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalErrorHandler> appPresenterProvider,
      Provider<RealmSessionManager> localDbManagerProvider,
      Provider<NetworkManager> eventBusManagerProvider,
      Provider<ScreenShotManager> screenShotManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appPresenterProvider = appPresenterProvider;
    this.localDbManagerProvider = localDbManagerProvider;
    this.eventBusManagerProvider = eventBusManagerProvider;
    this.screenShotManagerProvider = screenShotManagerProvider;
  }

  @Override
  public void injectMembers(KpApp instance) {
    // Each provider is resolved on every injectMembers call, so whether KpApp receives shared or
    // fresh objects depends on how the providers are bound.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppComponent(instance, appPresenterProvider.get());
    injectXlogInjector(instance, localDbManagerProvider.get());
    injectEventBusInjector(instance, eventBusManagerProvider.get());
    injectScreenShotInjector(instance, screenShotManagerProvider.get());
  }

  public static void injectAndroidInjector(KpApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.activityInjector = androidInjector;
  }

  public static void injectAppComponent(KpApp instance, GlobalErrorHandler appComponent) {
    // The GlobalErrorHandler goes into the field named appPresenter. Field names here do not match
    // the injected types, so trace a dependency by its assignment rather than by the method name.
    instance.appPresenter = appComponent;
  }

  public static void injectXlogInjector(KpApp instance, RealmSessionManager localDbManager) {
    // Likewise the RealmSessionManager lands in xlogInjector, and the NetworkManager below lands
    // in eventBusInjector.
    instance.xlogInjector = localDbManager;
  }

  public static void injectEventBusInjector(KpApp instance, NetworkManager networkManager) {
    instance.eventBusInjector = networkManager;
  }

  public static void injectScreenShotInjector(KpApp instance, ScreenShotManager screenShotManager) {
    instance.screenShotInjector = screenShotManager;
  }
}
