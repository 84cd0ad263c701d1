package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.data.CorporationManager;

import javax.inject.Inject;

/**
 * Reads the stock type the online store shows. Saving is left to CloudSettingActivity, which gets
 * the choice back as a result.
 */
public class CloudStockTypePresenter extends BasePresenter<CloudStockTypeActivity> {
    private final CorporationManager corporationManager;

    @Inject
    public CloudStockTypePresenter(CorporationManager corporationManager) {
        this.corporationManager = corporationManager;
    }

    /**
     * 0 is physical stock and 1 available stock (CorporationSetting.CloudStoreStockType).
     */
    public int getStockType() {
        return corporationManager.getCorporationSetting().cloudStoreStockType;
    }
}
