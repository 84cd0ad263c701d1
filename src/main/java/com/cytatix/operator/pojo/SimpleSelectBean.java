/*
 * A titled option with an optional id that implements SelectableItem, with its title and selection
 * mapped directly to fields.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class SimpleSelectBean implements SelectableItem {
    /**
     * This is a boxed Long, so the id can be null.
     */
    public Long id;
    public String title;
    public boolean choose;

    public SimpleSelectBean(String title, Long id, boolean choose) {
        this.title = title;
        this.id = id;
        this.choose = choose;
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
        return choose;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }
}
