/*
 * Injector subcomponent for StockOrderListFragment; the Factory binds the fragment instance into
 * the subgraph and returns an injector that fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderListFragmentSubcomponent extends AndroidInjector<StockOrderListFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StockOrderListFragment> {
        @Override
        AndroidInjector<StockOrderListFragment> create(@BindsInstance StockOrderListFragment instance);
    }
}
