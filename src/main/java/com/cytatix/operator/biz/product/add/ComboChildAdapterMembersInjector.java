/*
 * Dagger members injector that hands a ProductManager provider to a ComboChildProductListAdapter.
 */
package com.cytatix.operator.biz.product.add;

import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboChildAdapterMembersInjector
    implements MembersInjector<ComboChildProductListAdapter> {
  private final Provider<ProductManager> managerProvider;

  public ComboChildAdapterMembersInjector(Provider<ProductManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(ComboChildProductListAdapter instance) {
    // Passes the Provider itself rather than a resolved ProductManager, so the manager is only
    // obtained when something later calls get() on the adapter's field.
    injectManagerProvider(instance, managerProvider);
  }

  public static void injectManagerProvider(
      ComboChildProductListAdapter instance, Provider<ProductManager> managerProvider) {
    instance.managerProvider = managerProvider;
  }
}
