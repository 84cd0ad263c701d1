/*
 * Dagger subcomponent that injects the @Inject members of a ProductSettingActivity; its
 * implementation is generated by Dagger.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProductSettingActivitySubcomponent
    extends AndroidInjector<ProductSettingActivity> {

  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProductSettingActivity> {
    @Override
    AndroidInjector<ProductSettingActivity> create(@BindsInstance ProductSettingActivity instance);
  }
}
