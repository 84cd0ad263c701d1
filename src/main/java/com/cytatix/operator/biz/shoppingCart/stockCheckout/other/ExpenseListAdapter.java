/*
 * Binds each ExpenseInfo to a row with selectable expense type tags, a numbered label, a pay type
 * and an editable amount. Each bind builds a new ExpenseTypeAdapter over the current flowTypes
 * list, plus a TagClickListener that holds that row's ExpenseInfo, so tapping a tag changes only
 * that row. Amount edits are written straight into the ExpenseInfo and then reported to the
 * optional ChangeListener, letting the owner recompute totals.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.keyboard.NumberKeyboardController;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public final class ExpenseListAdapter extends BaseQuickAdapter<ExpenseInfo, BaseViewHolder> {

    private ChangeListener listener;
    private final NumberKeyboardController keyboardUtil;
    private final int decimalPlaces;
    /**
     * Starts empty. setFlowTypes replaces the reference without refreshing, so only rows bound
     * afterwards use the new list.
     */
    private List<CustomFlowType> flowTypes;

    public ExpenseListAdapter(List<ExpenseInfo> expenseInfoList, NumberKeyboardController keyboardUtil) {
        super(R.layout.item_of_expense_info, expenseInfoList);

        this.keyboardUtil = keyboardUtil;
        this.flowTypes = new ArrayList<>();
        this.decimalPlaces = 2;
    }

    private final void bindItemView(BaseViewHolder holder, final ExpenseInfo expenseInfo) {
        TagFlowLayout flTypes = holder.getView(R.id.fl_type);
        // A fresh type adapter on every bind keeps the tag selection tied to this row's
        // ExpenseInfo even when the view holder is reused.
        ExpenseTypeAdapter expenseTypeAdapter = new ExpenseTypeAdapter(flowTypes);
        expenseTypeAdapter.setExpenseInfo(expenseInfo);
        flTypes.setAdapter(expenseTypeAdapter);
        flTypes.setOnTagClickListener(new TagClickListener(expenseInfo, expenseTypeAdapter));

        SuperEditText etMoney = holder.getView(R.id.et_money);
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Cleared before the text is set, so binding does not fire the amount watcher or one left
        // from the holder's previous item.
        etMoney.clearWatchers();

        ViewUtils.setDecimalInputFilter(etMoney, 8, this.decimalPlaces);
        keyboardUtil.bind(etMoney);
        etMoney.setText(NumberFormatUtil.formatHalfUp(expenseInfo.amount, this.decimalPlaces));
        etMoney.addTextChangedListener(etMoney.barcodeWatcher);
        etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input is stored as 0.0, so a cleared field counts as no charge.
                if (TextUtils.isEmpty(s)) {
                    expenseInfo.amount = 0.0D;
                } else {
                    expenseInfo.amount = NumberUtils.parseDouble(String.valueOf(s));
                }
                ExpenseListAdapter.ChangeListener changeListener = getListener();
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpenseInfo item) {
        this.bindItemView(helper, item);
        // The type icon's visibility comes from a permission check with the fixed values shown.
        AuthorityUtils.updateVisibilityByAuthority(3, 131072L, helper.getView(R.id.iv_type));
        View itemView = helper.itemView;
        // Labels follow the adapter position, so the item at position 0 shows the charge string
        // followed by 1.
        helper.setText(R.id.tv_name, itemView.getContext().getString(R.string.charge) + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_pay_type, item.payTypeName);
        // Taps on delete, type, pay type and arrow all reach the adapter's child click listener,
        // which tells them apart by view id.
        helper.addOnClickListener(new int[]{R.id.tv_delete, R.id.iv_type, R.id.tv_pay_type, R.id.iv_arrow});
    }

    public final ChangeListener getListener() {
        return this.listener;
    }

    public final void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public final void setFlowTypes(List<CustomFlowType> flowTypes) {
        this.flowTypes = flowTypes;
    }

    public interface ChangeListener {

        void onChanged();
    }

}
