/*
 * Dagger Android subcomponent that injects OrderRefundActivity through an injector built by its
 * package-private factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OrderRefundSubcomponent extends AndroidInjector<OrderRefundActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderRefundActivity> {
        /**
         * The given activity becomes a binding that other dependencies here may use.
         */
        @Override
        AndroidInjector<OrderRefundActivity> create(@BindsInstance OrderRefundActivity instance);
    }
}
