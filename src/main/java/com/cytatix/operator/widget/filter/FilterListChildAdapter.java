/*
 * Shows the options of one filter row as text cells and styles the selected ones bold, red and in
 * selected state. Options beyond the row's page size stay hidden until the row is expanded.
 */
package com.cytatix.operator.widget.filter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import java.util.List;

public class FilterListChildAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {

    private final List<SelectableItem> items;
    private final FilterItem filterItem;

    public FilterListChildAdapter(@Nullable List<SelectableItem> data, FilterItem filterItem) {
        super(R.layout.item_of_fund_choose_flow_type, data);
        // Kept so the collapsed count can be taken from the list passed in.
        this.items = data;
        this.filterItem = filterItem;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectableItem item) {
        // Clicks are delivered through the child click listener
        helper.addOnClickListener(R.id.tv_flow_type);
        TextView tvFlowType = helper.getView(R.id.tv_flow_type);
        tvFlowType.setText(item.getTitle());
        tvFlowType.setSelected(item.getSelected());
        tvFlowType.setTypeface(Typeface.defaultFromStyle(item.getSelected() ?
                Typeface.BOLD : Typeface.NORMAL));
        tvFlowType.setTextColor(ContextCompat.getColor(mContext,
                item.getSelected() ? R.color.lepiRed : R.color.black));
    }

    @Override
    public int getItemCount() {
        // Collapsed rows show at most pageSize cells: 12 options with a page size of 9 show 9, and
        // 5 options show 5. Expanded rows use the base adapter's count.
        if (filterItem.isExpanded()) {
            return super.getItemCount();
        }
        return Math.min(items.size(), filterItem.getPageSize());
    }
}
