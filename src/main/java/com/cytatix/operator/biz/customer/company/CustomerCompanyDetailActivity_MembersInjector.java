/*
 * Sets the presenter field of a CustomerCompanyDetailActivity to a newly created
 * CustomerCompanyDetailPresenterImpl; the field is written directly, so it must be visible from
 * this package.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class CustomerCompanyDetailActivity_MembersInjector implements MembersInjector<CustomerCompanyDetailActivity> {
  @Override
  public void injectMembers(CustomerCompanyDetailActivity instance) {
    injectPresenter(instance, CustomerCompanyDetailPresenterProvider.newPresenter());
  }

  public static void injectPresenter(CustomerCompanyDetailActivity instance, CustomerCompanyDetailPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
