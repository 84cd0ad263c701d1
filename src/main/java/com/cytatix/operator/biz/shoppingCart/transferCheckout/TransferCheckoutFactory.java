/*
 * Supplies checkout presenters for injection; both get and the static provideInstance build a new
 * presenter on every call, with no caching.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import javax.inject.Provider;

public final class TransferCheckoutFactory implements Provider<TransferCheckoutPresenter> {
  @Override
  public TransferCheckoutPresenter get() {
    return provideInstance();
  }

  public static TransferCheckoutPresenter provideInstance() {
    return new TransferCheckoutPresenter();
  }
}
