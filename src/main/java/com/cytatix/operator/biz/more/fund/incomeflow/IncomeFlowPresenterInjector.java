/*
 * Fills the two dependency fields of an IncomeFlowPresenter from providers given at construction.
 * injectMembers takes one instance from each provider and hands it to a static setter. The static
 * setters can also be called directly with instances that are already built.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFlowPresenterInjector implements MembersInjector<IncomeFlowPresenter> {
    private final Provider<CorporationManager> payTypeServiceProvider;
    private final Provider<FinanceManager> financeRepositoryProvider;

    public IncomeFlowPresenterInjector(Provider<CorporationManager> payTypeServiceProvider, Provider<FinanceManager> financeRepositoryProvider) {
        this.payTypeServiceProvider = payTypeServiceProvider;
        this.financeRepositoryProvider = financeRepositoryProvider;
    }

    /**
     * The providers are queried on every call, so each injection receives whatever instance its
     * provider returns at that moment.
     */
    @Override
    public void injectMembers(IncomeFlowPresenter instance) {
        injectPayTypeService(instance, payTypeServiceProvider.get());
        injectFinanceRepository(instance, financeRepositoryProvider.get());
    }


    public static void injectPayTypeService(IncomeFlowPresenter instance, CorporationManager payTypeService) {
        instance.payTypeService = payTypeService;
    }

    public static void injectFinanceRepository(IncomeFlowPresenter instance, FinanceManager financeRepository) {
        instance.financeRepository = financeRepository;
    }
}
