/*
 * Dagger subcomponent whose generated injector performs member injection on an
 * InputExpressActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.express.InputExpressActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 InputExpressActivity 注入依赖
 */
@Subcomponent
public interface InputExpressSubcomponent extends AndroidInjector<InputExpressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InputExpressActivity> {
        @Override
        AndroidInjector<InputExpressActivity> create(@BindsInstance InputExpressActivity instance);
    }

}
