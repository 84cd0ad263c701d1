package com.cytatix.operator.biz.supplier.financeflow;

import dagger.MembersInjector;

public final class SupplierFinanceFlowActivityMembersInjector implements MembersInjector<SupplierFinanceFlowActivity> {
    /**
     * Writes the field directly, so SupplierFinanceFlowActivity.presenter must stay non-private.
     */
    public static void injectPresenter(
            SupplierFinanceFlowActivity instance, SupplierFinanceFlowPresenterImpl presenter) {
        instance.presenter = presenter;
    }

}
