/*
 * Dagger subcomponent that injects a BindCloudPrinterActivity, created through the nested factory
 * with the activity bound in.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 BindCloudPrinterActivity 注入依赖
 */
@Subcomponent
public interface BindCloudPrinterSubcomponent extends AndroidInjector<BindCloudPrinterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BindCloudPrinterActivity> {
        @Override
        AndroidInjector<BindCloudPrinterActivity> create(@BindsInstance BindCloudPrinterActivity instance);
    }

}
