/*
 * Supplies DeliveryListPresenter instances for injection; get and create each build a new
 * presenter without setting its deliveryModel field.
 */
package com.cytatix.operator.biz.delivery;

import javax.inject.Provider;

public final class DeliveryListPresenterFactory implements Provider {
  @Override
  public DeliveryListPresenter get() {
    return new DeliveryListPresenter();
  }

  public static DeliveryListPresenter create() {
    return new DeliveryListPresenter();
  }
}
