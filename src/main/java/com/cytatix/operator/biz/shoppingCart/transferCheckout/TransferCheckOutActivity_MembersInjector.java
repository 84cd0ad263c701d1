/*
 * Fills the activity's three injected fields from Dagger providers, calling get() on each provider
 * once per injectMembers call. The fields are package-private, so this class in the same package
 * can assign them directly. Injection has to finish before the activity's createPresenter runs,
 * because that method returns the presenter field set here.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferCheckOutActivity_MembersInjector
    implements MembersInjector<TransferCheckOutActivity> {
  private final Provider<WarehouseDialog> warehouseDialogProvider;
  private final Provider<TransferCheckoutPresenter> presenterProvider;
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Providers are stored rather than resolved, so each injection asks them again for values.
   */
  public TransferCheckOutActivity_MembersInjector(Provider<WarehouseDialog> warehouseDialogProvider, Provider<TransferCheckoutPresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
    this.warehouseDialogProvider = warehouseDialogProvider;
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(TransferCheckOutActivity instance) {
    injectWarehouseDialog(instance, warehouseDialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * These static setters let a caller inject a single field without building the whole injector.
   */
  public static void injectWarehouseDialog(TransferCheckOutActivity instance,
      WarehouseDialog warehouseDialog) {
    instance.warehouseDialog = warehouseDialog;
  }

  public static void injectPresenter(TransferCheckOutActivity instance,
      TransferCheckoutPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(TransferCheckOutActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
