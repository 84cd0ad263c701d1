/*
 * One product line of a transfer order, with its quantity in the chosen unit, auxiliary and
 * base-unit quantities, current stock and conflict state. Each SKU in skuList holds its own batch
 * breakdown. getTotalAuxQty rolls the SKU auxiliary quantities up into the line, and
 * isInfoConflict groups four conflict codes.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderProduct {
    public long transferOrderProductId;
    public long orderId;
    public long productId;
    public String productNo;
    public String barcode;
    public String productName;
    public double quantity;
    public int quantityUnitIndex;
    public String quantityUnitName;
    public double quantityUnitRatio;
    public String remark;
    public String productRemark;
    public long fromWarehouseId;
    /**
     * 起初是否有批次
     */
    public boolean more;
    public double auxiliaryQuantity;
    public String auxiliaryUnitName;
    public double baseUnitQuantity;
    public String productImage;
    /**
     * 商品当前对应的库存
     */
    public double productStock;
    public long cartId;
    public long corpId;
    public int conflictStatus;
    public int productStatus;

    public List<TransferSku> skuList = new ArrayList<>();

    /**
     * Rebuilds auxiliaryQuantity as the sum of the SKUs' inherited auxiliaryQuantity, starting
     * from 0 so repeated calls don't double count. skuList must be non-null, and an empty list
     * gives 0. For example, SKUs with 1.5 and 2 give 3.5.
     */
    public void getTotalAuxQty() {
        auxiliaryQuantity = 0;
        for (OrderDetailSku o : skuList) {
            auxiliaryQuantity += o.auxiliaryQuantity;
        }
    }

    /**
     * Codes for conflictStatus; no code 2 is defined here.
     */
    public interface ConflictStatus {
        int NORMAL = 0;
        int DELETED = 1;
        int UNIT_RATIO_CHANGE = 3;
        int SPEC_BLOCK = 4;
        int UNIT_DELETE = 5;
        int SPEC_CHANGE = 6;
        int AUX_UNIT_CHANGE = 7;
        int BATCH_INFO_CHANGE = 8;
    }

    /**
     * Only the unit ratio change, spec block, unit delete and spec change codes count as info
     * conflicts. DELETED, AUX_UNIT_CHANGE, BATCH_INFO_CHANGE and any unlisted code return false.
     */
    public boolean isInfoConflict() {
        if (conflictStatus == ConflictStatus.UNIT_RATIO_CHANGE ||
                conflictStatus == ConflictStatus.SPEC_BLOCK ||
                conflictStatus == ConflictStatus.UNIT_DELETE ||
                conflictStatus == ConflictStatus.SPEC_CHANGE) {
            return true;
        }
        return false;
    }

    /**
     * One batch slice of a SKU, with batch number, manufacture and failure times, and quantities
     * in plain, base and auxiliary units.
     */
    public static class TransferBatchSku {
        public long batchId;
        public double quantity;
        public String batchNo;
        public long manufactureTime;
        public long failureTime;
        public double baseUnitQuantity;
        public double auxiliaryQuantity;
        public String auxiliaryUnitName;
    }

    public static class TransferSku extends OrderDetailSku {
        public List<TransferBatchSku> batchDetails = new ArrayList<>();
    }
}
