/*
 * Dagger subcomponent for StockOrderWarehousingFragment: its Factory takes the fragment, binds it
 * into the graph via @BindsInstance, and returns an injector; it declares no modules and relies on
 * its parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderWarehousingSubcomponent2 extends AndroidInjector<StockOrderWarehousingFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockOrderWarehousingFragment> {
        @Override
        AndroidInjector<StockOrderWarehousingFragment> create(@BindsInstance StockOrderWarehousingFragment instance);
    }
}
