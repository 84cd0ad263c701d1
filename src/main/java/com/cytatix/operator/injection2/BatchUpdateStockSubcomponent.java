/*
 * Dagger subcomponent whose injector, built by the nested factory, supplies dependencies to a
 * BatchUpdateStockActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 BatchUpdateStockActivity 注入依赖
 */
@Subcomponent
public interface BatchUpdateStockSubcomponent extends AndroidInjector<BatchUpdateStockActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BatchUpdateStockActivity> {
        @Override
        AndroidInjector<BatchUpdateStockActivity> create(@BindsInstance BatchUpdateStockActivity instance);
    }

}
