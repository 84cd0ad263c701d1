/*
 * Binds one BulletinStaffMsg per row of the contract list. convert parses the message's
 * pulletinContent JSON into an ElecContract each time a row is bound. It then fills the title, the
 * expiry time formatted with the "yyyy-MM-dd" pattern inside the out_time_format string, and a
 * status badge. The badge text and background depend on the status code, and codes not listed hide
 * the badge.
 */
package com.cytatix.operator.biz.bulletin.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<BulletinStaffMsg, BaseViewHolder> {

    /**
     * Package-private; ContractListActivity builds it with its own msgList, so both see the same
     * items.
     */
    ContractListAdapter(int layoutResId, @Nullable List<BulletinStaffMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BulletinStaffMsg item) {
        // Parsed again on every bind, including rebinds while scrolling; nothing is kept between
        // rows.
        ElecContract elecContract = new com.google.gson.Gson().fromJson(item.pulletinContent, ElecContract.class);
        helper.setText(R.id.tv_electronic_name, elecContract.contractTitle)
                .setText(R.id.tv_electronic_time, String.format(mContext.getString(R.string.out_time_format), DateUtil.formatTime(elecContract.expireTime, "yyyy-MM-dd")));
        // Codes 2, 3, 8 and 9 use the kpred background, 4 the kpgreen one, and 5 and 6 the a3a3a3
        // one. Each branch sets the badge visible again because a recycled holder may have been
        // hidden by the default case.
        switch (elecContract.status) {
            case 2:
                helper.setText(R.id.tv_electronic_status, R.string.wait_customer_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 3:
                helper.setText(R.id.tv_electronic_status, R.string.wait_company_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 4:
                helper.setText(R.id.tv_electronic_status, R.string.take_effect)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpgreen_round_2dp);
                break;
            case 5:
                helper.setText(R.id.tv_electronic_status, R.string.stop_contract)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 6:
                helper.setText(R.id.tv_electronic_status, R.string.out_time)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 8:
                helper.setText(R.id.tv_electronic_status, R.string.rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 9:
                helper.setText(R.id.tv_electronic_status, R.string.conpany_rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            // Any other code, such as 7, hides the badge so a recycled row does not keep an
            // earlier row's text.
            default:
                helper.setVisible(R.id.tv_electronic_status, false);
                break;
        }
    }
}
