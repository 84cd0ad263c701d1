/*
 * Sets ContractListActivity.presenter from a Provider: injectMembers fetches one presenter per
 * call and hands it to the static injectPresenter, which writes the package-visible field
 * directly.
 */
package com.cytatix.operator.biz.bulletin.contract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractListActivity_MembersInjector
    implements MembersInjector<ContractListActivity> {
  private final Provider<ContractListPresenter> presenterProvider;

  public ContractListActivity_MembersInjector(Provider<ContractListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ContractListActivity instance) {
    // Each call takes a new get(), so whether presenters are shared depends on the provider.
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(ContractListActivity instance,
      ContractListPresenter presenter) {
    instance.presenter = presenter;
  }
}
