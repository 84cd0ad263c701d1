/*
 * Supplies CompanyMembersPresenterImpl instances; get and the static newPresenter both create a
 * new presenter on every call, with no caching.
 */
package com.cytatix.operator.biz.customer.company;

import javax.inject.Provider;

public final class CompanyMembersPresenterProvider implements Provider<CompanyMembersPresenterImpl> {

  @Override
  public CompanyMembersPresenterImpl get() {
    return newPresenter();
  }

  public static CompanyMembersPresenterImpl newPresenter() {
    return new CompanyMembersPresenterImpl();
  }
}
