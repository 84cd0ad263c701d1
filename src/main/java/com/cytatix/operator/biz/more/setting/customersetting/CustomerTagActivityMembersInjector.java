/*
 * Dagger member injector for CustomerTagActivity. injectMembers takes a CustomerTagPresenterImpl
 * from its provider and stores it in the activity's tagPresenter field, which createPresenter
 * later returns.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class CustomerTagActivityMembersInjector implements MembersInjector<CustomerTagActivity> {

  private final Provider<CustomerTagPresenterImpl> tagPresenterProvider;

  public CustomerTagActivityMembersInjector(Provider<CustomerTagPresenterImpl> tagPresenterProvider) {
    this.tagPresenterProvider = tagPresenterProvider;
  }

  @Override
  public void injectMembers(CustomerTagActivity instance) {
    injectPresenter(instance, tagPresenterProvider.get());
  }

  public static void injectPresenter(CustomerTagActivity instance,
      CustomerTagPresenterImpl tagPresenter) {
    instance.tagPresenter = tagPresenter;
  }
}
