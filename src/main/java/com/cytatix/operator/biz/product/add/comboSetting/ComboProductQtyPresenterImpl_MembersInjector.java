package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

/**
 * Fills the presenter's package-private injected fields after construction.
 */
public final class ComboProductQtyPresenterImpl_MembersInjector implements MembersInjector<ComboProductQtyPresenterImpl> {
    public static void injectDataManager(ComboProductQtyPresenterImpl instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectWarehouseUtil(ComboProductQtyPresenterImpl instance, ModuleChecker warehouseUtil) {
        instance.warehouseUtil = warehouseUtil;
    }
}
