/*
 * Dagger factory that builds a new SettleDetailPresenter through its injectable no-argument
 * constructor on each get call.
 */
package com.cytatix.operator.biz.customer.settle;

import javax.inject.Provider;

public final class SettleDetailPresenterProvider implements Provider<SettleDetailPresenter> {
  @Override
  public SettleDetailPresenter get() {
    return newInstance();
  }

  public static SettleDetailPresenter newInstance() {
    return new SettleDetailPresenter();
  }
}
