/*
 * Dagger provider that builds a new TransferOrderDetailPresenter on every get through its
 * no-argument constructor; the members injector sets its fields separately.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import javax.inject.Provider;

public final class TransferOrderDetailPresenterFactory implements Provider<TransferOrderDetailPresenter> {

  @Override
  public TransferOrderDetailPresenter get() {
    return newInstance();
  }

  public static TransferOrderDetailPresenter newInstance() {
    return new TransferOrderDetailPresenter();
  }
}
