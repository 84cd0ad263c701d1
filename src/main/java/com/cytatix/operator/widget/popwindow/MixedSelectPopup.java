/*
 * Single-choice sort list popup whose rows are drawn by MixedSelectSortAdapter. A tap selects one
 * option, steps a sortable option's sort type, passes the option to the select listener and
 * dismisses the popup.
 */
package com.cytatix.operator.widget.popwindow;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.model.SortableItem;
import com.cytatix.operator.adapter.MixedSelectSortAdapter;
import com.branovo.operator.R;

import java.util.List;

public class MixedSelectPopup extends SelectListPopup<SortableItem> {

    public MixedSelectPopup(Context context, List<SortableItem> items) {
        super(context, items);
    }

    @Override
    protected BaseQuickAdapter<SortableItem, BaseViewHolder> createAdapter(List<SortableItem> items) {
        return new MixedSelectSortAdapter(R.layout.item_of_simple_list_select, items);
    }

    @Override
    protected void select(BaseQuickAdapter<SortableItem, BaseViewHolder> adapter, int pos) {
        // A position beyond the data only dismisses the popup.
        if (pos >= this.adapter.getData().size()) {
            popupWindow.dismiss();
            return;
        }
        // Without a select listener, the tap is ignored and the popup stays open.
        if (selectListener != null) {
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                SortableItem item = this.adapter.getData().get(i);
                item.setSelected(i == pos);

                if (item.isSortable()) {
                    if (item.getSelected()) {
                        // The chosen sortable item alternates between 1 and 2, moving to 1 from 0
                        // or any other value, so the sequence runs 0 → 1 → 2 → 1. Every other
                        // sortable item resets to 0.
                        item.setSortType(item.getSortType() == 1 ? 2 : 1);
                    } else {
                        item.setSortType(0);
                    }
                }
            }
            ((PopupSelectListener) selectListener).onSelect(pos, (SelectableItem) this.adapter.getData().get(pos));
            popupWindow.dismiss();
            this.adapter.notifyDataSetChanged();
        }
    }
}
