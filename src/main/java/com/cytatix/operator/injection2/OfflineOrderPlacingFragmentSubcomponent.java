/*
 * Subcomponent injecting OfflineOrderPlacingFragment; each create call binds one fragment
 * instance, and inject then assigns that fragment's annotated members from the graph.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineOrderPlacingFragmentSubcomponent extends AndroidInjector<OfflineOrderPlacingFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OfflineOrderPlacingFragment> {
    @Override
    AndroidInjector<OfflineOrderPlacingFragment> create(@BindsInstance OfflineOrderPlacingFragment instance);
  }
}
