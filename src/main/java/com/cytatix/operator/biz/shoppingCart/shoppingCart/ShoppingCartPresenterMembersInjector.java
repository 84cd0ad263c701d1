/*
 * Fills the two injected ShoppingCartPresenter fields from providers, assigning settingCache
 * before dataSource and asking each provider once per injectMembers call. The static inject
 * methods write the package-private fields directly, which is why the injector shares the
 * presenter's package.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartPresenterMembersInjector implements
    MembersInjector<ShoppingCartPresenter> {

  /**
   * Needed after the factory builds a presenter, because construction leaves both fields null.
   */
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    injectSettingCache(instance, settingCacheProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
  }

  private final Provider<CorporationManager> settingCacheProvider;
  private final Provider<DataManager> dataSourceProvider;

  public ShoppingCartPresenterMembersInjector(Provider<CorporationManager> settingCacheProvider,
      Provider<DataManager> dataSourceProvider) {
    this.settingCacheProvider = settingCacheProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static void injectSettingCache(ShoppingCartPresenter instance,
      CorporationManager settingCache) {
    instance.settingCache = settingCache;
  }

  public static void injectDataSource(ShoppingCartPresenter instance, DataManager dataSource) {
    instance.dataSource = dataSource;
  }
}
