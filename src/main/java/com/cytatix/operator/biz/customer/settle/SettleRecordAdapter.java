/*
 * Binds one settle record row: time plus follow name, a status label for void or refund records, a
 * nested list of per-pay-type amounts, and vertical connector lines linking rows of the same day.
 * Clicks on the ll view are reported as item-child clicks, which SettleRecordActivity handles.
 */
package com.cytatix.operator.biz.customer.settle;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class SettleRecordAdapter extends BaseQuickAdapter<SettleRecord, BaseViewHolder> {
    public SettleRecordAdapter(int layoutId, @Nullable List<SettleRecord> data) {
        super(layoutId, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord item) {
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "HH:mm") + " " + item.followName);
        // obsoleteTag 1 or 2 marks the record void, which takes priority over refundTag; setGone
        // with true shows the view and false hides it.
        if (item.obsoleteTag == 1 || item.obsoleteTag == 2) {
            helper.setGone(R.id.tv_status, true);
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, R.string.invalid);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_7F7F7F));
        } else {
            if (item.refundTag == 1) {
                helper.setGone(R.id.tv_status, true);
                helper.getView(R.id.tv_status).setSelected(false);
                helper.setText(R.id.tv_status, R.string.refund);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.lepiRed));
            } else {
                helper.setGone(R.id.tv_status, false);
            }
        }
        // A new child adapter is built on every bind, with the refund flag deciding the amount
        // color.
        RecyclerView rv = helper.getView(R.id.rv_child);
        if (item.detailRecord.isEmpty()) {
            helper.setGone(R.id.rv_child, false);
        } else {
            helper.setGone(R.id.rv_child, true);
            SettleRecordChildAdapter childAdapter = new SettleRecordChildAdapter(R.layout.item_of_settle_record_child, item.detailRecord, item.refundTag == 1);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(childAdapter);
        }
        // Touches on the nested list are passed to the row's ll view so pressing inside the inner
        // list still presses the row.
        rv.setOnTouchListener((v, event) -> helper.getView(R.id.ll).onTouchEvent(event));
        int position = helper.getAdapterPosition();
        // The top line shows only when the previous row has the same dateStr, the bottom line only
        // when the next row does. For days A, A, B: row 0 shows the bottom line only, row 1 the
        // top line only, row 2 neither.
        helper.setVisible(com.jxccp.ui.R.id.top, position != 0 && (position <= 0 || item.dateStr.equals(mData.get(position - 1).dateStr)));
        helper.setVisible(com.jxccp.ui.R.id.bottom, position != mData.size() - 1 && ((position + 1) >= mData.size() || item.dateStr.equals(mData.get(position + 1).dateStr)));
        helper.addOnClickListener(R.id.ll);
    }
}
