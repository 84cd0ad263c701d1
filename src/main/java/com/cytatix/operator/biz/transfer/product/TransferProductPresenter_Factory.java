/*
 * Provider that builds a new TransferProductPresenter on every get call through the no-argument
 * constructor; it sets no fields.
 */
package com.cytatix.operator.biz.transfer.product;

import javax.inject.Provider;

public final class TransferProductPresenter_Factory implements Provider<TransferProductPresenter> {
  @Override
  public TransferProductPresenter get() {
    return newInstance();
  }

  public static TransferProductPresenter newInstance() {
    return new TransferProductPresenter();
  }
}
