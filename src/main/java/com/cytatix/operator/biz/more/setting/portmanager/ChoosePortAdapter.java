/*
 * Binds each Port to a row with its code, validity and tick. A full bind sets everything and
 * registers the tick's child click; a payload bind refreshes only the tick.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

/**
 * One renewable port per row, with a tick that ChoosePortActivity toggles through the iv_choose
 * child click. The "renew" payload redraws only the tick.
 */
public class ChoosePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    ChoosePortAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port port) {
        // port_code_format is filled by String.format with the port code, so the string needs one
        // matching placeholder.
        helper.setText(R.id.tv_port_code, String.format(mContext.getString(R.string.port_code_format), port.portCode));
        // expireType 1 shows all_valid; any other value formats expireTime as a yyyy-MM-dd date
        // inside time_expired_format.
        helper.setText(R.id.tv_expire_time, port.expireType == 1 ? mContext.getString(R.string.all_valid)
                : String.format(mContext.getString(R.string.time_expired_format), DateUtil.formatTime(port.expireTime, "yyyy-MM-dd")));
        helper.getView(R.id.iv_choose).setSelected(port.choose);
        // Registering iv_choose sends a tap on the tick to the adapter's child-click listener
        // instead of the row click.
        helper.addOnClickListener(R.id.iv_choose);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, Port port, @NonNull List<Object> payloads) {
        // The payload content is never checked, so any non-empty payload list redraws just the
        // tick and leaves the texts as last bound.
        helper.getView(R.id.iv_choose).setSelected(port.choose);
    }
}
