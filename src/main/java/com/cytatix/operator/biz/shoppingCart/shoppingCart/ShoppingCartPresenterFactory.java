/*
 * Provider that builds a ShoppingCartPresenter with its empty constructor; no fields are injected
 * here.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import javax.inject.Provider;

public final class ShoppingCartPresenterFactory implements Provider<ShoppingCartPresenter> {

  @Override
  public ShoppingCartPresenter get() {
    return provideInstance();
  }

  public static ShoppingCartPresenter provideInstance() {
    return new ShoppingCartPresenter();
  }
}
