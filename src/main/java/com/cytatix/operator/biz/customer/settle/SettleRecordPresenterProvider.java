/*
 * Dagger factory returning a new SettleRecordPresenter from its injectable constructor on each get
 * call.
 */
package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

public final class SettleRecordPresenterProvider implements Provider<SettleRecordPresenter> {
  @Override
  public SettleRecordPresenter get() {
    return newInstance();
  }

  public static SettleRecordPresenter newInstance() {
    return new SettleRecordPresenter();
  }
}
