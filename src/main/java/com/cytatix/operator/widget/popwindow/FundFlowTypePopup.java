/*
 * Lets the user pick income and expense flow types from two three-column grids in a PopupWindow
 * and passes the picks to an OnConfirmListener. In each grid, position 0 excludes the others:
 * choosing it clears the rest, and choosing any other entry clears it. The clear button resets
 * both grids so only position 0 is selected. Confirm collects each grid's selected entries and
 * dismisses, and every dismissal, confirmed or not, is forwarded to dismissListener. refreshTypes
 * swaps in new lists after construction.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.model.SelectableItem;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.BasePopupWindow;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.ArrayList;
import java.util.List;

public class FundFlowTypePopup {

    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener dismissListener;
    protected RecyclerView incomeRecycler;
    protected FlowTypeAdapter incomeAdapter;
    protected RecyclerView expenseRecycler;
    protected FlowTypeAdapter expenseAdapter;
    protected OnConfirmListener confirmListener;


    public FundFlowTypePopup(Context context, List<CustomFlowType> incomeTypes, List<CustomFlowType> expenseTypes) {
        View contentView = View.inflate(context, R.layout.layout_of_fund_choose_type_pw, null);
        // Only the lists are copied. The CustomFlowType objects are shared with the caller, so
        // selection flags set here also show on the caller's objects.
        List leftItems = new ArrayList<>(incomeTypes);
        List rightItems = new ArrayList<>(expenseTypes);
        BasePopupWindow popupWindow = new BasePopupWindow(context, contentView, true);
        this.popupWindow = popupWindow.getPopupWindow();

        incomeRecycler = contentView.findViewById(R.id.rv_income_type);
        incomeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, leftItems);
        GridLayoutManager incomeLm = new GridLayoutManager(context, 3);
        incomeRecycler.setLayoutManager(incomeLm);
        incomeRecycler.setHasFixedSize(true);
        incomeRecycler.setItemAnimator(new DefaultItemAnimator());
        // The same dp_22 spacing is used for both grids, and the 3 passed to SpaceItemDecoration
        // equals the grid span count.
        int spaceV = context.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_22);
        incomeRecycler.addItemDecoration(new SpaceItemDecoration(spaceV, 0, 3));
        incomeRecycler.setAdapter(incomeAdapter);
        // Registered as an item child click, so it fires for the child views the adapter registers
        // for clicks rather than for any tap on the row.
        incomeAdapter.setOnItemChildClickListener((adapter, view, pos) -> onIncomeItemClick(adapter, view, pos));

        expenseRecycler = contentView.findViewById(R.id.rv_expense_type);
        expenseAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, rightItems);
        GridLayoutManager expenseLm = new GridLayoutManager(context, 3);
        expenseRecycler.setLayoutManager(expenseLm);
        expenseRecycler.setHasFixedSize(true);
        expenseRecycler.setItemAnimator(new DefaultItemAnimator());
        expenseRecycler.addItemDecoration(new SpaceItemDecoration(spaceV, 0, 3));
        expenseRecycler.setAdapter(expenseAdapter);

        expenseAdapter.setOnItemChildClickListener((adapter, view, pos) -> onExpenseItemClick(adapter, view, pos));


        LinearLayout llClear = contentView.findViewById(R.id.ll_clear);
        llClear.setOnClickListener(v -> onClearClick(v));

        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        // Dismissal from any cause, including confirm, goes through onDismiss.
        this.popupWindow.setOnDismissListener(() -> onDismiss());
    }

    private void onIncomeItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Trace with [0 selected, 1, 2]: tapping 1 clears 0 and selects 1. Tapping 1 again clears
        // it and leaves nothing selected. Tapping 0 then selects it and clears 1 and 2, and
        // tapping 0 while it is selected clears it without selecting anything else.
        SelectableItem type = (SelectableItem) adapter.getData().get(pos);
        if (pos == 0 && type.getSelected()) {
            type.setSelected(false);
        } else {
            if (pos == 0) {
                type.setSelected(true);
                for (int i = 1; i < incomeAdapter.getData().size(); i++) {
                    SelectableItem item = incomeAdapter.getData().get(i);
                    item.setSelected(false);
                }
            } else {
                SelectableItem item = incomeAdapter.getData().get(0);
                item.setSelected(false);
                type.setSelected(!type.getSelected());
            }
        }
        incomeAdapter.notifyDataSetChanged();
    }

    private void onExpenseItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Applies the same rules as the income grid to the expense list, but the tapped entry's
        // state is read and set through its isSelect field.
        CustomFlowType type = (CustomFlowType) adapter.getData().get(pos);
        if (pos == 0 && type.isSelect) {
            type.isSelect = false;
        } else {
            if (pos == 0) {
                type.isSelect = true;
                for (int i = 1; i < expenseAdapter.getData().size(); i++) {
                    SelectableItem item = expenseAdapter.getData().get(i);
                    item.setSelected(false);
                }
            } else {
                SelectableItem item = expenseAdapter.getData().get(0);
                item.setSelected(false);
                type.isSelect = !type.isSelect;
            }
        }
        expenseAdapter.notifyDataSetChanged();
    }

    private void onClearClick(View view) {
        // On an empty grid the loop does nothing, so no entry ends up selected.
        for (int i = 0; i < incomeAdapter.getData().size(); i++) {
            SelectableItem item = incomeAdapter.getData().get(i);
            item.setSelected(i == 0);
        }
        for (int i = 0; i < expenseAdapter.getData().size(); i++) {
            expenseAdapter.getData().get(i).setSelected(i == 0);
        }
        incomeAdapter.notifyDataSetChanged();
        expenseAdapter.notifyDataSetChanged();
    }

    private void onConfirmClick(View view) {
        if (this.confirmListener != null) {
            // Casting back to CustomFlowType holds because both adapters are only given
            // CustomFlowType lists, in the constructor and in refreshTypes.
            List<CustomFlowType> incomes = new ArrayList<>();
            for (SelectableItem type : incomeAdapter.getData()) {
                if (type.getSelected()) {
                    incomes.add((CustomFlowType) type);
                }
            }
            List<CustomFlowType> expenses = new ArrayList<>();
            for (SelectableItem type : expenseAdapter.getData()) {
                if (type.getSelected()) {
                    expenses.add((CustomFlowType) type);
                }
            }
            this.confirmListener.onConfirm(incomes, expenses);
        }
        // The popup closes whether or not a confirm listener is set; without one, the selections
        // are not reported.
        popupWindow.dismiss();
    }
    private void onDismiss() {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public void refreshTypes(List<CustomFlowType> incomeTypes, List<CustomFlowType> expenseTypes) {
        // Copied as in the constructor, so the adapters never hold the caller's own list
        // instances.
        List leftItems = new ArrayList<>(incomeTypes);
        List rightItems = new ArrayList<>(expenseTypes);
        this.incomeAdapter.setNewData(leftItems);
        this.expenseAdapter.setNewData(rightItems);
        this.incomeAdapter.notifyDataSetChanged();
        this.expenseAdapter.notifyDataSetChanged();
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, View viewAsDropDown) {
        ScreenUtil.showPopupWindow(activity, viewAsDropDown, popupWindow);
    }

    public interface OnConfirmListener {
        void onConfirm(List<CustomFlowType> incomeTypes, List<CustomFlowType> expenseTypes);
    }
}
