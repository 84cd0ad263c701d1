/*
 * Dagger subcomponent whose generated injector performs member injection on a StockCountFragment
 * instance.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent, 用于向 StockCountFragment 注入依赖
 */
@Subcomponent
public interface StockCountFragmentSubcomponent extends AndroidInjector<StockCountFragment> {
    /**
     * Dagger implements this factory; the fragment passed in is bound into the graph and the rest
     * comes from the parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockCountFragment> {
        @Override
        AndroidInjector<StockCountFragment> create(@BindsInstance StockCountFragment instance);
    }

}
