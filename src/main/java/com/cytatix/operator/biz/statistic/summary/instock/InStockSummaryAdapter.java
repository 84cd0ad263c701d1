/*
 * Draws in-stock summary rows of two kinds: type 0 uses the title layout and type 1 uses the
 * content layout. A mode flag chooses month or day wording. The fragment uses month mode with both
 * title and content rows, while the detail screen uses day mode with content rows only.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class InStockSummaryAdapter extends BaseMultiItemQuickAdapter<InStockSummary.InStockSummaryEntity, BaseViewHolder> {

    /**
     * Fixed at construction. When true, content rows are labelled by month and year titles are
     * filled in; when false, content rows are labelled by day.
     */
    private boolean monthMode;

    InStockSummaryAdapter(List<InStockSummary.InStockSummaryEntity> datas, boolean isMonth) {
        super(datas);
        this.monthMode = isMonth;
        addItemType(1, R.layout.item_of_in_stock_summary_content);
        addItemType(0, R.layout.item_of_in_stock_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, InStockSummary.InStockSummaryEntity item) {
        // item type 0: year title row, 1: content row
        switch (item.getItemType()) {
            case 0:
                // In month mode the title row shows the year and the year's amount in abbreviated
                // form. In day mode only the turnover block's visibility is set, with the opposite
                // flag value.
                if (monthMode) {
                    helper.setGone(R.id.ll_month_turnover, true);
                    helper.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));
                    helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.format_in_stock_money), NumberFormatUtil.formatAbbreviated(item.payableAmount)));
                } else {
                    helper.setGone(R.id.ll_month_turnover, false);
                }
                break;

            case 1:
                if (monthMode) {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    helper.setText(R.id.tv_time, NumberFormatUtil.padTwoDigits(item.month));
                } else {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    helper.setText(R.id.tv_time, NumberFormatUtil.padTwoDigits(item.day));
                }
                // Amount and quantity go through the abbreviating formatter, while order count is
                // shown in full as a plain integer.
                helper.setText(R.id.tv_in_stock_money, NumberFormatUtil.formatAbbreviated(item.payableAmount));
                helper.setText(R.id.tv_in_stock_quantity, NumberFormatUtil.formatAbbreviated(item.quantity));
                helper.setText(R.id.tv_in_stock_order_count, String.valueOf(item.orderCount));
                break;
        }
    }
}
