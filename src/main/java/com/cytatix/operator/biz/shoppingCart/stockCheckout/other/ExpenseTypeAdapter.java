/*
 * Renders expense flow types as tags in a flow layout. Each tag is inflated from the expense-type
 * layout and shows its name and its own isSelect flag. isSelected reports a tag as selected only
 * when its flowType equals that of the expense set through setExpenseInfo.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.SearchTagAdapter;
import com.branovo.operator.R;

import java.util.List;

public final class ExpenseTypeAdapter extends SearchTagAdapter<CustomFlowType> {

  /**
   * Expense whose type is being shown; while it is null, isSelected returns false for every tag.
   */
  private ExpenseInfo expenseInfo;
  private List<CustomFlowType> dataList;

  public ExpenseTypeAdapter(List<CustomFlowType> dataList) {
    super(dataList);
    this.dataList = dataList;
  }

  public final List<CustomFlowType> getDataList() {
    return dataList;
  }

  @Override
  public View getView(FlowLayout parent, int position, CustomFlowType t) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_type, parent, false);
    TextView tvType = (TextView) view.findViewById(R.id.tv_type);
    tvType.setSelected(t.isSelect);
    tvType.setText(t.flowTypeName);
    return view;
  }

  public final void setExpenseInfo(ExpenseInfo expenseInfo) {
    this.expenseInfo = expenseInfo;
  }

  /**
   * Matches on the numeric flowType only, so two tags with the same flowType would both count as
   * selected.
   */
  @Override public boolean isSelected(int position, CustomFlowType t) {
    if (expenseInfo != null && expenseInfo.flowType == t.flowType) {
      return true;
    }
    return false;
  }
}
