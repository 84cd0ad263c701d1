package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

public final class OrderPlacingPresenter_MembersInjector implements MembersInjector<OrderPlacingPresenter> {
  public static void injectProductManager(OrderPlacingPresenter instance,
      ProductManager productManager) {
    instance.productManager = productManager;
  }

  public static void injectOrderManager(OrderPlacingPresenter instance,
      OrderManager orderManager) {
    instance.orderManager = orderManager;
  }

  public static void injectCorporationManager(OrderPlacingPresenter instance,
      CorporationManager corporationManager) {
    instance.corporationManager = corporationManager;
  }

  public static void injectModuleChecker(OrderPlacingPresenter instance,
      ModuleChecker moduleChecker) {
    instance.moduleChecker = moduleChecker;
  }
}
