/*
 * Transfer order between two warehouses that exposes its id and number through OrderInfo.
 * orderStatus holds one of the OrderStatus codes: 0 default, 1 confirmed, 2 obsolete.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.OrderInfo;

public class TransferOrder implements OrderInfo {
    public long orderId;
    public String orderNo;
    /**
     * 0默认，1确认 2废弃
     */
    public int orderStatus;
    public long productCount;
    public long fromWarehouseId;
    public String fromWarehouseName;
    public long toWarehouseId;
    public String toWarehouseName;
    public double quantity;
    public String remark;
    public long corpId;
    public long creatorId;
    /**
     * 订单最新跟单人
     */
    public long followerId;
    public String followerName;

    public String creatorName;
    public long confirmorId;
    public String confirmorName;
    public long confirmTime;
    public int printCount;
    public long createTime;
    public long modifyTime;
    public long orderTag;
    public long cartId;
    public long sysFlag;
    public long sysVersion;


    /**
     * getOrderId and getOrderNo return the public fields, so any direct write to those fields
     * shows through OrderInfo at once.
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Values for orderStatus; any other int is not named here.
     */
    public interface OrderStatus {
        int DEFAULT = 0;
        int CONFIRM = 1;
        int OBSOLETE = 2;
    }
}
