/*
 * Represents one order allocation option as a title, an int allocationType and a selection flag,
 * exposed through SelectableItem so shared selection code can read and toggle it.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

/**
 * 订单分配方式
 */

public class AllocationMethod implements SelectableItem {

    public String title;
    public int allocationType;
    public boolean isSelect;

    public AllocationMethod(String title, int allocationType, boolean isSelect) {
        this.title = title;
        this.allocationType = allocationType;
        this.isSelect = isSelect;
    }

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Changes only this item's flag; nothing here clears the flags of other options.
     */
    @Override
    public void setSelected(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
