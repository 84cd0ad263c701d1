/*
 * Dagger subcomponent giving BatchPrintLabelFragment its injected members through an injector that
 * the generated code builds per fragment.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 BatchPrintLabelFragment 注入依赖
 */
@Subcomponent
public interface BatchPrintLabelFragmentSubcomponent extends AndroidInjector<BatchPrintLabelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchPrintLabelFragment> {
        @Override
        AndroidInjector<BatchPrintLabelFragment> create(@BindsInstance BatchPrintLabelFragment instance);
    }

}
