package com.cytatix.operator.biz.transfer.orderDetail;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class TransferOrderDetailPresenter_Factory implements Provider<TransferOrderDetailPresenter> {
  @Override
  public TransferOrderDetailPresenter get() {
    return newInstance();
  }

  public static TransferOrderDetailPresenter newInstance() {
    return new TransferOrderDetailPresenter();
  }
}
