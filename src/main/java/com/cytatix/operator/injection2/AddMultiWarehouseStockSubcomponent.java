/*
 * Subcomponent for AddMultiWarehouseStockActivity. It has no modules of its own, so it draws its
 * bindings from its parent, plus the activity that its Factory binds via @BindsInstance before
 * injecting it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddMultiWarehouseStockSubcomponent extends AndroidInjector<AddMultiWarehouseStockActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddMultiWarehouseStockActivity> {
        @Override
        AndroidInjector<AddMultiWarehouseStockActivity> create(@BindsInstance AddMultiWarehouseStockActivity instance);
    }
}
