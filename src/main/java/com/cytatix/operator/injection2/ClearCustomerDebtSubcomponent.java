/*
 * Dagger Android subcomponent that performs field injection on a ClearCustomerDebtActivity,
 * created once per activity passed to its factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ClearCustomerDebtSubcomponent extends AndroidInjector<ClearCustomerDebtActivity> {

    /**
     * Package-private factory interface; Dagger generates its implementation, which builds one
     * injector per activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClearCustomerDebtActivity> {
        @Override
        AndroidInjector<ClearCustomerDebtActivity> create(@BindsInstance ClearCustomerDebtActivity instance);
    }
}
