package com.cytatix.operator.remote.model.request;

public class AddTransferOrderReq {

    /**
     * corpId : 0
     * orderId : 0
     * fromWarehouseId : 0
     * toWarehouseId : 0
     * cartId : 0
     * orderStatus : 0   订单状态(0草稿保存1:立即转移)
     * staffId : 0
     * followerName : 张三
     * followerId : 0
     * remark : 备注
     */

    public long corpId;
    public long orderId;
    /**
     * Source and target warehouses; both default to 0 if not set.
     */
    public long fromWarehouseId;
    public long toWarehouseId;
    public long cartId;
    public int orderStatus;
    public long staffId;
    public String followerName;
    public long followerId;
    public String remark;
}
