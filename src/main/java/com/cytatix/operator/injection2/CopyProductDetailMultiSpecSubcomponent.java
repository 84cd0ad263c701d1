/*
 * Dagger subcomponent that builds an injector for a CopyProductDetailMultiSpecActivity and uses it
 * to fill the activity's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 CopyProductDetailMultiSpecActivity 注入依赖
 */
@Subcomponent
public interface CopyProductDetailMultiSpecSubcomponent extends AndroidInjector<CopyProductDetailMultiSpecActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyProductDetailMultiSpecActivity> {
        @Override
        AndroidInjector<CopyProductDetailMultiSpecActivity> create(@BindsInstance CopyProductDetailMultiSpecActivity instance);
    }

}
