/*
 * Fills the presenter's two manager fields through static setters, one per field, since the
 * interface method always throws. One setter supplies the corp manager used for warehouses, stores
 * and pay types; the other supplies the order manager used for cart and order calls.
 */
package com.cytatix.operator.biz.offline.checkout;

import com.cytatix.operator.k.presenter.OfflineCorpManager;
import com.cytatix.operator.k.presenter.OfflineOrderManager;

import dagger.MembersInjector;

public final class OfflineCheckOutPresenterImpl_MembersInjector implements MembersInjector<OfflineCheckOutPresenterImpl> {
  // Members are injected through the static methods below.
  @Override
  public void injectMembers(OfflineCheckOutPresenterImpl instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectDataSource(OfflineCheckOutPresenterImpl instance,
      OfflineCorpManager shoppingDataRepository) {
    instance.shoppingDataRepository = shoppingDataRepository;
  }

  public static void injectOrderRepository(OfflineCheckOutPresenterImpl instance,
      OfflineOrderManager orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
