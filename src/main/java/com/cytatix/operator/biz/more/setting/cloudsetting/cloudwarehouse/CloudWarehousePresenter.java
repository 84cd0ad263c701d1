/*
 * Talks to CorporationManager for CloudWarehouseActivity. It loads the warehouse list, and it
 * writes the chosen ids and names into the corporation setting before sending that setting to be
 * stored. Results come back through callbacks that stop the progress and then call the view. Both
 * requests go through addDisposable.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the warehouses and saves the ones chosen for the online store into the corporation
 * setting.
 */
public class CloudWarehousePresenter extends BasePresenter<CloudWarehouseActivity> {
    /**
     * Injected through the constructor, unlike the activity's fields.
     */
    private final CorporationManager corporationManager;

    @Inject
    public CloudWarehousePresenter(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    /**
     * Without the list nothing can be chosen, so a failed load closes the screen.
     */
    public void loadWarehouses() {
        view.showError("");
        addDisposable(corporationManager.loadWarehouses(new Callback<List<Warehouse>>() {
            @Override
            public void onError(Throwable e) {
                view.hideProgress();
                // Finishing here closes the screen without a result.
                view.finish();
            }

            @Override
            public void onSuccess(List<Warehouse> warehouses) {
                view.hideProgress();
                view.showWarehouses(warehouses);
            }
        }));
    }

    /**
     * Ids and names are stored comma-separated, in list order.
     */
    public void saveWarehouses(String warehouseIds, String warehouseNames) {
        // The ids and names are written into the setting object returned by getCorporationSetting
        // before the update is sent; whether that is a shared instance rests on
        // CorporationManager.
        CorporationSetting setting = corporationManager.getCorporationSetting();
        setting.cloudStoreWarehouseIds = warehouseIds;
        setting.cloudStoreWarehouseNames = warehouseNames;
        view.showError("");
        addDisposable(corporationManager.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open with the user's ticks, so saving can be tried
                // again.
                view.hideProgress();
            }

            @Override
            public void onSuccess(CorporationSetting result) {
                view.hideProgress();
                // Only a successful update closes the screen with RESULT_OK.
                view.onWarehousesSaved();
            }
        }));
    }
}
