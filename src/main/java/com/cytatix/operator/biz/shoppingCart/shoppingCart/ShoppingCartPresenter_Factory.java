package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import javax.inject.Provider;

/**
 * No-argument construction; the fields are filled in afterwards by its members injector.
 */
public final class ShoppingCartPresenter_Factory implements Provider<ShoppingCartPresenter> {
  @Override
  public ShoppingCartPresenter get() {
    return newInstance();
  }

  public static ShoppingCartPresenter newInstance() {
    return new ShoppingCartPresenter();
  }
}
