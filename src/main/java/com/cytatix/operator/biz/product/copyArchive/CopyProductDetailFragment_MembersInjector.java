/*
 * Dagger members injector that fills three fields of CopyProductDetailFragment from the providers
 * given to its constructor. injectMembers asks each provider for one value and hands it to the
 * matching static injector, in the order presenter, data manager, helper. The static injectors
 * only assign fields, so they can also be called one at a time. Whether each get() yields a fresh
 * or shared object depends on how the provider was bound.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyProductDetailFragment_MembersInjector implements MembersInjector<CopyProductDetailFragment> {
  private final Provider<ProductDetailPresenter> productDetailPresenterProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<ModuleChecker> helperProvider;

  public CopyProductDetailFragment_MembersInjector(Provider<ProductDetailPresenter> productDetailPresenterProvider, Provider<DataManager> dataManagerProvider, Provider<ModuleChecker> helperProvider) {
    this.productDetailPresenterProvider = productDetailPresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(CopyProductDetailFragment instance) {
    // Each provider is asked once per injectMembers call, so injecting the same fragment twice may
    // replace its fields with new objects.
    injectDetailPresenter(instance, productDetailPresenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectDetailPresenter(CopyProductDetailFragment instance,
      ProductDetailPresenter productDetailPresenter) {
    instance.detailPresenter = productDetailPresenter;
  }

  public static void injectDataManager(CopyProductDetailFragment instance,
      DataManager dataManager) {
    instance.productDataManager = dataManager;
  }

  public static void injectHelper(CopyProductDetailFragment instance, ModuleChecker helper) {
    // The ModuleChecker from helperProvider is stored in the fragment's field named
    // stringProvider.
    instance.stringProvider = helper;
  }
}
