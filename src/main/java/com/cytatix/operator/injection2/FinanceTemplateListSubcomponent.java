/*
 * Dagger Android subcomponent that injects a FinanceTemplateListActivity; it declares no modules,
 * so the activity is its only own binding.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FinanceTemplateListSubcomponent extends AndroidInjector<FinanceTemplateListActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FinanceTemplateListActivity> {
        /**
         * The given activity becomes a binding inside this subcomponent.
         */
        @Override
        AndroidInjector<FinanceTemplateListActivity> create(@BindsInstance FinanceTemplateListActivity instance);
    }
}
