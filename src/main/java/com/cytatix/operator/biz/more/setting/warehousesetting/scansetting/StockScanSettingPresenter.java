/*
 * Saves the stock scan mode chosen on the settings screen through CorporationManager and reports
 * the outcome to the view. saveScanMode writes stockOrderScan onto the setting object the manager
 * returns and sends that object with updateCorporationSetting. It then keeps the returned
 * Disposable among the presenter's disposables.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.view.RxDisposableKt;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class StockScanSettingPresenter extends BasePresenter<StockScanSettingView> {
    private final CorporationManager corporationManager;

    @Inject
    public StockScanSettingPresenter(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    public void saveScanMode(int stockOrderScan) {
        CorporationSetting corporationSetting = this.corporationManager.getCorporationSetting();
        corporationSetting.stockOrderScan = stockOrderScan;
        this.view.showError("");
        // On success the view hides progress and is told the setting was saved. On error it only
        // hides progress, so the view stays where it was and no message is shown here.
        Disposable subscribe = this.corporationManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting setting) {
                StockScanSettingPresenter.this.view.hideProgress();
                StockScanSettingPresenter.this.view.onSettingSaved();
            }

            @Override
            public void onError(Throwable e) {
                StockScanSettingPresenter.this.view.hideProgress();
            }
        });
        RxDisposableKt.addTo(subscribe, getDisposables());
    }
}
