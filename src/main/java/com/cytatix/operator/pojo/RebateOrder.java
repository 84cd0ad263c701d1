/*
 * One rebate entry: the order that triggered it, the rebate amount, order number and creation
 * time. As a MultiItemEntity it reports itemType, NORMAL_TYPE (0) or TIME (1), and isChoose marks
 * the row as picked; Gson leaves both out of output when honouring @Expose.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RebateOrder implements MultiItemEntity {

    public long qrcodeRebateId;
    /**
     * 触发该条返利的订单号
     */
    public long triggerOrder;
    /**
     * 订单返利金额
     */
    public double money;
    /**
     * 订单编号
     */
    public String orderNum;
    /**
     * 返利生成时间
     */
    public long createTime;
    public long corpId;

    public String followName;

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;
    @Expose(serialize = false)
    public boolean isChoose;

    @Override
    public int getItemType() {
        return itemType;
    }

    public interface ItemType {
        int NORMAL_TYPE = 0;
        int TIME = 1;
    }

}
