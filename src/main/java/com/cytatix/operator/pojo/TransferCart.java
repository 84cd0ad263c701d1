/*
 * Warehouse transfer cart holding source and target warehouses, staff fields and a batch flag,
 * with checks for edit mode and batch presence.
 */
package com.cytatix.operator.pojo;

public class TransferCart {
    public long cartId;
    public long orderId;
    public int productCount;
    public long fromWarehouseId;
    public String fromWarehouseName;
    public long toWarehouseId;
    public String toWarehouseName;
    public double quantity;
    public String remark;
    public long corpId;
    public long staffId;
    public long followerId;
    public String followerName;
    public long confirmorId;
    public String confirmorName;

    public long creatorId;
    public String creatorName;

    /**
     * existBatch is a boxed Integer, so it can be null. isExistBatch treats null or any value
     * other than 1 as false.
     */
    public Integer existBatch;


    /**
     * 是否可编辑,编辑orderid！=0
     */
    public boolean isEdit() {
        // Any non-zero orderId counts as editing, including a negative one.
        if (orderId != 0) {
            return true;
        }
        return false;
    }

    public boolean isExistBatch() {
        return (existBatch != null && existBatch.intValue() == 1) ? true : false;
    }
}
