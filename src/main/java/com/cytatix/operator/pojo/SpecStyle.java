/*
 * Wraps a list of Spec items with an integer item type, so a multi-item list adapter can choose a
 * row layout for each entry; setItemType can change that type later.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SpecStyle implements MultiItemEntity {
    public static final int SPEC1 = 1;
    public static final int SPEC2 = 2;
    public static final int SPEC3 = 3;
    public static final int SPEC4 = 4;
    /**
     * The table and list styles reuse the values 1 and 2 of SPEC1 and SPEC2.
     */
    public static final int SPEC_ELE_STYLE_TABLE = 1;
    public static final int SPEC_ELE_STYLE_LIST = SPEC2;

    private int itemType;

    private List<Spec> specList;

    public SpecStyle(List<Spec> specList, int itemType) {
        this.specList = specList;
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
