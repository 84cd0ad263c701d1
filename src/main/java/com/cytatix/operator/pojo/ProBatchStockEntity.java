/*
 * Holds one batch's stock of a SKU in a warehouse, in the main unit and the auxiliary unit, each
 * with a locked share.
 */
package com.cytatix.operator.pojo;

public class ProBatchStockEntity {
    public long batchStockId;
    public long batchId;
    public String batchNo;
    public long productId;
    public long skuId;
    public long warehouseId;
    public double stock;
    public double lockStock;
    public double auxiliaryStock;
    public double lockAuxiliaryStock;
    public long failureTime;
    public long sysVersion;
    public long createTime;
    public long modifyTime;
    public long manufactureTime;

    /**
     * Passing true subtracts the locked share, so auxiliaryStock 8 with lockAuxiliaryStock 3 gives
     * 5, and false gives 8.
     */
    public double getAvailableAuxStock(boolean reduceLockStock) {
        return reduceLockStock ? auxiliaryStock - lockAuxiliaryStock : auxiliaryStock;
    }

    public double getAvailableStock(boolean reduceLockStock) {
        return reduceLockStock ? stock - lockStock : stock;
    }
}
