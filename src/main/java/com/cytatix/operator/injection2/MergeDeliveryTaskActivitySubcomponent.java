/*
 * Dagger subcomponent that injects the @Inject members of a MergeDeliveryTaskActivity; Dagger
 * generates the implementation from these interfaces.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MergeDeliveryTaskActivitySubcomponent
    extends AndroidInjector<MergeDeliveryTaskActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MergeDeliveryTaskActivity> {
    @Override
    AndroidInjector<MergeDeliveryTaskActivity> create(
        @BindsInstance MergeDeliveryTaskActivity instance);
  }
}
