/*
 * Creates CustomerCompanyDetailPresenterImpl instances; get delegates to the static newPresenter,
 * so each call yields a separate presenter.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class CustomerCompanyDetailPresenterProvider implements Provider<CustomerCompanyDetailPresenterImpl> {

  @Override
  public CustomerCompanyDetailPresenterImpl get() {
    return newPresenter();
  }

  public static CustomerCompanyDetailPresenterImpl newPresenter() {
    return new CustomerCompanyDetailPresenterImpl();
  }
}
