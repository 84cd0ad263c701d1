package com.cytatix.operator.model;

/**
 * Reports a child item change within a group, with the selection mode.
 */
public interface SelectionListener {

    /**
     * @param groupId       父item的id
     * @param childId       子item的id
     * @param isMultiSelect 是否多选
     */
    void onSelectionChanged(long groupId, long childId, boolean isMultiSelect);
}
