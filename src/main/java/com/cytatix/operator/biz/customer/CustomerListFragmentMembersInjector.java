/*
 * Fills the fragment's two injected fields, presenter and dataManager, with values taken from
 * providers given to the constructor; each injectMembers call asks both providers for a value.
 */
package com.cytatix.operator.biz.customer;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerListFragmentMembersInjector implements MembersInjector<CustomerListFragment> {
  private final Provider<CustomerListPresenter> presenterProvider;

  private final Provider<CorporationManager> dataManagerProvider;

  public CustomerListFragmentMembersInjector(Provider<CustomerListPresenter> presenterProvider,
      Provider<CorporationManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CustomerListFragment instance) {
    // The presenter is set first, then the data manager. The static helpers assign the fields
    // directly, which works because those fields are not private and share the fragment's package.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(CustomerListFragment instance, CorporationManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(CustomerListFragment instance, CustomerListPresenter presenter) {
    instance.presenter = presenter;
  }
}
