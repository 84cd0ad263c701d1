/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * SpecificationTemplateListActivity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 SpecificationTemplateListActivity 注入依赖
 */
@Subcomponent
public interface SpecificationTemplateListSubcomponent extends AndroidInjector<SpecificationTemplateListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpecificationTemplateListActivity> {
        @Override
        AndroidInjector<SpecificationTemplateListActivity> create(@BindsInstance SpecificationTemplateListActivity instance);
    }

}
