/*
 * Sets the presenter, transfer manager and warehouse dialog on a TransferShoppingCartFragment,
 * each taken from its provider when injectMembers runs. The static setters allow one field to be
 * set at a time.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.data.TransferManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransferFragmentMembersInjector implements MembersInjector<TransferShoppingCartFragment> {
  private final Provider<TransferShoppingCartPresenter> presenterProvider;
  private final Provider<TransferManager> cartManagerProvider;
  private final Provider<WarehouseDialog> warehouseDialogProvider;

  public TransferFragmentMembersInjector(Provider<TransferShoppingCartPresenter> presenterProvider,
      Provider<TransferManager> cartManagerProvider,
      Provider<WarehouseDialog> warehouseDialogProvider) {
    this.presenterProvider = presenterProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.warehouseDialogProvider = warehouseDialogProvider;
  }

  @Override
  public void injectMembers(TransferShoppingCartFragment instance) {
    // Providers are queried on every injection, so two fragments share an instance only if a
    // provider hands back the same one.
    injectPresenter(instance, presenterProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
  }

  /**
   * 注入展示和逻辑处理的Presenter
   */
  public static void injectPresenter(TransferShoppingCartFragment instance,
      TransferShoppingCartPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * 管理调拨购物车
   */
  public static void injectCartManager(TransferShoppingCartFragment instance,
      TransferManager cartManager) {
    instance.cartManager = cartManager;
  }

  /**
   * 选择调拨出、入仓的对话框
   */
  public static void injectWarehouseDialog(TransferShoppingCartFragment instance,
      WarehouseDialog warehouseDialog) {
    instance.warehouseDialog = warehouseDialog;
  }
}
