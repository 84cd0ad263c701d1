/*
 * Request body that edits one batch's stock. The batch is identified by batch stock, product, SKU
 * and warehouse ids, and the body also carries batch dates and a version number.
 */
package com.cytatix.operator.remote.model.request;

public class EditBatchStockRequest {

    public long corpId;
    public long batchStockId;
    public long productId;
    public long warehouseId;
    public long manufactureTime;
    public long failureTime;
    public String batchNo;
    public String remark;
    public long skuId;
    public double stock;
    public double auxiliaryStock;
    public long version;
}
