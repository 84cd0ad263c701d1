/*
 * Dagger subcomponent that injects the @Inject members of a WatermarkActivity; Dagger generates
 * the implementation.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WatermarkActivitySubcomponent
    extends AndroidInjector<WatermarkActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WatermarkActivity> {
    @Override
    AndroidInjector<WatermarkActivity> create(@BindsInstance WatermarkActivity instance);
  }
}
