/*
 * Dagger subcomponent that supplies dependencies to a StockCommonFragment through an injector
 * built by the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 StockCommonFragment 注入依赖
 */
@Subcomponent
public interface StockCommonFragmentSubcomponent extends AndroidInjector<StockCommonFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockCommonFragment> {
        @Override
        AndroidInjector<StockCommonFragment> create(@BindsInstance StockCommonFragment instance);
    }

}
