/*
 * Supplies ServiceLifecycleObserver instances, each wrapping the PopupController that the given
 * provider returns at the moment get is called.
 */
package com.cytatix.operator.common.screenShot;

import javax.inject.Provider;

public final class PopupLifecycleObserverFactory implements Provider<ServiceLifecycleObserver> {
  private final Provider<PopupController> popupProvider;

  public PopupLifecycleObserverFactory(Provider<PopupController> popupProvider) {
    this.popupProvider = popupProvider;
  }

  @Override
  public ServiceLifecycleObserver get() {
    // Builds a new observer on every call.
    return newInstance(popupProvider.get());
  }

  public static PopupLifecycleObserverFactory create(Provider<PopupController> popupProvider) {
    return new PopupLifecycleObserverFactory(popupProvider);
  }

  public static ServiceLifecycleObserver newInstance(PopupController popupController) {
    return new ServiceLifecycleObserver(popupController);
  }
}
