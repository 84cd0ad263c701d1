/*
 * Quote price option wrapping either a price type or a customer tag; getItemType returns 1 when
 * customerTag is set and 0 otherwise, so an adapter can choose the row layout.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 对应报价单里面的价格
 */
public class QuotePrice implements MultiItemEntity {
    public ProductSetting.PriceType priceType;
    public CustomerTag customerTag;
    public boolean select;

    @Override
    public int getItemType() {
        return customerTag == null ? 0 : 1;
    }
}
