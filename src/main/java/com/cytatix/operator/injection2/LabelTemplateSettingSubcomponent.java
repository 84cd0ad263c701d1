/*
 * Dagger subcomponent whose generated injector performs member injection on a
 * LabelTemplateSettingActivity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 LabelTemplateSettingActivity 注入依赖
 */
@Subcomponent
public interface LabelTemplateSettingSubcomponent extends AndroidInjector<LabelTemplateSettingActivity> {
    /**
     * Dagger implements this factory; the activity passed to create is bound into the graph, and
     * the rest comes from the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LabelTemplateSettingActivity> {
        @Override
        AndroidInjector<LabelTemplateSettingActivity> create(@BindsInstance LabelTemplateSettingActivity instance);
    }

}
