/*
 * Dagger Android subcomponent that injects the members of a StockOrderRefundActivity; Dagger
 * generates its implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockOrderRefundSubcomponent extends AndroidInjector<StockOrderRefundActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StockOrderRefundActivity> {
        @Override
        AndroidInjector<StockOrderRefundActivity> create(@BindsInstance StockOrderRefundActivity instance);
    }
}
