/*
 * Dagger members injector for ProductListActivity. Each injectMembers call gets one
 * CorporationManager and one ProductListPresenterImpl from their providers and assigns them to the
 * activity, the corporation manager first.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListActivityInjector implements MembersInjector<ProductListActivity> {
  private final Provider<CorporationManager> settingsProvider;
  private final Provider<ProductListPresenterImpl> presenterProvider;

  public ProductListActivityInjector(Provider<CorporationManager> settingsProvider,
      Provider<ProductListPresenterImpl> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductListActivity instance) {
    injectAppSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAppSettings(ProductListActivity instance, CorporationManager settings) {
    // The CorporationManager is stored in the activity field named settings, through the helper
    // named injectAppSettings.
    instance.settings = settings;
  }

  public static void injectPresenter(ProductListActivity instance,
      ProductListPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
