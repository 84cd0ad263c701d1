/*
 * Works like the inventory sort header but also bolds selected titles and maps sort types
 * differently. Plain items show a check mark only when selected; sortable items always show an
 * arrow.
 */
package com.cytatix.operator.adapter;

import android.graphics.Typeface;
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
public class MixedSelectSortAdapter extends BaseQuickAdapter<SortableItem, BaseViewHolder> {

    public MixedSelectSortAdapter(int layoutResId, @Nullable List<SortableItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SortableItem item) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                (item.getSelected()) ? R.color.lepiRed : R.color.black));
        // Bold follows selection only, even on sortable rows whose colour is later set from the
        // sort type.
        tvTitle.setTypeface(Typeface.defaultFromStyle(item.getSelected() ? Typeface.BOLD : Typeface.NORMAL));
        ImageView ivSelect = holder.getView(R.id.iv_select);

        if (!item.isSortable()) {
            ivSelect.setImageResource(R.mipmap.selected);
            if (item.getSelected()) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.INVISIBLE);
            }

        } else {
            // Replaces the selection-based colour: any non-zero sort type gives red and 0 gives
            // black.
            tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    item.getSortType() == 0 ? R.color.black : R.color.lepiRed));
            ivSelect.setVisibility(View.VISIBLE);
            // Here 1 shows the down arrow and every value other than 0 and 1 shows the up arrow,
            // so -1 shows up, the reverse of InventorySelectSortAdapter.
            if (item.getSortType() == 0) {
                ivSelect.setImageResource(R.mipmap.arrange_normal);
            } else if (item.getSortType() == 1) {//降序
                ivSelect.setImageResource(R.mipmap.arrange_down);
            } else {//升序
                ivSelect.setImageResource(R.mipmap.arrange_up);
            }
        }
    }
}
