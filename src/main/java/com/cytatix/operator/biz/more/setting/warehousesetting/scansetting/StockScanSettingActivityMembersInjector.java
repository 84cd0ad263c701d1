package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

/**
 * Dagger assigns both fields directly, so they must stay non-private.
 */
public final class StockScanSettingActivityMembersInjector implements MembersInjector<StockScanSettingActivity> {
    public static void injectCorporationManager(StockScanSettingActivity stockScanSettingActivity, CorporationManager corporationManager) {
        stockScanSettingActivity.corporationManager = corporationManager;
    }

    public static void injectPresenter(StockScanSettingActivity stockScanSettingActivity, StockScanSettingPresenter stockScanSettingPresenter) {
        stockScanSettingActivity.stockScanSettingPresenter = stockScanSettingPresenter;
    }
}
