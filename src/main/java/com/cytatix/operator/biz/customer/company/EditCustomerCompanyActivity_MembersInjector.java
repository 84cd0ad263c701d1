/*
 * Gives an EditCustomerCompanyActivity a new EditCustomerCompanyPresenterImpl, written straight
 * into its companyPresenter field, which therefore cannot be private.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class EditCustomerCompanyActivity_MembersInjector implements MembersInjector<EditCustomerCompanyActivity> {
  @Override
  public void injectMembers(EditCustomerCompanyActivity instance) {
    injectPresenter(instance, EditCustomerCompanyPresenterProvider.newPresenter());
  }

  public static void injectPresenter(EditCustomerCompanyActivity instance, EditCustomerCompanyPresenterImpl presenter) {
    instance.companyPresenter = presenter;
  }
}
