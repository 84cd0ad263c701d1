/*
 * Stock record for one SKU in one warehouse, with total and locked amounts in base and auxiliary
 * units and a version number.
 */
package com.cytatix.operator.pojo;

public class ProductSkuStock {
    public double stock;
    public double auxiliaryStock;
    public double lockStock;
    public double lockAuxiliaryStock;
    public long productStockId;
    public long skuId;
    public long corpId;
    public long warehouseId;
    public long productId;
    public long version;
}
