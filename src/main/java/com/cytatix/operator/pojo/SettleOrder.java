/*
 * A settlement record for a customer or supplier, with its amount, pay time, store, warehouse and
 * voiding state; settleType and customType take the codes in SettleRecord.
 */
package com.cytatix.operator.pojo;

public class SettleOrder {

    /**
     * Values for obsoleteTag: 0 is normal, otherwise it tells whether the order or the settlement
     * is marked obsolete.
     */
    public interface ObsoleteTag {
        int NORMAL = 0;
        int ORDER_OBSOLETE = 1;
        int SETTLE_OBSOLETE = 2;
    }

    public long id;
    public long customerId;
    public String customerName;
    public long corpId;
    public long followId;
    public String followName;
    public String recordNo;
    public String remark;
    public double amount;
    public long payTime;
    public long modifyTime;
    /**
     * 结算单类型 1.订货单结算 2.清欠结算
     */
    public int settleType;
    public String mixId;
    public int mixType;

    public int refundTag;
    public long orderId;

    /**
     * 2.供应商 1.客户
     */
    public int customType;
    public long supplierId;
    public String supplierName;

    public String clearArrearId;
    public String imageUri;

    public int obsoleteTag;
    public long storeId;
    public String storeName;
    public long warehouseId;
    public String warehouseName;
    public String orderNum;
    public String messageId;


    public long completeStatusTime;
    public int delete;
    
    public int isEnableObsolete;
    
    public long createTime;
}
