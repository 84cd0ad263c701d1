/*
 * Fills the presenter field of a CompanyMembersActivity with a new CompanyMembersPresenterImpl
 * from the provider's static factory, so each injection gets its own presenter.
 */
package com.cytatix.operator.biz.customer.company;

import dagger.MembersInjector;

public final class CompanyMembersActivity_MembersInjector implements MembersInjector<CompanyMembersActivity> {
  @Override
  public void injectMembers(CompanyMembersActivity instance) {
    injectPresenter(instance, CompanyMembersPresenterProvider.newPresenter());
  }

  public static void injectPresenter(CompanyMembersActivity instance, CompanyMembersPresenterImpl presenter) {
    instance.presenter = presenter;
  }
}
