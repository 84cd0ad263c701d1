/*
 * Fills the activity's shopService and presenter fields under Dagger's MembersInjector contract.
 * injectMembers asks each provider for a value on every call and passes it to the matching static
 * setter. The fields are assigned directly, so they must stay package-visible. createPresenter
 * returns the injected presenter field, so injection must finish before the activity asks for its
 * presenter.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMultipleShareActivityInjector implements MembersInjector<ProductMultipleShareActivity> {
  private final Provider<CorporationManager> shopServiceProvider;

  private final Provider<ProductMultipleSharePresenter> presenterProvider;

  public ProductMultipleShareActivityInjector(Provider<CorporationManager> shopServiceProvider,
      Provider<ProductMultipleSharePresenter> presenterProvider) {
    this.shopServiceProvider = shopServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ProductMultipleShareActivity instance) {
    injectShopService(instance, shopServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectShopService(ProductMultipleShareActivity instance,
      CorporationManager shopService) {
    instance.shopService = shopService;
  }

  public static void injectPresenter(ProductMultipleShareActivity instance,
      ProductMultipleSharePresenter presenter) {
    instance.presenter = presenter;
  }
}
