package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

/**
 * Static setters that assign dependencies straight onto the presenter's fields, with no null
 * checks.
 */
public final class IncomeFlowPresenterInjector implements MembersInjector<IncomeFlowPresenter> {

    public static void injectPayTypeService(IncomeFlowPresenter instance, CorporationManager payTypeService) {
        instance.payTypeService = payTypeService;
    }

    public static void injectFinanceRepository(IncomeFlowPresenter instance, FinanceManager financeRepository) {
        instance.financeRepository = financeRepository;
    }
}
