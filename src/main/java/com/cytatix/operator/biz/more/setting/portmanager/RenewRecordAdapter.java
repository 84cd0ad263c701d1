/*
 * Binds each ServiceOrder to one row of the renewal record list: creation time, order number,
 * status and pay status texts, the amount at the corporation's price precision, and optional pay
 * way and time rows. Which time row appears depends on order and pay status, in a fixed priority.
 * The cancel and pay buttons, and the contract button's style, depend on whether the order is
 * waiting for payment. Status codes without a mapping produce an empty text. Clicks on the three
 * buttons are registered as child clicks for the hosting screen.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class RenewRecordAdapter extends BaseQuickAdapter<ServiceOrder, BaseViewHolder> {
    /**
     * Read once when the adapter is created, so a precision change applies only to adapters
     * created afterwards.
     */
    protected int decimalPlaces = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();

    RenewRecordAdapter(int layoutResId, @Nullable List<ServiceOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceOrder order) {
        helper.setText(R.id.tv_order_time, DateUtil.formatTime(order.createTime, "yyyy-MM-dd HH:mm:ss"));

        helper.setText(R.id.tv_order_number, order.orderNo);

        helper.setText(R.id.tv_order_status, orderStatusText(order.orderStatus));

        // The amount is prefixed with the symbol from LocaleUtils and formatted with decimalPlaces
        // digits.
        helper.setText(R.id.tv_order_money, LocaleUtils.getYenSymbol() + NumberFormatUtil.formatHalfUp(order.totalAmount, decimalPlaces));

        helper.setText(R.id.tv_pay_status, payStatusText(order.payStatus));
        // pay status 2: paid, 3: refunded; order status 6: completed
        helper.setGone(R.id.ll_pay_way, order.payStatus == 2);
        // The pay way row above is shown for paid orders, but its text is filled only for
        // completed ones, so a paid order that is not yet completed shows the row empty.
        helper.setText(R.id.tv_pay_way, order.orderStatus == 6 ? order.payTypeName : "");


        // order status 16: canceled
        if (order.orderStatus == 16) {
            // Cancellation is checked first, so an order with status 16 and pay status 3 shows the
            // cancel time, not the refund time.
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.cancel_time);
            helper.setText(R.id.tv_modify_time, DateUtil.formatTime(order.modifyTime, "yyyy-MM-dd HH:mm:ss"));
        } else if (order.payStatus == 2) {
            // A paid order shows the pay time label, but the time itself appears only once the
            // order status is 6.
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.renew_pay_time);
            helper.setText(R.id.tv_modify_time, order.orderStatus == 6 ?
                    DateUtil.formatTime(order.payTime, "yyyy-MM-dd HH:mm:ss") : "");
        } else if (order.payStatus == 3) {
            helper.setGone(R.id.ll_modify_time, true);
            helper.setText(R.id.tv_time_type, R.string.return_time);
            helper.setText(R.id.tv_modify_time, DateUtil.formatTime(order.modifyTime, "yyyy-MM-dd HH:mm:ss"));
        } else {
            // Any other combination, such as pay status 1 on a live order, hides the time row.
            helper.setGone(R.id.ll_modify_time, false);
        }

        // Fetched as a view because its color and background change per row, not only its text.
        TextView textView = helper.getView(R.id.tv_look_contract);
        // order status 3: waiting for payment
        if (order.orderStatus == 3) {
            // Both branches set the buttons' visibility and the contract button's color and
            // background, so a reused row never keeps another order's state.
            helper.setGone(R.id.tv_cancel_order, true);
            helper.setGone(R.id.tv_go_pay, true);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.lepiRed));
            textView.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
        } else {
            helper.setGone(R.id.tv_cancel_order, false);
            helper.setGone(R.id.tv_go_pay, false);
            textView.setTextColor(ContextCompat.getColor(mContext, com.jxccp.ui.R.color.white));
            textView.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
        }

        // In this adapter library, clicks on these child views go to the adapter's item-child
        // click listener. The listener is registered again on each bind.
        helper.addOnClickListener(R.id.tv_cancel_order, R.id.tv_go_pay, R.id.tv_look_contract);
    }

    /**
     * Example: 14 gives the returning text and 15 the returned text, while an unmapped value such
     * as 1 gives an empty string.
     */
    private String orderStatusText(int orderStatus) {
        String text = "";
        switch (orderStatus) {
            case 3: {
                text = mContext.getString(R.string.renew_wait_pay);
                break;
            }
            case 16: {
                text = mContext.getString(R.string.canceled);
                break;
            }
            case 14: {
                text = mContext.getString(R.string.returning);
                break;
            }
            case 15: {
                text = mContext.getString(R.string.returned);
                break;
            }
            case 6: {
                text = mContext.getString(R.string.completed);
                break;
            }
        }
        return text;
    }

    /**
     * Pay status 1 reuses the same waiting text as order status 3; unmapped codes give an empty
     * string.
     */
    private String payStatusText(int payStatus) {
        String text = "";
        switch (payStatus) {
            case 1: {
                text = mContext.getString(R.string.renew_wait_pay);
                break;
            }
            case 2: {
                text = mContext.getString(R.string.renew_paid);
                break;
            }
            case 3: {
                text = mContext.getString(R.string.returned_money);
                break;
            }
        }
        return text;
    }
}
