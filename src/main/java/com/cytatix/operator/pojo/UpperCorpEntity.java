/*
 * Adapts a corp id and name to SelectableItem for pickers: the title reads corpName, and selection
 * is a plain local flag with no other effect.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.model.SelectableItem;

public class UpperCorpEntity implements SelectableItem {
    public long corpId;

    public String corpName;

    public boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return corpName;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {

    }
}
