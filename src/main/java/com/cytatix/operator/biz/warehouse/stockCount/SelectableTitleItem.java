/*
 * Plain mutable holder for a titled, selectable entry: the SelectableItem accessors read and write
 * title and selected, and index is an extra position value kept only through its own getter and
 * setter.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.model.SelectableItem;

public class SelectableTitleItem implements SelectableItem {
    private int index;
    private String title;
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
