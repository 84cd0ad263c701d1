/*
 * Fills the two service fields of an AllFlowPresenter2 after construction, resolving each Provider
 * once per injectMembers call. The static setters allow one field to be assigned at a time. Both
 * fields must be set before the presenter loads filters, pay types or flows, because those methods
 * call the services directly.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllFlowPresenterInjector implements MembersInjector<AllFlowPresenter2> {
  private final Provider<CorporationManager> payTypeServiceProvider;
  private final Provider<FinanceManager> financeServiceProvider;

  public AllFlowPresenterInjector(Provider<CorporationManager> payTypeServiceProvider, Provider<FinanceManager> financeServiceProvider) {
    this.payTypeServiceProvider = payTypeServiceProvider;
    this.financeServiceProvider = financeServiceProvider;
  }

  @Override
  public void injectMembers(AllFlowPresenter2 instance) {
    injectPayTypeService(instance, payTypeServiceProvider.get());
    injectFinanceService(instance, financeServiceProvider.get());
  }

  public static void injectPayTypeService(AllFlowPresenter2 instance,
      CorporationManager payTypeService) {
    instance.payTypeService = payTypeService;
  }

  public static void injectFinanceService(AllFlowPresenter2 instance,
      FinanceManager financeService) {
    instance.financeService = financeService;
  }
}
