/*
 * Dagger members injector that fills the activity's presenter field: injectMembers takes a value
 * from the provider and hands it to injectPresenter, which writes the field directly.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierFinanceFlowActivityMembersInjector implements MembersInjector<SupplierFinanceFlowActivity> {
    private final Provider<SupplierFinanceFlowPresenterImpl> presenterProvider;

    public SupplierFinanceFlowActivityMembersInjector(Provider<SupplierFinanceFlowPresenterImpl> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SupplierFinanceFlowActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; the presenter is assigned as
     * given, with no null check.
     */
    public static void injectPresenter(
            SupplierFinanceFlowActivity instance, SupplierFinanceFlowPresenterImpl presenter) {
        instance.presenter = presenter;
    }

}
