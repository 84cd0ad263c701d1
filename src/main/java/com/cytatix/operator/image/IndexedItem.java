/*
 * A SelectableItem pairing a title and a selection flag with an integer index fixed at
 * construction; the index has no setter, while title and selection change through the interface
 * setters.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.model.SelectableItem;

public class IndexedItem implements SelectableItem {
    private int index;
    private String title;
    private boolean selected;

    public IndexedItem(int index, String title, boolean selected) {
        this.index = index;
        this.title = title;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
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
