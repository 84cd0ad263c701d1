/*
 * Shows each ExpenseInfo as one row of the adapter_expenses_payable layout, with its flowTypeName
 * as the title and its amount rounded half-up by NumberFormatUtil using the current corp data
 * version. Taps on the amount and on the edit icon are registered as child clicks.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

public class ExpensesPayableAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {

    public ExpensesPayableAdapter() {
        super(R.layout.adapter_expenses_payable, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpenseInfo item) {
        helper.setText(R.id.tv_title, item.flowTypeName);
        helper.setText(R.id.tv_value, NumberFormatUtil.formatHalfUp(item.amount, CorpDataUtils.getDataVersion()));
        // These calls only register the child views; the adapter's item-child-click listener, set
        // by whoever owns this adapter, handles the taps.
        helper.addOnClickListener(R.id.tv_value);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
