/*
 * Stand-in for zhy flowlayout-lib (not served): the tags of a TagFlowLayout, a view for each item
 * of a list and whether it starts checked.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> tagData;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        tagData = data == null ? new ArrayList<T>() : data;
    }

    public int getCount() {
        return tagData.size();
    }

    public T getItem(int position) {
        return tagData.get(position);
    }

    /** Rebuilds the tags of the layout showing this adapter from the list as it is now. */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Whether the tag of this item starts checked. */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
