/*
 * Injector for HomeFragment; create binds the fragment instance, and inject sets its @Inject
 * members using bindings inherited from the parent.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.HomeFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<HomeFragment> {
    @Override
    AndroidInjector<HomeFragment> create(@BindsInstance HomeFragment instance);
  }
}
