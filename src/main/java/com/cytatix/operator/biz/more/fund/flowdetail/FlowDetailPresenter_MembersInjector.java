/*
 * Sets the presenter's two manager fields after construction. injectMembers asks each provider for
 * an instance and assigns it through a static setter, CorporationManager first and then
 * FinanceManager. The presenter's operations dereference both fields, so this must run before any
 * of them is called.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowDetailPresenter_MembersInjector implements MembersInjector<FlowDetailPresenterImpl> {
    private final Provider<CorporationManager> payTypeServiceProvider;
    private final Provider<FinanceManager> financeServiceProvider;

    public FlowDetailPresenter_MembersInjector(Provider<CorporationManager> payTypeServiceProvider, Provider<FinanceManager> financeServiceProvider) {
        this.payTypeServiceProvider = payTypeServiceProvider;
        this.financeServiceProvider = financeServiceProvider;
    }

    @Override
    public void injectMembers(FlowDetailPresenterImpl instance) {
        // Each provider is asked once per injectMembers call, so every presenter gets whatever
        // instance its provider returns at that moment.
        injectPayTypeService(instance, payTypeServiceProvider.get());
        injectFinanceService(instance, financeServiceProvider.get());
    }

    public static void injectPayTypeService(FlowDetailPresenterImpl instance, CorporationManager payTypeService) {
        instance.payTypeService = payTypeService;
    }

    public static void injectFinanceService(FlowDetailPresenterImpl instance, FinanceManager financeService) {
        instance.financeService = financeService;
    }
}
