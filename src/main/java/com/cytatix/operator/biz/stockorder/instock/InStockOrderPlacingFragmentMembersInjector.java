/*
 * Fills the two injectable fields of an InStockOrderPlacingFragment under Dagger's MembersInjector
 * contract. injectMembers takes one value from each stored provider and hands it to a static
 * setter that assigns the field directly.
 */
package com.cytatix.operator.biz.stockorder.instock;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InStockOrderPlacingFragmentMembersInjector
    implements MembersInjector<InStockOrderPlacingFragment> {
  private final Provider<CorporationManager> dataManagerProvider;
  private final Provider<ModuleChecker> helperProvider;

  public InStockOrderPlacingFragmentMembersInjector(
      Provider<CorporationManager> dataManagerProvider,
      Provider<ModuleChecker> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(InStockOrderPlacingFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectDataManager(InStockOrderPlacingFragment instance, CorporationManager dataManager) {
    instance.stockPartRepository = dataManager;
  }

  public static void injectHelper(InStockOrderPlacingFragment instance, ModuleChecker helper) {
    // The ModuleChecker is written into the field named stockOrderPresenter, so that field's
    // declared type must accept a ModuleChecker.
    instance.stockOrderPresenter = helper;
  }
}
