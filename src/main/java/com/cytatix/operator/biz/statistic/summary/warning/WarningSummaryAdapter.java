/*
 * Binds one WarningSummary per list row for the deprecated warning summary screen, writing the day
 * and two counts into the row's text views.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class WarningSummaryAdapter extends BaseQuickAdapter<WarningSummary, BaseViewHolder> {

    public WarningSummaryAdapter(int layoutResId, @Nullable List<WarningSummary> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningSummary item) {
        // The day goes through NumberFormatUtil.padTwoDigits before display, and both counts are
        // written as plain integers via String.valueOf.
        String time = NumberFormatUtil.padTwoDigits(item.day);
        helper.setText(R.id.tv_time, time);
        helper.setText(R.id.tv_warning_product_more, String.valueOf(item.pushCount));
        helper.setText(R.id.tv_warning_product_less, String.valueOf(item.saleoutCount));
    }
}
