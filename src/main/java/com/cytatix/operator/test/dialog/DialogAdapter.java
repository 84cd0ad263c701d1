/*
 * Shows DialogItems in a multi-type list: each item registers its own view type and layout, and
 * binding is delegated to that item's convertView. View types are registered only from the list
 * given at construction.
 */
package com.cytatix.operator.test.dialog;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.test.dialog.base.DialogItem;

import java.util.List;

public class DialogAdapter extends BaseMultiItemQuickAdapter<DialogItem, BaseViewHolder> {

    public DialogAdapter(List<DialogItem> data) {
        super(data);
        for (DialogItem item : data) {
            addItemType(item.getItemType(), item.getLayout());
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DialogItem item) {
        item.convertView(helper);
    }
}
