/*
 * Draws each SelectableItem as a cost row, showing its title and a switch checked from
 * getSelected. Taps are reported only through the view_click child view, which is why the activity
 * uses an item-child click listener rather than an item click listener.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.model.SelectableItem;
import com.branovo.operator.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CostSettingAdapter extends BaseQuickAdapter<SelectableItem, BaseViewHolder> {
    public CostSettingAdapter(List<? extends SelectableItem> list) {
        super(R.layout.item_of_cost_setting, (List<SelectableItem>) list);
        // Throws if list is null.
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectableItem item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tv_title, item.getTitle()).setChecked(R.id.sc_check, item.getSelected());
        helper.addOnClickListener(R.id.view_click);
    }
}
