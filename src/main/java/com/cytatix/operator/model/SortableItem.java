/*
 * A selectable item with a sort type that the sort header adapters map to arrows.
 */
package com.cytatix.operator.model;

public interface SortableItem extends SelectableItem{

    boolean isSortable();

    int getSortType();

    void setSortType(int sortType);

}
