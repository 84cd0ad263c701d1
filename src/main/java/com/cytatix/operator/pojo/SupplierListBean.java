/*
 * Supplier list row whose adapter item type is the supplier's status.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SupplierListBean implements MultiItemEntity {
    public Supplier supplier;
    public SupplierTradeCollect tradeCollect;

    /**
     * Reads supplier.supplierStatus directly, so supplier must be non-null. General and default
     * suppliers map to item types 1 and 2.
     */
    @Override
    public int getItemType() {
        return supplier.supplierStatus;
    }
}
