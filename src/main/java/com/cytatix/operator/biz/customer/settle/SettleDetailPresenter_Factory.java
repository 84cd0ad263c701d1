package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class SettleDetailPresenter_Factory implements Provider<SettleDetailPresenter> {
  @Override
  public SettleDetailPresenter get() {
    return newInstance();
  }

  public static SettleDetailPresenter newInstance() {
    return new SettleDetailPresenter();
  }
}
