/*
 * Creates CustomerListPresenter through its no-argument constructor, leaving customerManager for
 * CustomerListPresenterMembersInjector to fill.
 */
package com.cytatix.operator.biz.customer;

import javax.inject.Provider;

public final class CustomerListPresenterProvider implements Provider<CustomerListPresenter> {
  @Override
  public CustomerListPresenter get() {
    return provideInstance();
  }

  public static CustomerListPresenter provideInstance() {
    return new CustomerListPresenter();
  }
}
