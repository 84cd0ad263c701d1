/*
 * Fills the product adapter's userConfig field: injectMembers fetches a ModuleChecker from the
 * provider and hands it to injectProductImageLoader, which assigns it to that field. The field has
 * to be reachable from this package for that direct assignment to compile.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockOrderDetailProductAdapterMembersInjector implements
		MembersInjector<StockOrderDetailProductAdapter> {
  private final Provider<ModuleChecker> userConfigProvider;

  public StockOrderDetailProductAdapterMembersInjector(Provider<ModuleChecker> userConfigProvider) {
    this.userConfigProvider = userConfigProvider;
  }

  @Override
  public void injectMembers(StockOrderDetailProductAdapter instance) {
    injectProductImageLoader(instance, userConfigProvider.get());
  }

  public static void injectProductImageLoader(
      StockOrderDetailProductAdapter instance, ModuleChecker userConfig) {
    instance.userConfig = userConfig;
  }
}
