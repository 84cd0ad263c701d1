/*
 * Sets the presenterImpl field of CustomerAddressActivity. injectMembers gets a
 * CustomerAddressPresenterImpl from the provider given to the constructor and passes it to
 * injectPresenter, which writes the package-private field. createPresenter returns that field, so
 * injection has to run before it.
 */
package com.cytatix.operator.biz.customer.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerAddressActivityMembersInjector implements MembersInjector<CustomerAddressActivity> {
  @Override
  public void injectMembers(CustomerAddressActivity instance) {
    injectPresenter(instance, providePresenterProvider.get());
  }

  private Provider<CustomerAddressPresenterImpl> providePresenterProvider;

  CustomerAddressActivityMembersInjector(Provider<CustomerAddressPresenterImpl> providePresenterProvider) {
    this.providePresenterProvider = providePresenterProvider;
  }

  public static void injectPresenter(CustomerAddressActivity instance, CustomerAddressPresenterImpl presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }
}
