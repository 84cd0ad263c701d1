/*
 * Sets the lazy lifecycle-observer field on an already constructed PopupController. The argument
 * is cast, so it must be a PopupController.
 */
package com.cytatix.operator.common.screenShot;

import dagger.Lazy;

public final class PopupController_MembersInjector {
  public static void injectLifecycleObserver(
      Object instance, Lazy<ServiceLifecycleObserver> lifecycleObserver) {
    ((PopupController) instance).lifecycleObserver = lifecycleObserver;
  }
}
