/*
 * Member injector for ProductAttrSettingActivity: create must run before inject, because the
 * subcomponent holding the activity binding exists only after the Factory builds it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ProductAttrSettingActivitySubcomponent extends AndroidInjector<ProductAttrSettingActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ProductAttrSettingActivity> {
    @Override
    AndroidInjector<ProductAttrSettingActivity> create(@BindsInstance ProductAttrSettingActivity instance);
  }
}
