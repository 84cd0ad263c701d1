/*
 * Creates the injector for IncomeFlowFragment; the fragment handed to create becomes a binding,
 * and inject then populates the fragment's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface IncomeFlowFragmentSubcomponent extends AndroidInjector<IncomeFlowFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<IncomeFlowFragment> {
    @Override
    AndroidInjector<IncomeFlowFragment> create(@BindsInstance IncomeFlowFragment instance);
  }
}
