/*
 * One batch line of an inventory sheet update, giving quantities per unit for a sku and batch.
 */
package com.cytatix.operator.remote.model.request;

public class UpdateInventoryBatchReq {


    /**
     * The boxed Double quantities stay null when unset; only baseUnitQuantity is primitive and
     * defaults to 0.0.
     */
    public Double auxiliaryUnitQuantity;
    public double baseUnitQuantity;
    public long batchId;
    public long skuId;
    public long stockInventorySheetSkuId;
    public Double unit1Quantity;
    public Double unit2Quantity;
    public Double unit3Quantity;
    public Double unit4Quantity;
    public Double unit5Quantity;
}
