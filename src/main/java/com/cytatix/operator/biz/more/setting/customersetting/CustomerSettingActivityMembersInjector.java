/*
 * Dagger member injector for CustomerSettingActivity. Each injectMembers call asks the provider
 * for a fresh OrderManager and passes it to injectPresenter, which stores it in the activity's
 * repository field.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.data.OrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class CustomerSettingActivityMembersInjector implements MembersInjector<CustomerSettingActivity> {

  private final Provider<OrderManager> repositoryProvider;

  public CustomerSettingActivityMembersInjector(Provider<OrderManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CustomerSettingActivity instance) {
    injectPresenter(instance, repositoryProvider.get());
  }

  public static void injectPresenter(CustomerSettingActivity instance,
      OrderManager repository) {
    instance.repository = repository;
  }
}
