package com.cytatix.operator.remote.model.request;

public class CloudPrintOrderReq {

    /**
     * corpId : 3046
     * orderId : 11111
     * deviceId : 111
     * partOrderId : 1111
     * staffId : 111
     * printNumber : 2
     * templateId
     */
    public long corpId;
    public long orderId; // 父订单Id
    public long deviceId; // 设备Id
    public long partOrderId; // 要打印订单Id
    public long staffId; // 操作人Id
    /**
     * Boxed, so it can be null; all other fields are primitive.
     */
    public Integer printNumber; // 打印数量
    public long templateId;
}
