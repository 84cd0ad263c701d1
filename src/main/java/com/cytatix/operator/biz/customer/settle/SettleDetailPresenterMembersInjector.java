/*
 * Dagger members injector for SettleDetailPresenter: injectMembers takes a FinanceManager from its
 * provider and stores it in the presenter's settleRepository field, which both load methods use.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.data.FinanceManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettleDetailPresenterMembersInjector implements MembersInjector<SettleDetailPresenter> {
  private final Provider<FinanceManager> settleRepositoryProvider;

  public SettleDetailPresenterMembersInjector(Provider<FinanceManager> settleRepositoryProvider) {
    this.settleRepositoryProvider = settleRepositoryProvider;
  }

  @Override
  public void injectMembers(SettleDetailPresenter instance) {
    injectSettleRepository(instance, settleRepositoryProvider.get());
  }

  /**
   * Can also be called directly with an existing FinanceManager; the field must be set before
   * either load method runs.
   */
  public static void injectSettleRepository(SettleDetailPresenter instance,
      FinanceManager settleRepository) {
    instance.settleRepository = settleRepository;
  }
}
