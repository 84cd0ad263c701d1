/*
 * Injector subcomponent for StockScanSettingActivity: its Factory receives the activity, binds it
 * as an instance so it is available in this graph, and returns the AndroidInjector for it.
 */
package com.cytatix.operator.injection2;

import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StockScanSettingSubcomponent extends AndroidInjector<StockScanSettingActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StockScanSettingActivity> {
        @Override
        AndroidInjector<StockScanSettingActivity> create(@BindsInstance StockScanSettingActivity instance);
    }
}
