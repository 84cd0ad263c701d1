package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import javax.inject.Provider;

public final class TransferCheckoutFactory implements Provider<TransferCheckOutPresenter> {
  @Override
  public TransferCheckOutPresenter get() {
    return provideInstance();
  }

  /**
   * Builds a fresh presenter on every call; no instance is shared.
   */
  public static TransferCheckOutPresenter provideInstance() {
    return new TransferCheckOutPresenter();
  }
}
