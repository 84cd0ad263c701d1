/*
 * Renders one SaleFlow per row in a BaseQuickAdapter: customer, optional company, completion time,
 * optional remark, price, quantity, and receivable and profit. The decimal places for money and
 * quantity are read once in the constructor from the corporation manager, so rows drawn later by
 * the same adapter keep those values. convert runs for every bound row and sets each view's
 * visibility on every call, so recycled rows never keep a previous row's state.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

@Deprecated
public class SaleFlowAdapter extends BaseQuickAdapter<SaleFlow, BaseViewHolder> {

    /**
     * Used for price, receivable and profit; quantityDecimals is used only for quantity.
     */
    private int amountDecimals;
    private int quantityDecimals;

    SaleFlowAdapter(int layoutResId, @Nullable List<SaleFlow> data) {
        super(layoutResId, data);
        amountDecimals = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();
        quantityDecimals = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityPrecision();
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleFlow item) {
        helper.setText(R.id.tv_customer_name, item.customerName);
        // setVisible(false) makes the company view INVISIBLE, keeping its space, while the remark
        // views below use setGone, which removes theirs.
        if (TextUtils.isEmpty(item.customerCompany)) {
            helper.setVisible(R.id.tv_company_name, false);
        } else {
            helper.setVisible(R.id.tv_company_name, true);
            helper.setText(R.id.tv_company_name, String.format(mContext.getString(R.string.dot1), item.customerCompany));
        }
        // completeStatusTime is shown as MM-dd HH:mm.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.completeStatusTime, "MM-dd HH:mm"));
        if (TextUtils.isEmpty(item.remark)) {
            // The divider line and the remark are hidden or shown together, so no divider appears
            // without a remark.
            helper.setGone(com.jxccp.ui.R.id.line, false);
            helper.setGone(R.id.tv_remark, false);
        } else {
            helper.setGone(com.jxccp.ui.R.id.line, true);
            helper.setGone(R.id.tv_remark, true);
            helper.setText(R.id.tv_remark, item.remark);
        }

        // With no price unit only the rounded price is shown; otherwise it and the unit fill
        // R.string.format_sale_price. E.g. 3.125 with two decimals rounds half up to 3.13.
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.priceUnitName) ?
            NumberFormatUtil.formatHalfUp(item.factPrice, amountDecimals) :
            String.format(mContext.getString(R.string.format_sale_price),
                NumberFormatUtil.formatHalfUp(item.factPrice, amountDecimals), item.priceUnitName));
        // A quantity unit is appended directly after the number, with no separator.
        helper.setText(R.id.tv_quantity, TextUtils.isEmpty(item.unitName) ?
            NumberFormatUtil.formatHalfUp(item.quantity, quantityDecimals) :
            NumberFormatUtil.formatHalfUp(item.quantity, quantityDecimals) + item.unitName);

        // The row's receivable and profit block is shown only when AuthorityUtils.canProduct(32L)
        // is true.
        helper.setGone(R.id.ll_profit_and_receivable, AuthorityUtils.canProduct(32L));
        helper.setText(R.id.tv_receivable, NumberFormatUtil.formatHalfUp(item.amount, amountDecimals));
        helper.setText(R.id.tv_profit, NumberFormatUtil.formatHalfUp(item.profit, amountDecimals));
    }
}
