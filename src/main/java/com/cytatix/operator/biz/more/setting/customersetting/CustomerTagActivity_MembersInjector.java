package com.cytatix.operator.biz.more.setting.customersetting;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CustomerTagActivity. The static methods can also be called directly.
 */
public final class CustomerTagActivity_MembersInjector implements MembersInjector<CustomerTagActivity> {
  private final Provider<CustomerTagPresenterImpl> tagPresenterProvider;

  public CustomerTagActivity_MembersInjector(Provider<CustomerTagPresenterImpl> tagPresenterProvider) {
    this.tagPresenterProvider = tagPresenterProvider;
  }

  @Override
  public void injectMembers(CustomerTagActivity instance) {
    injectPresenter(instance, tagPresenterProvider.get());
  }

  public static void injectPresenter(CustomerTagActivity instance, CustomerTagPresenterImpl tagPresenter) {
    instance.tagPresenter = tagPresenter;
  }
}
