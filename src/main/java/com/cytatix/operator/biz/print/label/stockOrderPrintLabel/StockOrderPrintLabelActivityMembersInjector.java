/*
 * Dagger members injector that fills the activity's two @Inject fields. injectMembers takes one
 * instance from each provider, repository first and then presenter, and assigns it directly to the
 * field. This direct assignment is why those fields are not private.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderPrintLabelActivityMembersInjector implements MembersInjector<StockOrderPrintLabelActivity> {
  private final Provider<ProductManager> repositoryProvider;
  private final Provider<StockOrderPrintPresenter> presenterProvider;

  public StockOrderPrintLabelActivityMembersInjector(Provider<ProductManager> repositoryProvider,
      Provider<StockOrderPrintPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StockOrderPrintLabelActivity instance) {
    injectRepository(instance, repositoryProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so it can be called for a single field without a provider.
   */
  public static void injectRepository(StockOrderPrintLabelActivity instance, ProductManager repository) {
    instance.productRepository = repository;
  }

  public static void injectPresenter(StockOrderPrintLabelActivity instance,
      StockOrderPrintPresenter presenter) {
    instance.presenter = presenter;
  }
}
