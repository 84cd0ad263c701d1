/*
 * Creates an injector for BaseMainActivity; like any members injector typed to a base class, it
 * fills only that class's and its superclasses' @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.BaseMainActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseMainActivitySubcomponent extends AndroidInjector<BaseMainActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BaseMainActivity> {
    @Override
    AndroidInjector<BaseMainActivity> create(@BindsInstance BaseMainActivity instance);
  }
}
