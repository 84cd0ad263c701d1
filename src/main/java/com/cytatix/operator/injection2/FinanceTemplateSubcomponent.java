/*
 * Dagger Android subcomponent supplying member injection for FinanceTemplateActivity through a
 * per-instance injector.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.FinanceTemplateActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FinanceTemplateSubcomponent extends AndroidInjector<FinanceTemplateActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FinanceTemplateActivity> {
        @Override
        AndroidInjector<FinanceTemplateActivity> create(@BindsInstance FinanceTemplateActivity instance);
    }
}
