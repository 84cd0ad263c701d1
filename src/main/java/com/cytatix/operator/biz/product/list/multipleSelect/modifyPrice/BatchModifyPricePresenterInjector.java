/*
 * Fills a BatchModifyPricePresenter's two package-private manager fields from providers:
 * injectMembers sets dataManager from the CorporationManager provider, then apiService from the
 * ProductManager provider. The static setters let each field be written on its own. The
 * presenter's methods read these fields, so injection has to happen before any of them runs.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ProductManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchModifyPricePresenterInjector implements MembersInjector<BatchModifyPricePresenter> {
  private final Provider<CorporationManager> dataManagerProvider;

  private final Provider<ProductManager> apiServiceProvider;

  public BatchModifyPricePresenterInjector(Provider<CorporationManager> dataManagerProvider,
      Provider<ProductManager> apiServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(BatchModifyPricePresenter instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectDataManager(BatchModifyPricePresenter instance,
      CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectApiService(BatchModifyPricePresenter instance,
      ProductManager apiService) {
    instance.apiService = apiService;
  }
}
