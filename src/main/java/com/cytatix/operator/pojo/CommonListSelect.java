/*
 * A general selectable list row holding a title, an int type code and a selected flag.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class CommonListSelect implements SelectableItem {

    /**
     * These fields are package-private, so other classes in this package can read and write them
     * without going through the accessors.
     */
    String title;
    int type;
    boolean selected = false;

    /**
     * The shorter constructors leave type at 0 and selected at false.
     */
    public CommonListSelect() {
    }

    public CommonListSelect(String title) {
        this.title = title;
    }

    public CommonListSelect(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public CommonListSelect(int type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }
}
