/*
 * Fills one list row per Port with its code, whether it is a trial or paid port, and its expiry,
 * using a BaseQuickAdapter that calls convert for each item.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class CorpServicePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    CorpServicePortAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Port item) {
        holder.setText(R.id.tv_port_code, mContext.getString(R.string.create_order_port) + item.portCode);
        // portType 0 picks the trial label and any other value the paid label, inserted into the
        // format_operate_name pattern.
        holder.setText(R.id.tv_port_type, String.format(mContext.getString(R.string.format_operate_name), mContext.getString(item.portType == 0 ? R.string.trial: R.string.pay_fee)));
        // expireType 1 shows the all_valid text with no date; otherwise expireTime is formatted as
        // yyyy-MM-dd HH:mm inside time_expired_format.
        holder.setText(R.id.tv_expire_time, item.expireType == 1 ? mContext.getString(R.string.all_valid) : String.format(mContext.getString(R.string.time_expired_format), DateUtil.formatTime(item.expireTime, "yyyy-MM-dd HH:mm")));
    }
}
