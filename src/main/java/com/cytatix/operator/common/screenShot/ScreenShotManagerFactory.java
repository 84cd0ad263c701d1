/*
 * Supplies ScreenShotManager instances. Each get builds a new manager and injects a memoizing lazy
 * wrapper around the PopupController provider, so the popup controller is requested only when
 * first needed.
 */
package com.cytatix.operator.common.screenShot;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScreenShotManagerFactory implements Provider<ScreenShotManager> {
  private final Provider<PopupController> popupProvider;

  public ScreenShotManagerFactory(Provider<PopupController> popupProvider) {
    this.popupProvider = popupProvider;
  }

  @Override
  public ScreenShotManager get() {
    ScreenShotManager instance = newInstance();
    ScreenShotManager_MembersInjector.injectPopupLazy(instance, DoubleCheck.lazy(popupProvider));
    return instance;
  }

  public static ScreenShotManagerFactory create(Provider<PopupController> popupProvider) {
    return new ScreenShotManagerFactory(popupProvider);
  }

  public static ScreenShotManager newInstance() {
    return new ScreenShotManager();
  }
}
