/*
 * Dagger subcomponent that builds an injector for an OfflineQRCodeActivity and fills the
 * activity's injected fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.common.scan.OfflineQRCodeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 OfflineQRCodeActivity 注入依赖
 */
@Subcomponent
public interface OfflineQRCodeSubcomponent extends AndroidInjector<OfflineQRCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfflineQRCodeActivity> {
        @Override
        AndroidInjector<OfflineQRCodeActivity> create(@BindsInstance OfflineQRCodeActivity instance);
    }

}
