/*
 * A SelectableItem that carries a typed value alongside its title and selection flag, so a list
 * selection can hand back the object it stands for.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.model.SelectableItem;

public class ValueItem<T> implements SelectableItem {
    private String title;
    private boolean selected;
    private T value;

    public ValueItem(String title, boolean selected, T value) {
        this.value = value;
        this.selected = selected;
        this.title = title;
    }

    /**
     * The value is fixed at construction; there is no setter.
     */
    public T getValue() {
        return value;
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
