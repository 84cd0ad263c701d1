/*
 * Puts the new text into the CorporationSetting the manager returns and sends that object to the
 * server; the view is told only when the save succeeds.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;

import javax.inject.Inject;

/**
 * Saves the product image watermark into the corporation setting.
 */
public class WatermarkPresenterImpl extends BasePresenter<WatermarkView> {
    private final CorporationManager corporationManager;

    @Inject
    public WatermarkPresenterImpl(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    /**
     * A failed save only hides the progress, so the text stays for another try.
     */
    public void saveWatermark(String watermark) {
        // The returned setting is changed and sent whole, so every other field in it goes to the
        // server as it stands.
        CorporationSetting setting = corporationManager.getCorporationSetting();
        setting.productImageWatermark = watermark;
        view.showError("");
        // Both callbacks call hideProgress, pairing with the showError("") made just before the
        // request.
        addDisposable(corporationManager.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting result) {
                view.hideProgress();
                view.onWatermarkSaved();
            }
        }));
    }
}
