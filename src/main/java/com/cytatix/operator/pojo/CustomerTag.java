package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

/**
 * Represents a customer tag tied to a price type, a price index and a ratio, and makes it
 * selectable in list pickers through SelectableItem.
 */
public class CustomerTag implements SelectableItem {
    public long tagId;
    public String tagName;
    public long priceTypeId;
    public String priceTypeName;
    public long corpId;

    /**
     * 批量设置客户标签时使用
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean selected;

    /**
     * 售价索引
     */
    public int priceIndex;

    /**
     * 价格系数
     */
    public double priceRatio;

    @Override
    public String getTitle() {
        return tagName;
    }

    /**
     * Ignores its argument; getTitle always returns tagName, so renaming must go through that
     * field.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
