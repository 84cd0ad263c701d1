/*
 * Dagger subcomponent whose generated injector performs member injection on an
 * OfflineSaleActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.OfflineSaleActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 OfflineSaleActivity 注入依赖
 */
@Subcomponent
public interface OfflineSaleSubcomponent extends AndroidInjector<OfflineSaleActivity> {
    /**
     * No modules are declared, so apart from the bound activity all bindings must exist in the
     * parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineSaleActivity> {
        @Override
        AndroidInjector<OfflineSaleActivity> create(@BindsInstance OfflineSaleActivity instance);
    }

}
