/*
 * Binds each ExpenseInfo row of an order detail to a list item showing its flow type name and its
 * amount.
 */
package com.cytatix.operator.biz.stockorder.detail.expense;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.Arrays;
import java.util.List;

/**
 * desc:进销存单据明细 其他费用adapter
 */
public final class OrderDetailExpenseAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {
    /**
     * Fixed per adapter instance, so either every row carries the locale currency symbol or none
     * does.
     */
    private final boolean showCurrency;

    public OrderDetailExpenseAdapter(List<ExpenseInfo> dataList, @LayoutRes int resId, boolean showCurrency) {
        super(resId, dataList);
        this.showCurrency = showCurrency;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseInfo item) {
        helper.setText(R.id.tv_expense_type, item.flowTypeName);
        // Text is an optional currency symbol followed by the amount passed to formatHalfUp with
        // 2; copyOf with length 2 keeps both arguments, so with showCurrency false the prefix is
        // an empty string and only the number remains.
        String text = String.format("%s%s", Arrays.copyOf(new Object[]{this.showCurrency ? LocaleUtils.getCurrencySymbol() : "", NumberFormatUtil.formatHalfUp(item.amount, 2)}, 2));
        helper.setText(R.id.tv_expense, text);
    }
}
