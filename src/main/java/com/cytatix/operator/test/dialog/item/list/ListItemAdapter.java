/*
 * Renders SelectableItem titles for a list filter and reflects each item's selected flag in the
 * title view. The style passed in picks both the row layout and the highlight colour. Taps on a
 * title are registered as child clicks, so the owner decides how selection changes.
 */
package com.cytatix.operator.test.dialog.item.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class ListItemAdapter<T extends SelectableItem> extends BaseQuickAdapter<T, BaseViewHolder> {
    // style 为 1 时使用橙色样式，否则为蓝色
    private final int style;

    public ListItemAdapter(@Nullable List<T> data, int style) {
        // The layout is fixed at construction, so changing style afterwards would not change the
        // inflated rows.
        super(style == 1 ? R.layout.item_of_filter_dialog_list_orange : R.layout.item_of_filter_dialog_list_blue, data);
        this.style = style;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_flow_type, item.getTitle());
        helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
        // Selected titles use lepiRed when style is 1 and kpBlue otherwise; unselected titles use
        // color_888888 in both styles.
        helper.setTextColor(R.id.tv_flow_type, ContextCompat.getColor(mContext, item.getSelected() ? (style == 1 ? R.color.lepiRed : R.color.kpBlue) : R.color.color_888888));
        // Taps on the title go to the adapter's OnItemChildClickListener, which ListItemView
        // installs in bindItemClicks.
        helper.addOnClickListener(R.id.tv_flow_type);
    }
}
