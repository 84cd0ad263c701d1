package com.cytatix.operator.widget.searchTagView;

import android.view.View;

import java.util.List;

/**
 * The tags of a TagFlowLayout: a view for each item of a list and whether it starts selected.
 */
public abstract class TagAdapter<T> {

    private List<T> dataList;
    private Runnable onDataChanged;

    public TagAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Replaces the items and rebuilds the tags; null leaves no tag.
     */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataChanged();
    }

    /**
     * Rebuilds the tags of the layout showing this adapter from the list as it is now.
     */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    void setOnDataChangedListener(Runnable listener) {
        onDataChanged = listener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the tag of this item starts selected.
     */
    public boolean isSelected(int position, T t) {
        return false;
    }
}
