/*
 * Fills the three injectable fields of an InStockTaskActivity under Dagger's MembersInjector
 * contract. injectMembers gets one value from each provider in the order CorporationManager,
 * InStockTaskPresenter, ProductManager. Each value goes to a static setter that assigns the field
 * directly.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStockTaskActivityMembersInjector
    implements MembersInjector<InStockTaskActivity> {
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<InStockTaskPresenter> presenterProvider;
  private final Provider<ProductManager> stockHelperProvider;

  public InStockTaskActivityMembersInjector(
      Provider<CorporationManager> dataManagerProvider,
      Provider<InStockTaskPresenter> presenterProvider,
      Provider<ProductManager> stockHelperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
    this.stockHelperProvider = stockHelperProvider;
  }

  @Override
  public void injectMembers(InStockTaskActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStockHelper(instance, stockHelperProvider.get());
  }

  public static void injectDataManager(InStockTaskActivity instance, CorporationManager dataManager) {
    // The CorporationManager is stored in the field named configManager.
    instance.configManager = dataManager;
  }

  public static void injectPresenter(InStockTaskActivity instance, InStockTaskPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStockHelper(InStockTaskActivity instance, ProductManager stockHelper) {
    // The ProductManager from stockHelperProvider is stored in the field named dataManager, so
    // that field's type must accept a ProductManager.
    instance.dataManager = stockHelper;
  }
}
