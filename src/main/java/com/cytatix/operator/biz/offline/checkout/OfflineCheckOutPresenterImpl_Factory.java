/*
 * Creates a new OfflineCheckOutPresenterImpl on every get call. Its manager fields still need
 * injecting afterwards.
 */
package com.cytatix.operator.biz.offline.checkout;

import javax.inject.Provider;

public final class OfflineCheckOutPresenterImpl_Factory implements Provider {
  @Override
  public OfflineCheckOutPresenterImpl get() {
    return newInstance();
  }

  public static OfflineCheckOutPresenterImpl newInstance() {
    return new OfflineCheckOutPresenterImpl();
  }
}
