/*
 * Plain SelectableItem holding just a title and a selection flag, both set at construction and
 * both changeable later through the interface setters; it carries no index or payload.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.model.SelectableItem;

public class TitledItem implements SelectableItem {
    private String title;
    private boolean selected;

    public TitledItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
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
