package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class SettleRecordPresenter_Factory implements Provider<SettleRecordPresenter> {
  @Override
  public SettleRecordPresenter get() {
    return newInstance();
  }

  public static SettleRecordPresenter newInstance() {
    return new SettleRecordPresenter();
  }
}
