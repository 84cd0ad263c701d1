package com.cytatix.operator.biz.more.fund.allflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

/**
 * Both fields must be set before attach or any load method runs, since those methods call them
 * directly.
 */
public final class AllFlowPresenterInjector implements MembersInjector<AllFlowPresenter2> {
  public static void injectPayTypeService(AllFlowPresenter2 instance,
      CorporationManager payTypeService) {
    instance.payTypeService = payTypeService;
  }

  public static void injectFinanceService(AllFlowPresenter2 instance,
      FinanceManager financeService) {
    instance.financeService = financeService;
  }
}
