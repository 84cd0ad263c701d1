/*
 * Builds a new CustomerAddressPresenterImpl on each get, taking a CorporationManager from the
 * provider given at construction. The static providePresenter does the same from a manager passed
 * in directly.
 */
package com.cytatix.operator.biz.customer.address;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CustomerAddressPresenterProvider implements Provider<CustomerAddressPresenterImpl> {
  private Provider<CorporationManager> customerManagerProvider;

  public CustomerAddressPresenterProvider(Provider<CorporationManager> customerManagerProvider) {
    this.customerManagerProvider = customerManagerProvider;
  }

  @Override
  public CustomerAddressPresenterImpl get() {
    return providePresenter(customerManagerProvider.get());
  }

  public static CustomerAddressPresenterImpl providePresenter(CorporationManager customerManager) {
    return new CustomerAddressPresenterImpl(customerManager);
  }
}
