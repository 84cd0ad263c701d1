/*
 * Supplies presenters through the no-argument constructor: both get and create return a new
 * instance whose injected fields stay unset until the members injector runs.
 */
package com.cytatix.operator.biz.offline.customer;

import javax.inject.Provider;

public final class OfflineCustomerPresenterFactory implements Provider<OfflineCustomerPresenter> {
  @Override
  public OfflineCustomerPresenter get() {
    return new OfflineCustomerPresenter();
  }

  public static OfflineCustomerPresenter create() {
    return new OfflineCustomerPresenter();
  }
}
