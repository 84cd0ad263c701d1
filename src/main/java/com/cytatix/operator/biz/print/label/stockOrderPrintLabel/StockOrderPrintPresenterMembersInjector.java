/*
 * Fills the presenter's two injected fields, cartManager and printRepository, from the providers
 * this injector holds. injectMembers takes a value from each provider on every call, while the
 * static inject methods set one field from a given instance.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.StockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderPrintPresenterMembersInjector
    implements MembersInjector<StockOrderPrintPresenter> {
  private final Provider<StockManager> cartManagerProvider;

  private final Provider<PrintManager> printRepositoryProvider;

  public StockOrderPrintPresenterMembersInjector(
      Provider<StockManager> cartManagerProvider,
      Provider<PrintManager> printRepositoryProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.printRepositoryProvider = printRepositoryProvider;
  }

  @Override
  public void injectMembers(StockOrderPrintPresenter instance) {
    // Both fields must be set before submitPrint or showEmptyState runs, since those methods use
    // them without null checks.
    instance.cartManager = cartManagerProvider.get();
    instance.printRepository = printRepositoryProvider.get();
  }

  public static void injectPrintRepository(
      StockOrderPrintPresenter instance, PrintManager printRepository) {
    instance.printRepository = printRepository;
  }

  public static void injectCartManager(
      StockOrderPrintPresenter instance, StockManager cartManager) {
    instance.cartManager = cartManager;
  }
}
