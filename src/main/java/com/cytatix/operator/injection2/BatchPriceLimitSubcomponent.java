/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * BatchPriceLimitActivity instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 BatchPriceLimitActivity 注入依赖
 */
@Subcomponent
public interface BatchPriceLimitSubcomponent extends AndroidInjector<BatchPriceLimitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchPriceLimitActivity> {
        @Override
        AndroidInjector<BatchPriceLimitActivity> create(@BindsInstance BatchPriceLimitActivity instance);
    }

}
