/*
 * Dagger members injector for StockOrderWarehousingFragment: injectMembers takes a presenter from
 * the provider and writes it into the fragment's package-visible presenter field.
 */
package com.cytatix.operator.biz.stockorder.log;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderWarehousingFragment_MembersInjector implements MembersInjector<StockOrderWarehousingFragment> {
  private final Provider<StockOrderWarehousingPresenter> presenterProvider;

  public StockOrderWarehousingFragment_MembersInjector(Provider<StockOrderWarehousingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderWarehousingFragment instance) {
    // Each injection calls get once; whether that yields a new presenter depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockOrderWarehousingFragment instance,
      StockOrderWarehousingPresenter presenter) {
    instance.presenter = presenter;
  }
}
