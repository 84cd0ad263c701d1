/*
 * Dagger Android subcomponent that injects SaleSettingActivity members, built per activity through
 * the nested factory.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SaleSettingSubcomponent extends AndroidInjector<SaleSettingActivity> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SaleSettingActivity> {
        @Override
        AndroidInjector<SaleSettingActivity> create(@BindsInstance SaleSettingActivity instance);
    }
}
