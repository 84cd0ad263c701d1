/*
 * Renders the flat list of RebateOrder rows in two kinds chosen by getItemType: month headers and
 * single orders. Both kinds read isChoose to show selection, and register child-click ids that
 * RebateDebtListActivity routes to the presenter.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.utils.DateUtil;
import com.branovo.operator.R;

import java.util.List;

public class RebateDebtListAdapter extends BaseMultiItemQuickAdapter<RebateOrder, BaseViewHolder> {

    // Item type 1 is a month header, item type 0 is a single order
    public RebateDebtListAdapter(List<RebateOrder> data) {
        super(data);
        addItemType(1, R.layout.item_of_rebate_choose);
        addItemType(0, R.layout.item_of_rebate_order);
    }

    /**
     * Shows createTime as "MM-dd HH:mm" and appends the follower name through space_format when
     * one is set. Money uses String.valueOf, so 12.5 displays as "12.5" with no price-precision
     * formatting. The whole row is registered as the ll_root child click.
     */
    private void bindOrderItem(BaseViewHolder helper, RebateOrder item) {
        String time = DateUtil.formatTime(item.createTime, "MM-dd HH:mm");
        if (!TextUtils.isEmpty(item.followName)) {
            time = String.format(mContext.getString(R.string.space_format), time, item.followName);
        }
        helper.setText(R.id.tv_num, item.orderNum)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_money, String.valueOf(item.money))
                .addOnClickListener(R.id.ll_root);
        ImageView imgSelect = helper.getView(R.id.iv_select);
        imgSelect.setSelected(item.isChoose);
    }

    /**
     * Shows the header's month as yyyy-MM. Its button text switches between choose and cancel
     * according to the header's own isChoose.
     */
    private void bindMonthItem(BaseViewHolder helper, RebateOrder item) {
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.createTime, "yyyy-MM"))
                .setText(R.id.tv_choose_this_month, item.isChoose ? R.string.cancel_choose_this_month : R.string
                        .choose_this_month)
                .addOnClickListener(R.id.tv_choose_this_month);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RebateOrder rebateOrder) {
        // Any type other than 0 is drawn as a month header.
        if (rebateOrder.getItemType() == 0) {
            bindOrderItem(baseViewHolder, rebateOrder);
        } else {
            bindMonthItem(baseViewHolder, rebateOrder);
        }
    }
}
