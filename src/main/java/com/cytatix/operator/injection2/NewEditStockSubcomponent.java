/*
 * Dagger Android subcomponent that injects NewEditStockActivity, using the parent component's
 * bindings plus the activity itself.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NewEditStockSubcomponent extends AndroidInjector<NewEditStockActivity> {
    /**
     * Package-private factory implemented by Dagger; each create call yields a fresh injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewEditStockActivity> {
        @Override
        AndroidInjector<NewEditStockActivity> create(@BindsInstance NewEditStockActivity instance);
    }
}
