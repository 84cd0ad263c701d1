/*
 * Flat record of a delivery task that links sale order, warehouse, picker, follower and customer,
 * with should and real delivered quantities as doubles and a print count.
 */
package com.cytatix.operator.pojo;

public class Delivery {
    public long deliverOrderNoSeq;
    public long dvyTaskId;
    public long saleOrderId;
    public long selectWarehouseId;
    public long lastPickerId;
    public String lastPickerName;
    public String selectWarehouseName;
    public double shouldDeliverQuantity;
    public double realDeliverQuantity;
    public int source;
    public int productCount;
    public String remarkImage;
    public String remark;
    public long followId;
    public String followName;
    public long customerId;
    public long customerFollowId;
    public String customerName;
    public String customerPhone;
    public String customerEmail;
    public String customerCompany;
    public String customerAddress;
    public long corpId;
    public long modifyTime;
    public long createTime;
    public long taskStatus;
    public String saleOrderNo;
    public int sysVersion;
    public String sortKey;
    public int printCount;
    /**
     * Distribution details for this task; DistributionInfo.getDetailAddress builds its full
     * address text.
     */
    public DistributionInfo orderExtendEntity;
}
