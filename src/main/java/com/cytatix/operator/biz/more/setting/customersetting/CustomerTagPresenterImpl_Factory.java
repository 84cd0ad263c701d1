/*
 * Dagger provider for CustomerTagPresenterImpl. get takes a CorporationManager from its provider
 * and passes it to newInstance, which calls the constructor, so each get builds a new presenter.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.data.CorporationManager;

import javax.inject.Provider;

public final class CustomerTagPresenterImpl_Factory implements Provider<CustomerTagPresenterImpl> {

  private final Provider<CorporationManager> repositoryProvider;

  public CustomerTagPresenterImpl_Factory(Provider<CorporationManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomerTagPresenterImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CustomerTagPresenterImpl newInstance(CorporationManager repository) {
    return new CustomerTagPresenterImpl(repository);
  }
}
