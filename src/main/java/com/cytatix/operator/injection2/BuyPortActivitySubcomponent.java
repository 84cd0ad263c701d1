/*
 * Dagger subcomponent that performs member injection into a BuyPortActivity; Dagger generates the
 * implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BuyPortActivitySubcomponent
    extends AndroidInjector<BuyPortActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BuyPortActivity> {
    @Override
    AndroidInjector<BuyPortActivity> create(@BindsInstance BuyPortActivity instance);
  }
}
