/*
 * Selectable flow type entry for lists: SelectableItem selection reads and writes select, and the
 * title reads and writes name.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class FlowTypeListSelect implements SelectableItem {
    public boolean select;
    public int flowType;
    public String name;

    /**
     * Sets all three fields, so the caller decides the initial selected state.
     */
    public FlowTypeListSelect(int flowType, String name, boolean select) {
        this.flowType = flowType;
        this.name = name;
        this.select = select;
    }

    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean selected) {
        this.select = selected;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public void setTitle(String title) {
        this.name = title;
    }
}
