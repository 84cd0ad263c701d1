/*
 * Fills a ProductMultipleChoiceFragment's presenter and DataManager fields from two Dagger
 * providers. injectMembers pulls one value from each provider and assigns them through the static
 * helpers, the presenter first and then the DataManager into the field dataCenter. The helpers can
 * also set a single field on their own.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductMultipleChoiceFragment_MembersInjector implements
    MembersInjector<ProductMultipleChoiceFragment> {
  private final Provider<ProductMultipleChoicePresenter> presenterProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ProductMultipleChoiceFragment_MembersInjector(Provider<ProductMultipleChoicePresenter> presenterProvider, Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ProductMultipleChoiceFragment instance) {
    // Each get may return a fresh or a shared instance, depending on how the provider was bound.
    injectPresenter(instance, presenterProvider.get());
    injectDataCenter(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(ProductMultipleChoiceFragment instance,
      ProductMultipleChoicePresenter presenter) {
    instance.productMultipleChoicePresenter = presenter;
  }

  public static void injectDataCenter(ProductMultipleChoiceFragment instance, DataManager dataManager) {
    instance.dataCenter = dataManager;
  }
}
