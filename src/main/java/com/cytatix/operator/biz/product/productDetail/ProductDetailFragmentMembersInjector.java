/*
 * Fills three fields of a ProductDetailFragment: detailPresenter, featureChecker and
 * companyManager. injectMembers pulls one value from each stored provider and hands it to the
 * matching static method. Those methods can also be called alone to set a single field.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragmentMembersInjector
    implements MembersInjector<ProductDetailFragment> {
  private final Provider<ProductDetailPresenter> presenterProvider;
  private final Provider<ModuleChecker> utilsProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ProductDetailFragmentMembersInjector(Provider<ProductDetailPresenter> presenterProvider,
      Provider<ModuleChecker> utilsProvider, Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static void injectPresenter(
      ProductDetailFragment instance, ProductDetailPresenter presenter) {
    instance.detailPresenter = presenter;
  }

  public static void injectUtils(ProductDetailFragment instance, ModuleChecker utils) {
    instance.featureChecker = utils;
  }

  public static void injectDataManager(ProductDetailFragment instance, DataManager dataManager) {
    instance.companyManager = dataManager;
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // Runs in the order presenter, checker, data manager, and the providers are queried again on
    // every call. Whether a fragment gets shared or new objects therefore rests on how those
    // providers were built.
    injectPresenter(instance, presenterProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }
}
