/*
 * Dagger subcomponent that supplies dependencies to an UploadOrderActivity through an injector
 * created by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 UploadOrderActivity 注入依赖
 */
@Subcomponent
public interface UploadOrderSubcomponent extends AndroidInjector<UploadOrderActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UploadOrderActivity> {
        @Override
        AndroidInjector<UploadOrderActivity> create(@BindsInstance UploadOrderActivity instance);
    }

}
