/*
 * Injects ComboDeliveryOperationActivity; the Factory takes the activity, binds it into a fresh
 * subcomponent, and the returned AndroidInjector's inject call then fills its @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ComboDeliveryOperationActivitySubcomponent extends AndroidInjector<ComboDeliveryOperationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ComboDeliveryOperationActivity> {
    @Override
    AndroidInjector<ComboDeliveryOperationActivity> create(@BindsInstance ComboDeliveryOperationActivity instance);
  }
}
