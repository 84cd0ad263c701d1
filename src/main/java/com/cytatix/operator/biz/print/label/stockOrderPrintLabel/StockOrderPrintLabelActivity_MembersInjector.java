package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of StockOrderPrintLabelActivity. The static methods can also be called directly.
 */
public final class StockOrderPrintLabelActivity_MembersInjector implements MembersInjector<StockOrderPrintLabelActivity> {
  private final Provider<StockOrderPrintPresenter> presenterProvider;

  public StockOrderPrintLabelActivity_MembersInjector(Provider<StockOrderPrintPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderPrintLabelActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StockOrderPrintLabelActivity instance, StockOrderPrintPresenter presenter) {
    instance.presenter = presenter;
  }
}
