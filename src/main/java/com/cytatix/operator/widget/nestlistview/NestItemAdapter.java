/*
 * Supplies the items, the row layout id and the per-position binding that NestFullListView uses to
 * build its rows.
 */
package com.cytatix.operator.widget.nestlistview;

import java.util.List;

public abstract class NestItemAdapter<T> {

    public abstract int getLayoutId();

    public abstract void bindView(int position, NestViewHolder holder);

    public abstract List<T> getItems();
}
