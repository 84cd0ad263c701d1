/*
 * Binds each other-expense sub-operation to a single-line item that shows its `content` text.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OperationRecord;
import com.branovo.operator.R;

import java.util.List;

public class OtherExpenseLogAdapter  extends BaseQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {

  public OtherExpenseLogAdapter(@Nullable List<OperationRecord.SubOperation> data) {
    super(R.layout.item_of_stock_order_opera_other_item, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, OperationRecord.SubOperation item) {
    // Only `content` is shown. Amounts and other fields of the sub-operation are ignored here.
    helper.setText(R.id.tv_content, item.content);
  }
}
