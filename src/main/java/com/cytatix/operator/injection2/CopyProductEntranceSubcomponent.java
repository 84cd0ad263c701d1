/*
 * Dagger subcomponent that supplies dependencies to a CopyProductEntranceActivity through an
 * injector created by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 CopyProductEntranceActivity 注入依赖
 */
@Subcomponent
public interface CopyProductEntranceSubcomponent extends AndroidInjector<CopyProductEntranceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyProductEntranceActivity> {
        @Override
        AndroidInjector<CopyProductEntranceActivity> create(@BindsInstance CopyProductEntranceActivity instance);
    }

}
