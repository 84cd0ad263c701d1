/*
 * Wraps a ProductSetting.Attr with a row type so a MultiItemEntity list adapter can choose a
 * layout for each row.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Describe:spu属性item实体类
 */
public class AttrItemBean implements MultiItemEntity {

    public ProductSetting.Attr attr;
    public int type;

    public AttrItemBean(ProductSetting.Attr attr, int type) {
        this.attr = attr;
        this.type = type;
    }

    /**
     * Returns the constructor's type as given; nothing checks that it is one of Type's values 1 to
     * 3.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public interface Type {
        //固定起始属性
        int FIXED = 1;

        //灰色提示语
        int HINT = 2;

        //编辑属性
        int EDIT = 3;
    }
}
