/*
 * Produces EditCustomerCompanyPresenterImpl instances; get and the static newPresenter both
 * construct a new presenter each time, keeping no shared instance.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class EditCustomerCompanyPresenterProvider implements Provider<EditCustomerCompanyPresenterImpl> {

  @Override
  public EditCustomerCompanyPresenterImpl get() {
    return newPresenter();
  }

  public static EditCustomerCompanyPresenterImpl newPresenter() {
    return new EditCustomerCompanyPresenterImpl();
  }
}
