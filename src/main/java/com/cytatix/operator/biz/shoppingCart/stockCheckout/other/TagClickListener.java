/*
 * Copies the type and type name of a tapped tag into the ExpenseInfo this listener was created
 * for, then tells the tag adapter that its data changed so the tags are redrawn with the new
 * selection.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.view.View;

import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

final class TagClickListener implements TagFlowLayout.OnTagClickListener {

    final ExpenseInfo expenseInfo;
    final ExpenseTypeAdapter expenseTypeAdapter;

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        // Both values are read from the tag adapter's data list at the tapped position, so that
        // list must hold at least position + 1 entries.
        this.expenseInfo.flowType = this.expenseTypeAdapter.getDataList().get(position).flowType;
        this.expenseInfo.flowTypeName = this.expenseTypeAdapter.getDataList().get(position).flowTypeName;
        this.expenseTypeAdapter.notifyDataChanged();
        return false;
    }

    TagClickListener(ExpenseInfo expenseInfo, ExpenseTypeAdapter expenseTypeAdapter) {
        this.expenseInfo = expenseInfo;
        this.expenseTypeAdapter = expenseTypeAdapter;
    }
}
