/*
 * Field injector for BatchPriceLimitActivity: injectMembers takes one presenter from the provider
 * and writes it into the activity's presenter field, which createPresenter then returns.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.priceLimit;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchPriceLimitActivityInjector implements MembersInjector<BatchPriceLimitActivity> {
  private final Provider<BatchPriceLimitPresenter> presenterProvider;

  public BatchPriceLimitActivityInjector(Provider<BatchPriceLimitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchPriceLimitActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchPriceLimitActivity instance,
      BatchPriceLimitPresenter presenter) {
    instance.presenter = presenter;
  }
}
