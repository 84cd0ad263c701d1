/*
 * Binds each Port to one row of the port list: its code, a coloured status badge, an expiry line,
 * the last bound device, and the last user with their login time. Every branch sets text, colour,
 * padding and background explicitly. Rows are reused for other ports, so a style left over from an
 * earlier port would otherwise show.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.LocaleManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class PortManagerAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    /**
     * The given list is passed straight to the base adapter; PortManagerActivity refills that same
     * list and then notifies.
     */
    PortManagerAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port port) {
        helper.setText(R.id.tv_port_code, String.format(mContext.getString(R.string.port_code_format), port.portCode));
        // Status 1 is free (green), 0 is occupied (orange), 2 is expired (red); any other value
        // hides the badge.
        switch (port.portStatus) {
            case 1:
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpgreen_round_2dp)
                        .setText(R.id.tv_port_status, R.string.free);

                break;
            case 0:
                // The occupied label changes to the this-device text when the port id equals the
                // port id in the current login info.
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kporange_round_2dp).
                        setText(R.id.tv_port_status, port.portId == KpApp.getAppComponent().getSessionManager().getLoginInfo().getPortId()
                                ? R.string.this_device_occupy : R.string.occupy);
                break;
            case 2:
                helper.setVisible(R.id.tv_port_status, true).setBackgroundRes(R.id.tv_port_status, R.drawable.shape_kpred_round_2dp)
                        .setText(R.id.tv_port_status, R.string.expired);
                break;
            default:
                helper.setVisible(R.id.tv_port_status, false);
                break;
        }

        TextView tvExpirePrompt = helper.getView(R.id.tv_expire_time);
        // expireType 1 shows the all-valid text with no date. Other ports are checked against a
        // window from now to nextMonthMillis(now); an expireTime already in the past fails the
        // first test and gets the plain date format.
        if (port.expireType == 1) {
            tvExpirePrompt.setText(R.string.all_valid);
            tvExpirePrompt.setPadding(0, 0, 0, 0);
            tvExpirePrompt.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvExpirePrompt.setBackgroundResource(0);
        } else if (port.expireTime > LocaleManager.getInstance().getCurrentCalendar().getTime().getTime()
                && port.expireTime < DateUtil.nextMonthMillis(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            // 即将到期时，高亮显示续费提示
            tvExpirePrompt.setText(String.format(mContext.getString(R.string.time_expired_renew_hint), DateUtil.formatTime(port.expireTime, "yyyy-MM-dd")));
            // Horizontal padding is added only in the highlighted case so the red rounded
            // background has room around the text; the other branches reset it to 0.
            tvExpirePrompt.setPadding(mContext.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_5), 0, mContext.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_5), 0);
            tvExpirePrompt.setTextColor(ContextCompat.getColor(mContext, R.color.kpRed));
            tvExpirePrompt.setBackgroundResource(R.drawable.shape_ff0000_10_round_2dp);
        } else {
            tvExpirePrompt.setText(String.format(mContext.getString(R.string.time_expired_format), DateUtil.formatTime(port.expireTime, "yyyy-MM-dd")));
            tvExpirePrompt.setPadding(0, 0, 0, 0);
            tvExpirePrompt.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvExpirePrompt.setBackgroundResource(0);
        }

        // Device info is shown for an occupied port whenever it is non-empty, and for an expired
        // port only if both the uuid and the info are non-empty; a free port always gets "-".
        if ((port.portStatus == 0 && !TextUtils.isEmpty(port.lastBindDeviceInfo)) ||
                (port.portStatus == 2 && !TextUtils.isEmpty(port.lastBindDeviceUuid) && !TextUtils.isEmpty(port.lastBindDeviceInfo))) {
            helper.setText(R.id.tv_bind_device, port.lastBindDeviceInfo).setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.black));
        } else {
            helper.setText(R.id.tv_bind_device, "-").setTextColor(R.id.tv_bind_device, ContextCompat.getColor(mContext, R.color.color_7F7F7F));
        }

        // Without a staff name, the separator and login time are hidden, so the row shows just
        // "-".
        if (TextUtils.isEmpty(port.lastBindStaffName)) {
            helper.setText(R.id.tv_user_name, "-").setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.color_7F7F7F))
                    .setVisible(R.id.middle_view, false).setVisible(R.id.tv_use_time, false);
        } else {
            helper.setText(R.id.tv_user_name, port.lastBindStaffName).setTextColor(R.id.tv_user_name, ContextCompat.getColor(mContext, R.color.black))
                    .setVisible(R.id.middle_view, true).setVisible(R.id.tv_use_time, true)
                    .setText(R.id.tv_use_time, DateUtil.formatTime(port.lastLoginTime, "yyyy-MM-dd HH:mm:ss"));
        }
    }

}
