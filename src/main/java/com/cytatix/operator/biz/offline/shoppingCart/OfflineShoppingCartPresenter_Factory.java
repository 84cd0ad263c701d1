/*
 * Provider that builds a new OfflineShoppingCartPresenter2 on each get(); the manager fields stay
 * unset until the members injector fills them.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import javax.inject.Provider;

public final class OfflineShoppingCartPresenter_Factory implements Provider<OfflineShoppingCartPresenter2> {
  @Override
  public OfflineShoppingCartPresenter2 get() {
    return newInstance();
  }

  public static OfflineShoppingCartPresenter2 newInstance() {
    return new OfflineShoppingCartPresenter2();
  }
}
