/*
 * Fills the two injected fields of ProductListPresenter after it is constructed. injectMembers
 * takes a DataManager and a PrintManager from the providers given to the constructor and writes
 * them through the static helpers, which assign the presenter's package-visible fields directly.
 * The presenter reads dataManager on loads and events and printManager when printing, so injection
 * has to happen before either.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.PrintManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProductListPresenterMembersInjector implements MembersInjector<ProductListPresenter> {
  @Override
  public void injectMembers(ProductListPresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPrintManager(instance, printManagerProvider.get());
  }

  private final Provider<DataManager> dataManagerProvider;
  private final Provider<PrintManager> printManagerProvider;

  public ProductListPresenterMembersInjector(Provider<DataManager> dataManagerProvider, Provider<PrintManager> printManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.printManagerProvider = printManagerProvider;
  }

  public static void injectDataManager(ProductListPresenter instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPrintManager(ProductListPresenter instance, PrintManager printManager) {
    instance.printManager = printManager;
  }
}
