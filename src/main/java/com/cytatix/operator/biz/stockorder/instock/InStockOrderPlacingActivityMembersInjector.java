/*
 * Fills the three injectable fields of an InStockOrderPlacingActivity under Dagger's
 * MembersInjector contract. The constructor keeps one provider per field. injectMembers pulls a
 * value from each provider in the order CorporationManager, presenter, ModuleChecker, and passes
 * it to a static setter that writes the field directly. The static setters can also be called on
 * their own with values obtained elsewhere.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStockOrderPlacingActivityMembersInjector
    implements MembersInjector<InStockOrderPlacingActivity> {
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<InStockOrderPlacingPresenter> presenterProvider;
  private final Provider<ModuleChecker> helperProvider;

  public InStockOrderPlacingActivityMembersInjector(
      Provider<CorporationManager> dataManagerProvider,
      Provider<InStockOrderPlacingPresenter> presenterProvider,
      Provider<ModuleChecker> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(InStockOrderPlacingActivity instance) {
    // Provider.get runs at injection time, so whether each call of injectMembers receives a fresh
    // or a shared instance depends on the provider's scoping.
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectDataManager(InStockOrderPlacingActivity instance, CorporationManager dataManager) {
    // The CorporationManager is stored in the field named stockRepository.
    instance.stockRepository = dataManager;
  }

  public static void injectPresenter(InStockOrderPlacingActivity instance, InStockOrderPlacingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(InStockOrderPlacingActivity instance, ModuleChecker helper) {
    instance.helper = helper;
  }
}
