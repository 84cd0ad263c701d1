/*
 * Deprecated selectable entry pairing a display title with a key string; the SelectableItem
 * methods expose only title and selection, while key is read through the public field.
 */
package com.cytatix.operator.biz.statistic;

import com.cytatix.operator.model.SelectableItem;

@Deprecated
public class StatisticItem implements SelectableItem {
    public String title;
    public boolean selected;
    public String key;

    /**
     * Package-private; StatisticPresenter builds these with selected set to false.
     */
    StatisticItem(String title, String key, boolean selected) {
        this.title = title;
        this.selected = selected;
        this.key = key;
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
