/*
 * Injector subcomponent for CostSettingActivity; its Factory binds the activity instance and
 * returns an injector that fills the activity's @Inject members.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CostSettingActivitySubcomponent extends AndroidInjector<CostSettingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CostSettingActivity> {
        @Override
        AndroidInjector<CostSettingActivity> create(@BindsInstance CostSettingActivity instance);
    }
}
