/*
 * Shows each DateRange in the grid as its name, using the orange or blue item layout according to
 * style.
 */
package com.cytatix.operator.common.date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branovo.operator.R;

import java.util.List;

public class DateRangeAdapter extends BaseQuickAdapter<DateRange, BaseViewHolder> {

    public DateRangeAdapter(@Nullable List<DateRange> data, int style) {
        // Any style other than STYLE_ORANGE gets the blue layout.
        super(style == DatePicker.STYLE_ORANGE ? R.layout.item_of_new_date_rang_orange : R.layout.item_of_new_date_rang_blue, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateRange item) {
        helper.setText(R.id.tv_date_rang, item.name);
        // The custom item is never highlighted, even when selected, so after a custom pick that
        // matches no preset the grid shows no highlight.
        helper.getView(R.id.tv_date_rang).setSelected(item.selected && item.type != DateRangeFactory.DATE_RANGE_TYPE_CUSTOM);
    }
}
