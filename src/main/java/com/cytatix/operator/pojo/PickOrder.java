/*
 * A picking-module order adapted to OrderInfo, so it can be the print object of a PrintJob.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.OrderInfo;

import java.util.List;

/**
 * 配货模块订单信息
 */
public class PickOrder implements OrderInfo {

    public String followerName;//制单人姓名
    public String orderNo;//订单编号
    public List<Long> taskIds;//任务id
    public String saleOrderNos;//销售单号物流打印展示


    /**
     * Returns the current time in milliseconds, not a stored id, so the value changes between
     * calls.
     */
    @Override
    public long getOrderId() {
        return System.currentTimeMillis();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }
}
