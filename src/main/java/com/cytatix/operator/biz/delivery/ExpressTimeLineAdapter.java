/*
 * Lays out a timeline of ExpressDetail entries, one row per DataBean, linking rows with vertical
 * lines and splitting each timestamp into a date and a time.
 */
package com.cytatix.operator.biz.delivery;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class ExpressTimeLineAdapter extends BaseQuickAdapter<ExpressDetail.DataBean, BaseViewHolder> {
    private boolean completed;

    public ExpressTimeLineAdapter(int layoutResId, @Nullable List<ExpressDetail.DataBean> data, boolean completed) {
        super(layoutResId, data);
        this.completed = completed;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpressDetail.DataBean item) {
        // The top line is hidden on the first row and the bottom line on the last, so the line
        // starts and ends at the list's edges; a single entry shows neither.
        helper.setVisible(R.id.top_line, helper.getAdapterPosition() != 0);
        helper.setVisible(R.id.bottom_line, helper.getAdapterPosition() != mData.size() - 1);
        // The completion mark appears only on the first row, and only when the adapter was built
        // with completed true.
        helper.setVisible(R.id.iv_complete, helper.getAdapterPosition() == 0 && completed);
        // Long.parseLong throws NumberFormatException if timestamp is null or not a whole number.
        helper.setText(R.id.tv_date, DateUtil.formatTime(Long.parseLong(item.timestamp), "MM-dd"));
        helper.setText(R.id.tv_time, DateUtil.formatTime(Long.parseLong(item.timestamp), "HH:mm"));
        TextView tvContent = helper.getView(R.id.tv_content);

        tvContent.setText(item.context);
    }
}
