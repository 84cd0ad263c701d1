/*
 * Field injector that hands a BatchModifyPriceActivity its presenter: injectMembers pulls one
 * instance from the provider and writes it straight into the activity's injectedPresenter field.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BatchModifyPriceActivityInjector implements MembersInjector<BatchModifyPriceActivity> {
  private final Provider<BatchModifyPricePresenter> presenterProvider;

  public BatchModifyPriceActivityInjector(Provider<BatchModifyPricePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchModifyPriceActivity instance) {
    // Calls get() on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchModifyPriceActivity instance,
      BatchModifyPricePresenter presenter) {
    instance.injectedPresenter = presenter;
  }
}
