/*
 * Dagger subcomponent whose generated injector performs member injection on a SplashActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.login.SplashActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 SplashActivity 注入依赖
 */
@Subcomponent
public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
        @Override
        AndroidInjector<SplashActivity> create(@BindsInstance SplashActivity instance);
    }

}
