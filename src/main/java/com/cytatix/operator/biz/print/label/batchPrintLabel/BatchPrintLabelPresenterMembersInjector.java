/*
 * Sets the presenter's two manager fields from Dagger providers. injectMembers calls get() on each
 * provider per injection, so whether instances are shared depends on those providers. The static
 * setters let the fields be assigned without an injector instance.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import com.cytatix.operator.data.PrintManager;
import com.cytatix.operator.data.ProductManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BatchPrintLabelPresenterMembersInjector implements MembersInjector<BatchPrintLabelPresenterImpl> {
  private final Provider<PrintManager> printApiProvider;
  private final Provider<ProductManager> productApiProvider;

  public BatchPrintLabelPresenterMembersInjector(Provider<PrintManager> printApiProvider,
      Provider<ProductManager> productApiProvider) {
    this.printApiProvider = printApiProvider;
    this.productApiProvider = productApiProvider;
  }

  @Override
  public void injectMembers(BatchPrintLabelPresenterImpl instance) {
    injectPrintApi(instance, printApiProvider.get());
    injectProductApi(instance, productApiProvider.get());
  }

  public static void injectPrintApi(BatchPrintLabelPresenterImpl instance,
      PrintManager printApi) {
    instance.printApi = printApi;
  }

  public static void injectProductApi(BatchPrintLabelPresenterImpl instance,
      ProductManager productApi) {
    instance.productApi = productApi;
  }
}
