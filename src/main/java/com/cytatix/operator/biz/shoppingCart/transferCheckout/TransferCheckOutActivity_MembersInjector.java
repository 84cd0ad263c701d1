package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

public final class TransferCheckOutActivity_MembersInjector
    implements MembersInjector<TransferCheckOutActivity> {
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
