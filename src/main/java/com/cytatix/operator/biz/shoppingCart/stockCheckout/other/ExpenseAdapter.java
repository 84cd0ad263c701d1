/*
 * Binds each ExpenseInfo to a list row showing a type name, a pay type and an editable amount.
 * Every amount edit is written straight back into that row's ExpenseInfo and then reported to the
 * optional ChangeListener, so the owner can recompute totals from the same list objects. On each
 * bind, shareCostType decides whether the allocation label is shown, and payTypeHidden decides
 * whether the pay type views are shown.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.text.InputType;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public final class ExpenseAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {

    private final NumberKeyboardController keyboardUtil;
    private final boolean payTypeHidden;
    /**
     * Fixed at two decimal places; used both for the input filter and for formatting the stored
     * amount.
     */
    private final int decimalPlaces;
    private ChangeListener listener;

    public ExpenseAdapter(List<ExpenseInfo> expenseInfoList, NumberKeyboardController keyboardUtil, boolean payTypeHidden) {
        super(R.layout.item_of_other_cost, expenseInfoList);

        this.keyboardUtil = keyboardUtil;
        this.payTypeHidden = payTypeHidden;
        this.decimalPlaces = 2;
    }

    private final void bindAmountField(BaseViewHolder holder, final ExpenseInfo expenseInfo) {
        SuperEditText etMoney = holder.getView(R.id.et_money);
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Watchers are cleared before the text is set, and the new ones are added only afterwards.
        // This way setting the stored amount does not run the change watcher, and a watcher left
        // from the row's previous item cannot write into another ExpenseInfo.
        etMoney.clearWatchers();
        ViewUtils.setDecimalInputFilter(etMoney, 8, this.decimalPlaces);
        keyboardUtil.bind(etMoney);
        etMoney.setSelectAllOnFocus(true);
        etMoney.setText(NumberFormatUtil.formatHalfUp(expenseInfo.amount, this.decimalPlaces));
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text counts as zero, so clearing the field sets amount to 0.0 instead of
                // keeping the old value.
                if (TextUtils.isEmpty(s)) {
                    expenseInfo.amount = 0.0D;
                } else {
                    expenseInfo.amount = NumberUtils.parseDouble(String.valueOf(s));
                }
                // The listener is read on each change, so a listener set after binding is still
                // called.
                ExpenseAdapter.ChangeListener changeListener = getListener();
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenseInfo item) {
        bindAmountField(helper, item);
        // The pay type text and the arrow are registered as child click views, so their taps go to
        // the adapter's item child click listener.
        helper.setText(R.id.tv_type_name, item.flowTypeName).setText(R.id.tv_pay_type, item.payTypeName).addOnClickListener(new int[]{R.id.tv_pay_type, R.id.iv_arrow}).setGone(R.id.tv_allocation, item.shareCostType == 1).setGone(R.id.iv_arrow, payTypeHidden).setGone(R.id.tv_pay_type, payTypeHidden);
    }

    public final ExpenseAdapter.ChangeListener getListener() {
        return listener;
    }

    public final void setListener(ExpenseAdapter.ChangeListener listener) {
        this.listener = listener;
    }

    public interface ChangeListener {
        void onChanged();
    }
}
