/*
 * Dagger-Android subcomponent that injects SupplierFinanceFlowActivity: the Factory binds the
 * passed activity via @BindsInstance and returns an injector, with all other bindings taken from
 * the parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SupplierFinanceFlowSubcomponent extends AndroidInjector<SupplierFinanceFlowActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupplierFinanceFlowActivity> {
        @Override
        AndroidInjector<SupplierFinanceFlowActivity> create(@BindsInstance SupplierFinanceFlowActivity instance);
    }
}
