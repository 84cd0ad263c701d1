/*
 * Binds SaleSummaryEntity rows for both sale screens using two layouts: key 0 is a title and key 1
 * is a content row, matching the type values that the fragment and the activity set. monthMode
 * switches content rows between month and day labels. It also decides whether titles carry a
 * yearly turnover line. Profit cells and headings follow authority 32L.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class SaleSummaryAdapter extends BaseMultiItemQuickAdapter<SaleSummaryEntity, BaseViewHolder> {

    /**
     * This is true for the yearly summary fragment and false for the month detail activity.
     */
    private boolean monthMode;

    SaleSummaryAdapter(List<SaleSummaryEntity> data, boolean monthMode) {
        super(data);
        this.monthMode = monthMode;
        addItemType(1, R.layout.item_of_sale_summary_content);
        addItemType(0, R.layout.item_of_sale_summary_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleSummaryEntity item) {
        switch (item.getItemType()) {
            case 0:
                if (monthMode) {
                    // With this library's holder, setGone(id, true) makes the view visible and
                    // false sets it to GONE.
                    helper.setGone(R.id.ll_month_turnover, true);
                    helper.setText(R.id.tv_year, String.format(mContext.getString(R.string.format_year), item.year));

                    // profit is only shown with the profit authority
                    if (!AuthorityUtils.canProduct(32L)) {
                        // Without the authority, only the receivable total is shown; with it,
                        // receivable and profit are shown together.
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.format_sale),
                            NumberFormatUtil.formatAbbreviated(item.receivable)));
                    } else {
                        helper.setText(R.id.tv_month_turnover, String.format(mContext.getString(R.string.sale_and_profit),
                            NumberFormatUtil.formatAbbreviated(item.receivable),
                            NumberFormatUtil.formatAbbreviated(item.profit)));
                    }
                } else {
                    helper.setGone(R.id.ll_month_turnover, false);
                }
                // The profit column heading is shown only with authority 32L, in both modes.
                helper.setGone(R.id.tv_profit_title, AuthorityUtils.canProduct(32L));
                break;
            case 1:
                // Month mode labels each row by its month field, and day mode labels it by its day
                // field.
                if (monthMode) {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.month));
                    helper.setText(R.id.tv_time, NumberFormatUtil.padTwoDigits(item.month));
                } else {
                    helper.setText(R.id.tv_time_unit, mContext.getString(R.string.day));
                    helper.setText(R.id.tv_time, NumberFormatUtil.padTwoDigits(item.day));
                }
                helper.setText(R.id.tv_quantity, NumberFormatUtil.formatAbbreviated(item.quantity));
                helper.setText(R.id.tv_order_count, String.valueOf(item.orderCount));
                helper.setText(R.id.tv_receivable, NumberFormatUtil.formatAbbreviated(item.receivable));
                helper.setGone(R.id.tv_profit, AuthorityUtils.canProduct(32L));
                // The profit text is set even when the cell is hidden.
                helper.setText(R.id.tv_profit, NumberFormatUtil.formatAbbreviated(item.profit));
                break;
        }
    }

}
