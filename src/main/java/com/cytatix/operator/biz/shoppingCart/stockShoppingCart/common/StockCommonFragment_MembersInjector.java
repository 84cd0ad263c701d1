/*
 * Fills the fragment's presenter and helper fields. injectMembers takes one value from each
 * provider, presenter first, and writes it through the static setters. The presenter goes into the
 * field that createPresenter later returns.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockCommonFragment_MembersInjector implements MembersInjector<StockCommonFragment> {
  private final Provider<StockCommonPresenter> presenterProvider;
  private final Provider<ModuleChecker> contextHelperProvider;

  /**
   * The providers are only stored here. Each is queried once per injectMembers call.
   */
  public StockCommonFragment_MembersInjector(Provider<StockCommonPresenter> presenterProvider,
      Provider<ModuleChecker> contextHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.contextHelperProvider = contextHelperProvider;
  }

  @Override
  public void injectMembers(StockCommonFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectContextHelper(instance, contextHelperProvider.get());
  }

  public static void injectPresenter(StockCommonFragment instance,
      StockCommonPresenter presenter) {
    instance.injectedPresenter = presenter;
  }

  public static void injectContextHelper(StockCommonFragment instance,
      ModuleChecker contextHelper) {
    instance.contextHelper = contextHelper;
  }
}
