/*
 * Dagger subcomponent whose generated injector fills the @Inject members of a
 * StockCheckOutActivity.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 StockCheckOutActivity 注入依赖
 */
@Subcomponent
public interface StockCheckOutSubcomponent extends AndroidInjector<StockCheckOutActivity> {
    /**
     * No modules are declared here, so apart from the bound activity every binding must come from
     * the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockCheckOutActivity> {
        @Override
        AndroidInjector<StockCheckOutActivity> create(@BindsInstance StockCheckOutActivity instance);
    }

}
