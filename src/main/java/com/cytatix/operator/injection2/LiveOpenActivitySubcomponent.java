/*
 * Dagger subcomponent that injects the @Inject members of a LiveOpenActivity; Dagger generates its
 * implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LiveOpenActivitySubcomponent
    extends AndroidInjector<LiveOpenActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LiveOpenActivity> {
    @Override
    AndroidInjector<LiveOpenActivity> create(@BindsInstance LiveOpenActivity instance);
  }
}
