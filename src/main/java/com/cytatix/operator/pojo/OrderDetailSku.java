/*
 * An order detail line for one SKU that hands its elements list to SummaryRow as the row's item
 * object. setUpItemObject returns the list itself, not a copy, and obtainItemObject replaces it,
 * so both sides share one list.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.image.SummaryRow;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailSku extends SummaryRow<List<Element>> {

    public long skuId;
    public double quantity;
    /**
     * 辅计量总数量;如12箱50包
     */
    public double auxiliaryQuantity;
    /**
     * 辅计量单位名称; 如two_Box + one_Bag;
     */
    public String auxiliaryUnitName;
    /////////////圆圈换行内容
    public List<Element> elements = new ArrayList<>();
    /**
     * fastjson neither reads nor writes this flag, so objects it parses keep the value true.
     */
    @Expose(serialize = false)
    @JSONField(deserialize = false, serialize = false)
    public boolean hasUpdatePrice = true; // 兼容已经下载的订单，该字段会为空，此时应该不需要更新其价格

    @Override
    public List<Element> setUpItemObject() {
        return elements;
    }

    @Override
    public void obtainItemObject(List<Element> items) {
        this.elements = items;
    }
}
