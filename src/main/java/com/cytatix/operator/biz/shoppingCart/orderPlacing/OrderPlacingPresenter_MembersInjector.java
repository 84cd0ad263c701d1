/*
 * Fills the four @Inject fields of OrderPlacingPresenter. The constructor keeps one Provider per
 * dependency, and injectMembers takes a value from each and writes it through a static setter. The
 * presenter's constructor sets nothing, so these fields are null until injectMembers or the
 * setters run. Every presenter method that uses a manager depends on that having happened.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.OrderManager;
import com.cytatix.operator.data.ProductManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderPlacingPresenter_MembersInjector implements MembersInjector<OrderPlacingPresenter> {
  private final Provider<ProductManager> productManagerProvider;
  private final Provider<OrderManager> orderManagerProvider;
  private final Provider<CorporationManager> corporationManagerProvider;
  private final Provider<ModuleChecker> moduleCheckerProvider;

  public OrderPlacingPresenter_MembersInjector(Provider<ProductManager> productManagerProvider, Provider<OrderManager> orderManagerProvider, Provider<CorporationManager> corporationManagerProvider, Provider<ModuleChecker> moduleCheckerProvider) {
    this.productManagerProvider = productManagerProvider;
    this.orderManagerProvider = orderManagerProvider;
    this.corporationManagerProvider = corporationManagerProvider;
    this.moduleCheckerProvider = moduleCheckerProvider;
  }

  @Override
  public void injectMembers(OrderPlacingPresenter instance) {
    // The four assignments are independent. Calling only some of the static setters leaves the
    // other managers null.
    injectProductManager(instance, productManagerProvider.get());
    injectOrderManager(instance, orderManagerProvider.get());
    injectCorporationManager(instance, corporationManagerProvider.get());
    injectModuleChecker(instance, moduleCheckerProvider.get());
  }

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
