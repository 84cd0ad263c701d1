/*
 * Subcomponent for StockProductDetailFragment whose Factory binds the fragment with @BindsInstance
 * and returns an injector that sets its @Inject members using bindings inherited from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockProductDetailFragmentSubcomponent extends AndroidInjector<StockProductDetailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockProductDetailFragment> {
        @Override
        AndroidInjector<StockProductDetailFragment> create(@BindsInstance StockProductDetailFragment instance);
    }
}
