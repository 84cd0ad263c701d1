/*
 * Binds each DebtOrder row of the clear-debt list: selection icon, order number (or the init_debt
 * label when type is 2), time, receivable and outstanding amounts, and an editable amount field.
 * Outstanding debt is receivable minus received. A text watcher on the amount field caps input at
 * that debt and reports accepted amounts to ClearCustomerDebtActivity.updateOrderDebt by data
 * index. Rows are recycled, so each bind removes the previous watcher stored in the field's tag
 * before setting text and installs a fresh one afterwards. buildOperatorDesc separately builds a
 * short lock label from an order's lock type and staff name.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.utils.DateUtil;
import com.cytatix.operator.utils.DeviceModelUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.branovo.operator.R;

import java.util.List;

public class ChooseCustomerDebtAdapter extends BaseQuickAdapter<DebtOrder, BaseViewHolder> {
    private final int decimalPlaces = 2;
    private final NumberKeyboardController keyboard;

    public ChooseCustomerDebtAdapter(int layoutResId, @Nullable List<DebtOrder> data, NumberKeyboardController keyboard) {
        super(layoutResId, data);
        this.keyboard = keyboard;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DebtOrder item) {
        double debt = DoubleUtil.subtract(item.receivable, item.received);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The drawable level picks the icon state. Orders with orderStatus false get level 2
        // whatever their choose flag says.
        if (!item.orderStatus) {
            //作废单不可选中
            ivSelect.getDrawable().setLevel(2);
        } else if (item.choose) {
            //选中1，未选中0
            ivSelect.getDrawable().setLevel(1);
        } else {
            ivSelect.getDrawable().setLevel(0);
        }
        helper.setText(R.id.tv_order_number, item.type == 2 ? mContext.getString(R.string.init_debt) : item.orderNum);
        final String time = DateUtil.formatTime(item.completeStatusTime, "MM-dd HH:mm");
        helper.setText(R.id.tv_time, !TextUtils.isEmpty(item.followName) ? String.format(mContext.getString(R.string.space_format), time, item.followName) : time);
        helper.setText(R.id.tv_receive, LocaleUtils.getCurrencySymbol() +
                NumberFormatUtil.formatHalfUp(item.receivable, decimalPlaces));
        helper.setText(R.id.tv_debt, LocaleUtils.getCurrencySymbol() +
                NumberFormatUtil.formatHalfUp(debt, decimalPlaces));
        final EditText et = helper.getView(R.id.et_price);
        ViewUtils.setDecimalInputFilter(et, 8, 2);

        // Legacy devices only have the system soft keyboard blocked. All other devices get the
        // in-app number keyboard bound on every bind.
        if (DeviceModelUtils.DeviceChecker.isLegacyIDataDevice())
            ViewUtils.disableSoftInputOnFocus(et);
        else
            keyboard.bind(et);

        et.setSelectAllOnFocus(true);
        // The old watcher must go before setText. Otherwise the text set below would run the
        // previous binding's watcher, with its captured debt, and report an amount for this
        // position.
        if (et.getTag() instanceof SimpleTextWatcher) {
            et.removeTextChangedListener((SimpleTextWatcher) et.getTag());
        }
        if (item.choose) {
            // A selected order whose computed debt is negative shows its amount but cannot be
            // edited.
            et.setEnabled(debt >= 0);
            // Shows the stored item.debt, not the receivable-minus-received value computed above.
            // The watcher is attached only after this, so this setText reports nothing.
            et.setText(NumberFormatUtil.formatHalfUp(item.debt, decimalPlaces));
        } else {
            //不可输入
            et.setEnabled(false);
            et.setText("");
        }
        // Runs on every edit. setText inside it re-enters this watcher with the corrected text.
        // Example: receivable 100 and received 30 give debt 70. Typing 80 shows the toast and
        // resets the text to the formatted 70. The re-entered call is no longer above 70, so it
        // reaches updateOrderDebt. The index sent there is adapter position minus header count, so
        // mContext must be a ClearCustomerDebtActivity.
        SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                final String price = charSequence.toString();
                // For a positive debt, minus signs are stripped. For example, "-5" becomes "5",
                // which re-enters the watcher and is then reported.
                if (debt > 0 && price.contains("-")) {
                    et.setText(price.replace("-", ""));
                } else if (debt < NumberUtils.parseDouble(price)
                        && !NumberUtils.isNearZero(debt - NumberUtils.parseDouble(price), decimalPlaces)) {

                    // Reached only when the input exceeds the debt by more than isNearZero
                    // tolerates at two decimals, so an excess at rounding level is accepted as is.
                    ToastUtils.showShortToastText(mContext.getString(R.string.more_debt));
                    et.setText(NumberFormatUtil.formatHalfUp(debt, decimalPlaces));
                    ViewUtils.focusAndMoveCursorToEnd(et);
                } else
                    ((ClearCustomerDebtActivity) mContext).updateOrderDebt(helper.getAdapterPosition() - getHeaderLayoutCount(), NumberUtils.parseDouble(price));
            }
        };
        et.addTextChangedListener(simpleTextWatcher);
        // Stored in the tag so the next bind of this recycled view can find and remove it.
        et.setTag(simpleTextWatcher);
        // Taps on the selection icon go to the adapter's child click listener instead of being
        // handled in this method.
        helper.addOnClickListener(R.id.iv_select);
    }


    public String buildOperatorDesc(DebtOrder order) {
        StringBuilder desc = new StringBuilder();
        // lockType 3 shows the customer label in place of a staff name. For every other type,
        // staffName is read.
        if (order.lockType == 3) {
            //当锁单人为客户时，直接显示客户
            desc.append(mContext.getString(R.string.customer));
        } else {
            // Staff names are cut to their first three characters. For example, "ABCDE" with
            // lockType 1 yields "ABC" followed by the editing string.
            if (order.staffName.length() > 3) {
                desc.append(order.staffName.substring(0, 3));
            } else {
                desc.append(order.staffName);
            }
        }
        // A lockType outside 1 to 4 adds no status text, leaving only the name.
        switch (order.lockType) {
            case 1:
                desc.append(mContext.getString(R.string.editing));
                break;
            case 2:
                desc.append(mContext.getString(R.string.receiving));
                break;
            case 3:
                desc.append(mContext.getString(R.string.paying));
                break;
            case 4:
                desc.append(mContext.getString(R.string.sending));
                break;
        }
        return desc.toString();
    }
}
