/*
 * Builds a new FastOrderDetailPresenter for each get call, using the no-argument constructor. Its
 * repository fields are left for the members injector.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import javax.inject.Provider;

public final class FastOrderDetailPresenter_Factory implements Provider {
  public static FastOrderDetailPresenter newInstance() {
    return new FastOrderDetailPresenter();
  }

  @Override
  public FastOrderDetailPresenter get() {
    return newInstance();
  }
}
