/*
 * Dagger Android subcomponent performing member injection for OrderReceiptActivity; Dagger
 * supplies the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderReceiptSubcomponent extends AndroidInjector<OrderReceiptActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderReceiptActivity> {
        @Override
        AndroidInjector<OrderReceiptActivity> create(@BindsInstance OrderReceiptActivity instance);
    }
}
