/*
 * Customer row in a QR code rebate list, with unfinished and finished rebate totals. As a
 * MultiItemEntity it reports itemType so a list adapter can lay out normal rows and tip rows
 * differently.
 */
package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 二维码返利的客户Bean
 */
public class QrcodeRebateCustomer implements MultiItemEntity {

    public long customerId;
    public String customerName;
    public String customerAvatar;
    public String customerPhone;
    public String companyName;
    public int type;
    public double unfinishedRebate;
    public double finishedRebate;
    public long corpId;

    @Expose(serialize = false)
    public int itemType = ItemType.NORMAL_TYPE;

    @Override
    public int getItemType() {
        return itemType;
    }

    public interface Type {
        int USING = 1;
        int DISUSE = 2;
    }

    public interface ItemType {
        int NORMAL_TYPE = 0;
        int TIP_TYPE = 1;
    }
}
