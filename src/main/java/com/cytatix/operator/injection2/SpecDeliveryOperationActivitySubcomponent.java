/*
 * Subcomponent injecting SpecDeliveryOperationActivity; create binds the activity through
 * @BindsInstance, and the returned injector's inject call populates its @Inject members from the
 * graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SpecDeliveryOperationActivitySubcomponent extends AndroidInjector<SpecDeliveryOperationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SpecDeliveryOperationActivity> {
    @Override
    AndroidInjector<SpecDeliveryOperationActivity> create(@BindsInstance SpecDeliveryOperationActivity instance);
  }
}
