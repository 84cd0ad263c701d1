/*
 * Fills the presenter's DataManager and ModuleChecker fields from their providers. getWarehouses
 * and loadProduct both dereference dataManager, so injection must finish before either is called.
 */
package com.cytatix.operator.biz.product.add.comboSetting;

import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.utils.ModuleChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboProductQtyPresenterImpl_MembersInjector implements MembersInjector<ComboProductQtyPresenterImpl> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<ModuleChecker> warehouseUtilProvider;

    public ComboProductQtyPresenterImpl_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<ModuleChecker> warehouseUtilProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.warehouseUtilProvider = warehouseUtilProvider;
    }

    @Override
    public void injectMembers(ComboProductQtyPresenterImpl instance) {
        // One value is taken from each provider per call, data manager first.
        injectDataManager(instance, dataManagerProvider.get());
        injectWarehouseUtil(instance, warehouseUtilProvider.get());
    }

    public static void injectDataManager(ComboProductQtyPresenterImpl instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectWarehouseUtil(ComboProductQtyPresenterImpl instance, ModuleChecker warehouseUtil) {
        instance.warehouseUtil = warehouseUtil;
    }
}
