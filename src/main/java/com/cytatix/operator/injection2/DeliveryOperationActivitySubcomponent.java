/*
 * Subcomponent for DeliveryOperationActivity; each create call yields a new injector holding that
 * activity as a binding, used by inject to fill the activity's members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliveryOperationActivitySubcomponent extends AndroidInjector<DeliveryOperationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeliveryOperationActivity> {
    @Override
    AndroidInjector<DeliveryOperationActivity> create(@BindsInstance DeliveryOperationActivity instance);
  }
}
