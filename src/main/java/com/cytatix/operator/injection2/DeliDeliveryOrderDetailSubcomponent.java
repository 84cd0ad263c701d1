/*
 * Subcomponent that injects a DeliDeliveryOrderDetailActivity: its Factory accepts the activity,
 * binds it via @BindsInstance so the activity can itself be injected here, and returns the
 * injector that fills its members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliDeliveryOrderDetailSubcomponent extends AndroidInjector<DeliDeliveryOrderDetailActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliDeliveryOrderDetailActivity> {
        @Override
        AndroidInjector<DeliDeliveryOrderDetailActivity> create(@BindsInstance DeliDeliveryOrderDetailActivity instance);
    }
}
