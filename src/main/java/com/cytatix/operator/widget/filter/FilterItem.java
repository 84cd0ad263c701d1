/*
 * Holds the configuration and live state of one filter row: its view type, title, option or range
 * data, selection mode, default selection and expand state, with a Builder that sets them
 * fluently. FilterAdapter and FilterRightDialog change the instance in place, so the same object
 * carries the user's choices back to the confirm listener.
 */
package com.cytatix.operator.widget.filter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FilterItem implements MultiItemEntity {
    /**
     * Public and not final, so a change applies only to items created afterwards; each item copies
     * it into pageSize at construction.
     */
    public static int DEFAULT_PAGE_SIZE = 9;

    /**
     * For type 0 this is a list of SelectableItem; for type 1 it is a list whose first element is
     * a DualInputField. Callers cast without checking, so the element type must match the item
     * type.
     */
    private List<?> data;

    private int itemType;

    private boolean multiple;
    private boolean decimalInput;
    private boolean negativeAllowed;
    /**
     * Index of the option that a reset restores; -1 means none. The reset treats an index at or
     * beyond the option count as -1.
     */
    private int selectedIndex = -1;
    private String title;

    private boolean expanded;

    private int category;

    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * When false, a single-select tap on the selected option keeps it selected, and a reset with
     * no default index leaves the selections as they are.
     */
    private boolean canDeselect = true;

    public FilterItem() {}

    public FilterItem(int category) {
        this.category = category;
    }

    public List<?> getData() {
        return data;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the same field as getItemType; callers use both names.
     */
    public int getType() {
        return itemType;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getCategory() {
        return category;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public boolean isNegativeAllowed() {
        return negativeAllowed;
    }

    public boolean isDecimalInput() {
        return decimalInput;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean canDeselect() {
        return canDeselect;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(int type) {
        this.itemType = type;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setNegativeAllowed(boolean negativeAllowed) {
        this.negativeAllowed = negativeAllowed;
    }

    public void setDecimalInput(boolean decimalInput) {
        this.decimalInput = decimalInput;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCanDeselect(boolean canDeselect) {
        this.canDeselect = canDeselect;
    }

    public static class Builder {
        /**
         * The Builder wraps one FilterItem created up front. build returns that same instance each
         * time, so further calls on the builder keep changing an item that has already been handed
         * out.
         */
        FilterItem item;

        public Builder(int category) {
            this.item = new FilterItem(category);
        }

        public static Builder of(int category) {
            return new Builder(category);
        }

        public FilterItem build() {
            return item;
        }

        public Builder data(List<?> data) {
            item.setData(data);
            return this;
        }

        public Builder type(int type) {
            item.setType(type);
            return this;
        }

        public Builder multiple(boolean multiple) {
            item.setMultiple(multiple);
            return this;
        }

        public Builder negativeAllowed(boolean negativeAllowed) {
            item.setNegativeAllowed(negativeAllowed);
            return this;
        }

        public Builder decimalInput(boolean decimalInput) {
            item.setDecimalInput(decimalInput);
            return this;
        }

        public Builder selectedIndex(int selectedIndex) {
            item.setSelectedIndex(selectedIndex);
            return this;
        }

        public Builder pageSize(int pageSize) {
            item.setPageSize(pageSize);
            return this;
        }

        public Builder expanded(boolean expanded) {
            item.setExpanded(expanded);
            return this;
        }

        public Builder title(String title) {
            item.setTitle(title);
            return this;
        }

        public Builder canDeselect(boolean canDeselect) {
            item.setCanDeselect(canDeselect);
            return this;
        }
    }
}
