/*
 * Sets the TransferManager on a WarehouseDialog, which relies on it for every warehouse load and
 * selection lookup. WarehouseDialogProvider also calls injectRepository directly.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarehouseDialogMembersInjector implements MembersInjector<WarehouseDialog> {
  private final Provider<TransferManager> repositoryProvider;

  public WarehouseDialogMembersInjector(Provider<TransferManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(WarehouseDialog instance) {
    // The provider is queried on each call, so the dialog receives whatever instance the provider
    // returns at injection time.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(WarehouseDialog instance,
      TransferManager repository) {
    instance.transferRepository = repository;
  }
}
