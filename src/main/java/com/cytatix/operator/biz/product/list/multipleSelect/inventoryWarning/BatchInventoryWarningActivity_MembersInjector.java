/*
 * Dagger members injector that takes a presenter from its provider and writes it into the
 * activity's injectedPresenter field, which the activity's createPresenter then returns.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchInventoryWarningActivity_MembersInjector implements MembersInjector<BatchInventoryWarningActivity> {
  @Override
  public void injectMembers(BatchInventoryWarningActivity instance) {
    // Each injection calls get() once; whether that yields a new presenter depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  private Provider<BatchInventoryWarningPresenter> presenterProvider;

  public BatchInventoryWarningActivity_MembersInjector(Provider<BatchInventoryWarningPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(BatchInventoryWarningActivity instance, BatchInventoryWarningPresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
