/*
 * Member injector for TargetClientFragment; the fragment passed to create becomes a binding, and
 * inject fills its @Inject members from parent bindings.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TargetClientFragmentSubcomponent extends AndroidInjector<TargetClientFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TargetClientFragment> {
    @Override
    AndroidInjector<TargetClientFragment> create(@BindsInstance TargetClientFragment instance);
  }
}
