/*
 * Describes one row of a filter dialog: its layout resource, its MultiItemEntity view type, how it
 * binds to a BaseViewHolder, and its link to a FilterHost.
 */
package com.cytatix.operator.test.dialog.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.test.dialog.FilterHost;

public interface DialogItem extends MultiItemEntity {
    void convertView(@NonNull BaseViewHolder helper);

    void attach(FilterHost host);

    @LayoutRes
    int getLayout();
}
