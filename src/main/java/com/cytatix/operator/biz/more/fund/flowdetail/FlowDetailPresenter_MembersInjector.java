package com.cytatix.operator.biz.more.fund.flowdetail;

import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.FinanceManager;

import dagger.MembersInjector;

/**
 * Fills the presenter's two service fields, which therefore cannot be private.
 */
public final class FlowDetailPresenter_MembersInjector implements MembersInjector<FlowDetailPresenterImpl> {
    public static void injectPayTypeService(FlowDetailPresenterImpl instance, CorporationManager payTypeService) {
        instance.payTypeService = payTypeService;
    }

    public static void injectFinanceService(FlowDetailPresenterImpl instance, FinanceManager financeService) {
        instance.financeService = financeService;
    }
}
