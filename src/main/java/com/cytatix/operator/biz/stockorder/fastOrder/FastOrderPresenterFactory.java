/*
 * Supplies presenters through the no-argument constructor, so dataManager stays unset until the
 * members injector runs.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import javax.inject.Provider;

public final class FastOrderPresenterFactory implements Provider {
  @Override
  public FastOrderPresenter get() {
    return newInstance();
  }

  public static FastOrderPresenter newInstance() {
    return new FastOrderPresenter();
  }
}
