/*
 * Binds a list of selectable items into rows of the given layout and shows only each item's title.
 * Selection state is ignored here, and the layout must contain a view with id tv_title.
 */
package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class BlackMenuAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BlackMenuAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }


}
