/*
 * Sets the fragment's three injected fields from providers. injectMembers resolves the corporation
 * manager and the presenter to instances at injection time. The pay-type Provider itself is
 * stored, so the fragment calls get later, in onPayTypesLoaded. Each static inject method writes
 * one field and can also be called on its own.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.PayType;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class IncomeFlowFragment_MembersInjector
    implements MembersInjector<IncomeFlowFragment> {
  private final Provider<CorporationManager> dataServiceProvider;
  private final Provider<IncomeFlowPresenter> presenterProvider;
  private final Provider<PayType> cashPayTypeProvider;

  public IncomeFlowFragment_MembersInjector(Provider<CorporationManager> dataServiceProvider, Provider<IncomeFlowPresenter> presenterProvider, Provider<PayType> cashPayTypeProvider) {
    this.dataServiceProvider = dataServiceProvider;
    this.presenterProvider = presenterProvider;
    this.cashPayTypeProvider = cashPayTypeProvider;
  }

  @Override
  public void injectMembers(IncomeFlowFragment instance) {
    injectDataService(instance, dataServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // The Provider, not a value, is passed here, matching the fragment field's Provider type.
    injectCashPayTypeProvider(instance, cashPayTypeProvider);
  }

  public static void injectDataService(IncomeFlowFragment instance,
      CorporationManager dataService) {
    instance.dataService = dataService;
  }

  public static void injectPresenter(IncomeFlowFragment instance, IncomeFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  @Named("le_pay")
  public static void injectCashPayTypeProvider(IncomeFlowFragment instance,
      Provider<PayType> cashPayTypeProvider) {
    instance.cashPayTypeProvider = cashPayTypeProvider;
  }
}
