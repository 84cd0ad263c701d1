/*
 * Fills TransferProductPresenter's package-private warehouseStore field. injectMembers takes one
 * TransferManager from the provider on each call and hands it to the static injectWarehouseStore.
 * That static method can also be called directly with a given manager.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferProductPresenter_MembersInjector implements MembersInjector<TransferProductPresenter> {
  /**
   * Queried on every injectMembers call, not once at construction.
   */
  private final Provider<TransferManager> warehouseStoreProvider;

  public TransferProductPresenter_MembersInjector(Provider<TransferManager> warehouseStoreProvider) {
    this.warehouseStoreProvider = warehouseStoreProvider;
  }

  @Override
  public void injectMembers(TransferProductPresenter instance) {
    injectWarehouseStore(instance, warehouseStoreProvider.get());
  }

  public static void injectWarehouseStore(TransferProductPresenter instance,
      TransferManager warehouseStore) {
    instance.warehouseStore = warehouseStore;
  }
}
