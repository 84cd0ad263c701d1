/*
 * Fills the injected customerManager field of CustomerListPresenter. injectMembers takes a
 * CorporationManager from the provider given to the constructor, calling get on each injection. It
 * hands the manager to injectCustomerManager, which writes the package-private field directly.
 */
package com.cytatix.operator.biz.customer;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerListPresenterMembersInjector implements MembersInjector<CustomerListPresenter> {
  @Override
  public void injectMembers(CustomerListPresenter instance) {
    injectCustomerManager(instance, provideCustomerManagerProvider.get());
  }

  private Provider<CorporationManager> provideCustomerManagerProvider;

  CustomerListPresenterMembersInjector(Provider<CorporationManager> provideCustomerManagerProvider) {
    this.provideCustomerManagerProvider = provideCustomerManagerProvider;
  }

  public static void injectCustomerManager(CustomerListPresenter instance, CorporationManager customerManager) {
    instance.customerManager = customerManager;
  }
}
