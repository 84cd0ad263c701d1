/*
 * Creates WarehouseDialog instances for injection. get constructs one through newDialog and then
 * sets its TransferManager through WarehouseDialogMembersInjector.injectRepository, so the
 * returned dialog is ready to bind.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.data.TransferManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WarehouseDialogProvider implements Provider {
  private final Provider<TransferManager> repositoryProvider;

  public WarehouseDialogProvider(Provider<TransferManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WarehouseDialog get() {
    // The constructor only creates the main-thread Handler, so the repository has to be set before
    // any bind call loads warehouses.
    WarehouseDialog instance = newDialog();
    WarehouseDialogMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static WarehouseDialogProvider create(Provider<TransferManager> repositoryProvider) {
    return new WarehouseDialogProvider(repositoryProvider);
  }

  public static WarehouseDialog newDialog() {
    return new WarehouseDialog();
  }
}
