/*
 * Dagger Android subcomponent that injects members of a ClearSupplierDebtActivity through an
 * injector created by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClearSupplierDebtSubcomponent extends AndroidInjector<ClearSupplierDebtActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ClearSupplierDebtActivity> {
        @Override
        AndroidInjector<ClearSupplierDebtActivity> create(@BindsInstance ClearSupplierDebtActivity instance);
    }
}
