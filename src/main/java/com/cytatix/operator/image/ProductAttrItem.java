/*
 * A MessageItem over a ProductSetting.Attr: title and visibility come from the attribute, content
 * is stored locally, and attr stays public and replaceable.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.model.MessageItem;
import com.cytatix.operator.pojo.ProductSetting;
import com.branovo.operator.R;

/**
 * 商品属性
 */

public class ProductAttrItem implements MessageItem {
    private String content;
    public ProductSetting.Attr attr;

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return content;
    }

    public ProductAttrItem(ProductSetting.Attr attr) {
        this.attr = attr;
    }

    @Override
    public String getTitle() {
        // A productNo key maps to the localized product-number string; any other key shows
        // attrKeyValue. attrKey must be non-null or equals throws.
        if (attr.attrKey.equals("productNo")) {
            return AppConfig.getInstance().getResources().getString(R.string.product_number);
        }
        return attr.attrKeyValue;
    }

    @Override
    public boolean isVisible() {
        return attr.attrStatus;
    }
}
