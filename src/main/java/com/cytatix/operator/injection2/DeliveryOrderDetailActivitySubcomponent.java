/*
 * Provides field injection for DeliveryOrderDetailActivity: the instance passed to create is
 * bound, and inject resolves the activity's annotated fields from the enclosing graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliveryOrderDetailActivitySubcomponent extends AndroidInjector<DeliveryOrderDetailActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeliveryOrderDetailActivity> {
    @Override
    AndroidInjector<DeliveryOrderDetailActivity> create(@BindsInstance DeliveryOrderDetailActivity instance);
  }
}
