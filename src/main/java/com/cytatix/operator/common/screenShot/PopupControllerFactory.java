/*
 * Supplies PopupController instances. Each get builds a fresh controller and injects a memoizing
 * lazy wrapper around the ServiceLifecycleObserver provider, so the provider is called at most
 * once per controller, on first use.
 */
package com.cytatix.operator.common.screenShot;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PopupControllerFactory implements Provider<PopupController> {
  private final Provider<ServiceLifecycleObserver> observerProvider;

  public PopupControllerFactory(Provider<ServiceLifecycleObserver> observerProvider) {
    this.observerProvider = observerProvider;
  }

  @Override
  public PopupController get() {
    PopupController instance = newInstance();
    // DoubleCheck.lazy caches the first value the provider returns and hands it back on every
    // later call.
    PopupController_MembersInjector.injectLifecycleObserver(instance, DoubleCheck.lazy(observerProvider));
    return instance;
  }

  public static PopupControllerFactory create(
      Provider<ServiceLifecycleObserver> observerProvider) {
    return new PopupControllerFactory(observerProvider);
  }

  public static PopupController newInstance() {
    return new PopupController();
  }
}
