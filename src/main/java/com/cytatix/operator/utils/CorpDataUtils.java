/*
 * Gives the rest of the app one place to read corporation data such as the company record,
 * settings, tags, store, warehouses, precisions and product settings. Each accessor checks
 * isOfflineMode on every call and then reads either the DataManager corporation manager or the
 * ManagerRegistry corp manager, so results follow the current mode. Brand and manufacturer lists
 * come from LocalManager in both modes. selectCloudWarehouse and the auxiliary-unit checks build
 * on these accessors rather than calling the managers directly.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.DataManager;
import com.cytatix.operator.data.LocalManager;
import com.cytatix.operator.k.presenter.ManagerRegistry;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;

import java.util.ArrayList;
import java.util.List;

public class CorpDataUtils {

    /**
     * SuperEditText calls this when it is built. Every accessor here reads the current manager on
     * each call and nothing is cached, so there is nothing to set up.
     */
    public static void init() {
    }

    /**
     * Moves the selection to the first warehouse in warehouseList that matches an id from the
     * comma-separated cloud warehouse ids setting, taking the ids in their setting order. For ids
     * "5,3" and a list holding 3 and 5, warehouse 5 is selected and returned, because id order
     * wins over list order. When the setting is empty or no id matches, prevWarehouse comes back
     * unchanged with its selection untouched. A non-numeric id makes Long.parseLong throw
     * NumberFormatException.
     */
    public static Warehouse selectCloudWarehouse(Warehouse prevWarehouse, List<Warehouse> warehouseList) {
        CorpSettingRead corpSettingRead = CorpDataUtils.getCorpSetting();
        String cloudWarehouseIds = corpSettingRead.getCloudStoreWarehouseIds();
        if (!TextUtils.isEmpty(cloudWarehouseIds)) {
            List<Long> ids = Stream.of(cloudWarehouseIds.split(","))
                    .map(Long::parseLong)
                    .toList();
            Warehouse warehouse = prevWarehouse;
            boolean found = false;

            for (Long id : ids) {
                for (Warehouse currentWarehouse : warehouseList) {
                    if (currentWarehouse.warehouseId != id) {
                        continue;
                    }
                    // Only prevWarehouse can be deselected here, since the method returns right
                    // after the first match. If prevWarehouse is the match itself, it is
                    // deselected and then selected again on the next line.
                    if (warehouse != null) {
                        warehouse.setSelected(false);
                    }
                    found = true;
                    currentWarehouse.setSelected(true);
                    warehouse = currentWarehouse;
                    break;
                }

                if (found) {
                    return warehouse;
                }
            }
        }

        return prevWarehouse;
    }

    public static CorpRead getCorpRead() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getCorpRead() :
                ManagerRegistry.getInstance().getCorpManager().getCorpRead();
    }

    public static CorpSettingRead getCorpSetting() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getCorpSettingRead() :
                ManagerRegistry.getInstance().getCorpManager().getCorpSettingRead();
    }

    public static Corporation getCorporation() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getCorporation() :
                ManagerRegistry.getInstance().getCorpManager().getCorporation();
    }

    public static CorporationSetting getCorporationSetting() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getCorporationSetting() :
                ManagerRegistry.getInstance().getCorpManager().getCorporationSetting();
    }

    public static List<CustomerTag> getCustomerTags() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getCustomerTags() :
                ManagerRegistry.getInstance().getCorpManager().getCustomerTags();
    }

    /**
     * Online mode returns the enabled store, offline mode the default store.
     */
    public static Store getStore() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getEnabledStore() :
                ManagerRegistry.getInstance().getCorpManager().getDefaultStore();
    }

    /**
     * Returns the price precision from whichever manager is active.
     */
    public static int getDataVersion() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getPricePrecision() :
                ManagerRegistry.getInstance().getCorpManager().getPricePrecision();
    }

    /**
     * Read from LocalManager under a fixed key, whatever the mode.
     */
    public static List<ProAttrConstEntity> getBrands() {
        return LocalManager.getInstance().getList("local.pro.brand", ProAttrConstEntity.class);
    }

    public static List<ProAttrConstEntity> getManufacturers() {
        return LocalManager.getInstance().getList("local.pro.manufacturer", ProAttrConstEntity.class);
    }

    public static ProductSetting getProductSetting() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getProductSetting() :
                ManagerRegistry.getInstance().getCorpManager().getProductSetting();
    }

    public static ProductSettingRead getProductSettingRead() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getProductSettingRead() :
                ManagerRegistry.getInstance().getCorpManager().getProductSettingRead();
    }

    public static int getDecimalPlaces() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().getQualityPrecision() :
                ManagerRegistry.getInstance().getCorpManager().getQualityPrecision();
    }

    public static List<Warehouse> getWarehouses(boolean needCloudStoreWarehouse) {
        List<Warehouse> warehouses = !isOfflineMode() ?
                DataManager.getInstance().getCorporationManager().getWarehouses(needCloudStoreWarehouse) :
                ManagerRegistry.getInstance().getCorpManager().getWarehousesFiltered(needCloudStoreWarehouse);
        // A null list from either manager becomes a new empty list, so callers can iterate without
        // a null check.
        return warehouses == null ? new ArrayList<>() : warehouses;
    }

    /**
     * Online this is the manager's department-enabled flag; offline it is whether there are
     * multiple stores.
     */
    public static boolean isNegativeStockAllowed() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().isDepartmentEnabled() :
                ManagerRegistry.getInstance().getCorpManager().hasMultipleStores();
    }

    /**
     * Online this is the department-restricted flag; offline it is whether there are multiple
     * warehouses.
     */
    public static boolean isBatchEnabled() {
        return !isOfflineMode() ? DataManager.getInstance().getCorporationManager().isDepartmentRestricted() :
                ManagerRegistry.getInstance().getCorpManager().hasMultipleWarehouses();
    }

    /**
     * Every accessor in the class branches on this, and the offline manager is used whenever
     * AppConfig.isDebug() is true.
     */
    private static Boolean isOfflineMode() {
        return AppConfig.isDebug();
    }

    /**
     * True only when bit 0x2000 of the product settings' product flag is set and either the
     * product is null or it passes the same test as hasAuxiliaryUnit. Because && binds tighter
     * than ||, a null product alone is enough. Example: flag 0x2000 with a product whose status
     * lacks 0x200 gives false, while the same flag with a null product gives true.
     */
    public static boolean needsAuxiliaryUnit(Product product) {
        boolean auxiliaryUnitEnabled =
                (getProductSettingRead().getProductFlag() & 0x2000L) != 0;
        return auxiliaryUnitEnabled && (product == null
                || (product.productStatus & 0x200L) != 0
                && !TextUtils.isEmpty(product.auxiliaryUnitName));
    }

    /**
     * Requires status bit 0x200 and a non-empty auxiliaryUnitName; unlike needsAuxiliaryUnit, a
     * null product gives false.
     */
    public static boolean hasAuxiliaryUnit(Product product) {
        return product != null && (product.productStatus & 0x200L) != 0
                && !TextUtils.isEmpty(product.auxiliaryUnitName);
    }
}
