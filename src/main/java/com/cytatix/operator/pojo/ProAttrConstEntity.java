/*
 * A brand or manufacturer value, told apart by attrConstType, that acts as a SelectableItem. Its
 * title is attrConstValue and its selection is the local selected flag.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

public class ProAttrConstEntity implements SelectableItem {


    /**
     * attrConstId : 编号
     * attrConstType : 属性常量类型,用于区分是品牌还是厂家
     * attrConstValue : 属性常量值
     */

    public long attrConstId;
    public int attrConstType;
    public String attrConstValue;

    /**
     * Not read or written by fastjson and not written by Gson where Expose is honoured, so a
     * parsed entity starts unselected.
     */
    @Expose(serialize = false)
    @JSONField(deserialize = false, serialize = false)
    public boolean selected;//是否选中


    @Override
    public String getTitle() {
        return attrConstValue;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }


    public interface Type {
        //厂家
        int MANUFACTURER = 1;
        //品牌
        int BRAND = 2;
    }
}
