package com.cytatix.operator.widget.searchTagView;

import java.util.List;

/**
 * Tag adapter of the app's tag lists (search history, flow types, specs): each subclass makes the
 * tag view of an item and tells whether it is selected.
 */
public abstract class SearchTagAdapter<T> extends TagAdapter<T> {

    public SearchTagAdapter(List<T> dataList) {
        super(dataList);
    }
}
