/*
 * Dagger subcomponent whose generated injector performs member injection on a single
 * BatchPrintLabelActivity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 BatchPrintLabelActivity 注入依赖
 */
@Subcomponent
public interface BatchPrintLabelActivitySubcomponent extends AndroidInjector<BatchPrintLabelActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchPrintLabelActivity> {
        @Override
        AndroidInjector<BatchPrintLabelActivity> create(@BindsInstance BatchPrintLabelActivity instance);
    }

}
