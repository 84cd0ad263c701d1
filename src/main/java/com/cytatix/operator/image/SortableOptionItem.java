/*
 * A serializable SortableItem holding a title, an optional subtitle and badge, and a selection
 * flag. The sort type lives in count, and isSortable reports a flag that only setFlag changes. All
 * convenience constructors chain into the five-argument one.
 */
package com.cytatix.operator.image;

import com.cytatix.operator.model.SortableItem;

import java.io.Serializable;

public class SortableOptionItem implements SortableItem, Serializable {
    private String title;
    private String subtitle;
    private boolean selected;
    private Integer badge;

    private boolean flag = false;

    private int count = 0;

    /**
     * Returns the value last passed to setSortType, or 0 if it was never called.
     */
    @Override
    public int getSortType() {
        return count;
    }

    @Override
    public boolean isSortable() {
        // False until setFlag(true) is called; no constructor sets it.
        return flag;
    }

    public SortableOptionItem() {
    }

    /***
     * 设置分类类型
     * @param sortType
     */
    @Override
    public void setSortType(int sortType) {
        this.count = sortType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Null unless a badge was passed to a constructor or set through setBadge.
     */
    public Integer getBadge() {
        return badge;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public SortableOptionItem(String title) {
        this(title, false);
    }

    public SortableOptionItem(String title, boolean selected) {
        // E.g. new SortableOptionItem("A") gives title A, not selected, with subtitle and badge
        // null.
        this(title, null, null, null, selected);
    }

    public SortableOptionItem(String title, boolean selected, Integer badge) {
        this(title, null, null, badge, selected);
    }

    public SortableOptionItem(String title, String subtitle, boolean selected) {
        this(title, null, subtitle, null, selected);
    }

    // 第二个参数不被使用
    public SortableOptionItem(String title, String extra, String subtitle, Integer badge, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.selected = selected;
    }
}
