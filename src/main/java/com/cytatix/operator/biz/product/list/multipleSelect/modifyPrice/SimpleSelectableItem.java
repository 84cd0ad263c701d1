/*
 * Minimal mutable SelectableItem holding a title and a selection flag; the constructor stores its
 * priceTypeCode argument in index, which the interface does not expose.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import com.cytatix.operator.model.SelectableItem;

public class SimpleSelectableItem implements SelectableItem {
    /**
     * Starts false; only setSelected changes it.
     */
    public boolean selected;
    public String title;
    public int index;

    public SimpleSelectableItem(String title, int priceTypeCode) {
        this.title = title;
        this.index = priceTypeCode;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
