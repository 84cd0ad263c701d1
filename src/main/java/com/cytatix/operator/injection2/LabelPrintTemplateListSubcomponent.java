/*
 * Dagger subcomponent that supplies dependencies to a LabelPrintTemplateListActivity through an
 * injector created by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 LabelPrintTemplateListActivity 注入依赖
 */
@Subcomponent
public interface LabelPrintTemplateListSubcomponent extends AndroidInjector<LabelPrintTemplateListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LabelPrintTemplateListActivity> {
        @Override
        AndroidInjector<LabelPrintTemplateListActivity> create(@BindsInstance LabelPrintTemplateListActivity instance);
    }

}
