/*
 * Provider that builds a new CommonShoppingCartPresenter on each get(); the members injector
 * assigns its cart manager afterwards.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import javax.inject.Provider;

public final class CommonShoppingCartPresenter_Factory implements Provider<CommonShoppingCartPresenter> {
  @Override
  public CommonShoppingCartPresenter get() {
    return newInstance();
  }

  public static CommonShoppingCartPresenter newInstance() {
    return new CommonShoppingCartPresenter();
  }
}
