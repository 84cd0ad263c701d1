/*
 * Injects DeliveryListFragment: create binds the fragment into a fresh subcomponent, and inject
 * then assigns its @Inject fields from this and parent bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.delivery.DeliveryListFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DeliveryListFragmentSubcomponent extends AndroidInjector<DeliveryListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeliveryListFragment> {
    @Override
    AndroidInjector<DeliveryListFragment> create(@BindsInstance DeliveryListFragment instance);
  }
}
