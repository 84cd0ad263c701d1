/*
 * Builds a Dagger injector for BaseBizActivity; only members declared on BaseBizActivity and its
 * superclasses are injected, never fields added by subclasses.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseBizActivitySubcomponent extends AndroidInjector<BaseBizActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BaseBizActivity> {
    @Override
    AndroidInjector<BaseBizActivity> create(@BindsInstance BaseBizActivity instance);
  }
}
