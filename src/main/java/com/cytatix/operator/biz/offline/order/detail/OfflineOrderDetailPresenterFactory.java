/*
 * Provider that builds a new presenter on every get. The constructor injects nothing, so both
 * manager fields stay null until the members injector runs.
 */
package com.cytatix.operator.biz.offline.order.detail;

import javax.inject.Provider;

public final class OfflineOrderDetailPresenterFactory implements Provider {
  @Override
  public OfflineOrderDetailPresenterImpl get() {
    return newOfflineOrderDetailPresenterImpl();
  }

  public static OfflineOrderDetailPresenterImpl newOfflineOrderDetailPresenterImpl() {
    return new OfflineOrderDetailPresenterImpl();
  }
}
