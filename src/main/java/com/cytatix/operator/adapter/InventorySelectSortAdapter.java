/*
 * Renders filter and sort header rows. Plain items show a check mark only when selected, while
 * sortable items always show an arrow chosen by their sort type. Title colour follows selection,
 * except on sortable rows, where a non-zero sort type decides it.
 */
package com.cytatix.operator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SortableItem;
import com.branovo.operator.R;

import java.util.List;

/**
 * 排序标题
 */
public class InventorySelectSortAdapter extends BaseQuickAdapter<SortableItem, BaseViewHolder> {

    public InventorySelectSortAdapter(int layoutResId, @Nullable List<SortableItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SortableItem item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), item.getSelected() ? R.color.lepiRed : R.color.black));

        ImageView ivSelect = holder.getView(R.id.iv_select);

        // Plain items keep their check image in place but make it invisible when unselected, so
        // row widths stay the same.
        if (!item.isSortable()) {
            ivSelect.setImageResource(R.mipmap.selected);
            if (item.getSelected()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.INVISIBLE);
            }

        } else {
            // Replaces the colour set above, so a selected sortable item with sort type 0 still
            // shows a black title.
            tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    item.getSortType() == 0 ? R.color.black : R.color.lepiRed));
            ivSelect.setVisibility(View.VISIBLE);
            // Sort type 0 shows the neutral arrow, -1 the down arrow, and any other value the up
            // arrow; for example, 1 and 2 both show the up arrow.
            if (item.getSortType() == 0) {
                ivSelect.setImageResource(R.mipmap.arrange_normal);
            } else if (item.getSortType() == -1) {
                ivSelect.setImageResource(R.mipmap.arrange_down);
            } else {
                ivSelect.setImageResource(R.mipmap.arrange_up);

            }
        }
    }
}
