/*
 * Dagger Android subcomponent that performs member injection on a FinancePreviewTemplateActivity,
 * with bindings inherited from the parent component.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FinancePreviewTemplateSubcomponent extends AndroidInjector<FinancePreviewTemplateActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FinancePreviewTemplateActivity> {
        @Override
        AndroidInjector<FinancePreviewTemplateActivity> create(@BindsInstance FinancePreviewTemplateActivity instance);
    }
}
