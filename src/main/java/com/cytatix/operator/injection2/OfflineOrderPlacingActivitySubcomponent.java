/*
 * Declares injection for OfflineOrderPlacingActivity; the instance bound through create is
 * available to everything resolved in this subcomponent, and inject sets its fields.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineOrderPlacingActivitySubcomponent extends AndroidInjector<OfflineOrderPlacingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OfflineOrderPlacingActivity> {
    @Override
    AndroidInjector<OfflineOrderPlacingActivity> create(@BindsInstance OfflineOrderPlacingActivity instance);
  }
}
