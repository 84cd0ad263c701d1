package com.cytatix.operator.biz.customer.address;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the injected fields of CustomerAddressActivity. The static methods can also be called directly.
 */
public final class CustomerAddressActivity_MembersInjector implements MembersInjector<CustomerAddressActivity> {
  private final Provider<CustomerAddressPresenterImpl> presenterImplProvider;

  public CustomerAddressActivity_MembersInjector(Provider<CustomerAddressPresenterImpl> presenterImplProvider) {
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public void injectMembers(CustomerAddressActivity instance) {
    injectPresenter(instance, presenterImplProvider.get());
  }

  public static void injectPresenter(CustomerAddressActivity instance, CustomerAddressPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
