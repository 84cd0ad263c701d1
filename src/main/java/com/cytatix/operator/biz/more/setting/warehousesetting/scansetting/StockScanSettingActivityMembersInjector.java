/*
 * Dagger member injector for StockScanSettingActivity: injectMembers takes one value from each
 * provider and writes it into the activity's public @Inject fields through the two static helpers.
 * Both fields must be set before initData reads corporationManager and before the presenter is
 * handed out.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.data.CorporationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockScanSettingActivityMembersInjector implements MembersInjector<StockScanSettingActivity> {
    private final Provider<CorporationManager> corporationManagerProvider;
    private final Provider<StockScanSettingPresenter> stockScanSettingPresenterProvider;

    public StockScanSettingActivityMembersInjector(Provider<CorporationManager> corporationManagerProvider, Provider<StockScanSettingPresenter> stockScanSettingPresenterProvider) {
        this.corporationManagerProvider = corporationManagerProvider;
        this.stockScanSettingPresenterProvider = stockScanSettingPresenterProvider;
    }

    @Override
    public void injectMembers(StockScanSettingActivity instance) {
        // The manager is written first, then the presenter, with one get() call on each provider
        // per injection.
        injectCorporationManager(instance, corporationManagerProvider.get());
        injectPresenter(instance, stockScanSettingPresenterProvider.get());
    }

    public static void injectCorporationManager(StockScanSettingActivity stockScanSettingActivity, CorporationManager corporationManager) {
        stockScanSettingActivity.corporationManager = corporationManager;
    }

    /**
     * Static so a component can set the field without building an injector instance.
     */
    public static void injectPresenter(StockScanSettingActivity stockScanSettingActivity, StockScanSettingPresenter stockScanSettingPresenter) {
        stockScanSettingActivity.stockScanSettingPresenter = stockScanSettingPresenter;
    }
}
