/*
 * Dagger Android subcomponent that injects FinanceFlowActivity members, built per activity
 * instance by the factory below.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FinanceFlowSubcomponent extends AndroidInjector<FinanceFlowActivity> {

    /**
     * Dagger implements this package-private factory; create binds the activity into the graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FinanceFlowActivity> {
        @Override
        AndroidInjector<FinanceFlowActivity> create(@BindsInstance FinanceFlowActivity instance);
    }
}
