/*
 * A product category node for selectable lists: SelectableItem's title maps onto categoryName and
 * its selected flag onto isChoose. parentId and parentCategory link a node upward.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;

import com.cytatix.operator.model.SelectableItem;

import java.io.Serializable;

public class Category implements Serializable, SelectableItem {
    public static final long UNCLASSIFIED_ID = -1; // 未分类的id


    public long productCategoryDetailId;
    public long categoryId;
    public long parentId;
    public int categoryLevel;
    public int childrenCount;
    public String categoryName;
    public int categorySort;
    public String sourceIds;
    public long corpId;
    public Category parentCategory;
    public int sysVersion;


    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public String parentCategoryName;
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public String child;
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean isChoose = false;

    @Override
    public String getTitle() {
        return categoryName;
    }

    @Override
    public boolean getSelected() {
        return isChoose;
    }

    @Override
    public void setSelected(boolean isSelected) {
        isChoose = isSelected;
    }

    @Override
    public void setTitle(String title) {
        categoryName = title;
    }

    /**
     * Returns categoryName, which is null until set, so string conversion shows the bare name.
     */
    @Override
    public String toString() {
        return categoryName;
    }

}
