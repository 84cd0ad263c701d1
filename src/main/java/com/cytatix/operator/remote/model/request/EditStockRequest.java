/*
 * Request body editing the main and auxiliary stock of one product SKU in a warehouse, with a
 * version number.
 */
package com.cytatix.operator.remote.model.request;

public class EditStockRequest {

    public long corpId;
    public long productId;
    public long warehouseId;
    public String remark;
    public long skuId;
    public double stock;
    public double auxiliaryStock;
    public long version;
}
