/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * LabelPrintSettingActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 LabelPrintSettingActivity 注入依赖
 */
@Subcomponent
public interface LabelPrintSettingSubcomponent extends AndroidInjector<LabelPrintSettingActivity> {
    /**
     * No modules are declared here, so apart from the bound activity the parent component must
     * supply every binding.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LabelPrintSettingActivity> {
        @Override
        AndroidInjector<LabelPrintSettingActivity> create(@BindsInstance LabelPrintSettingActivity instance);
    }

}
