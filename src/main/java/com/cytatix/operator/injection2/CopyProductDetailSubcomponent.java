/*
 * Dagger subcomponent whose generated injector performs member injection on a
 * CopyProductDetailActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 CopyProductDetailActivity 注入依赖
 */
@Subcomponent
public interface CopyProductDetailSubcomponent extends AndroidInjector<CopyProductDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CopyProductDetailActivity> {
        @Override
        AndroidInjector<CopyProductDetailActivity> create(@BindsInstance CopyProductDetailActivity instance);
    }

}
