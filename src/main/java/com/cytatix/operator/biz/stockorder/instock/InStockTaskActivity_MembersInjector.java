package com.cytatix.operator.biz.stockorder.instock;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of InStockTaskActivity. The static methods can also be called directly.
 */
public final class InStockTaskActivity_MembersInjector implements MembersInjector<InStockTaskActivity> {
  private final Provider<InStockTaskPresenter> presenterProvider;

  public InStockTaskActivity_MembersInjector(Provider<InStockTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InStockTaskActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InStockTaskActivity instance, InStockTaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
