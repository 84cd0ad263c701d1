package com.cytatix.operator.biz.stockorder.instock;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of InStockOrderPlacingActivity. The static methods can also be called directly.
 */
public final class InStockOrderPlacingActivity_MembersInjector implements MembersInjector<InStockOrderPlacingActivity> {
  private final Provider<InStockOrderPlacingPresenter> presenterProvider;

  public InStockOrderPlacingActivity_MembersInjector(Provider<InStockOrderPlacingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InStockOrderPlacingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InStockOrderPlacingActivity instance, InStockOrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }
}
