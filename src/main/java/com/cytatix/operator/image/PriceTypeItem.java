/*
 * A MessageItem that reads its title and visibility from a ProductSetting.PriceType and keeps
 * content text of its own.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.pojo.ProductSetting;

/**
 * 价格类型
 */

public class PriceTypeItem implements MessageItem {
    private String content;
    private ProductSetting.PriceType priceType;

    /**
     * Leaves priceType null, so getTitle and isVisible throw until an instance built with a price
     * type is used.
     */
    public PriceTypeItem(){
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getTitle() {
        return priceType.priceTypeName;
    }

    @Override
    public boolean isVisible() {
        return priceType.priceTypeStatus;
    }

    public PriceTypeItem(ProductSetting.PriceType priceType) {
        this.priceType = priceType;
    }

}
