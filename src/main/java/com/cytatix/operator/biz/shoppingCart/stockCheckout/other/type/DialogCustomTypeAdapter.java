/*
 * Binds each CustomFlowType to one item_of_dialog_custom_type row that shows its name and an
 * allocation label, and reports taps on the row or its delete icon through the adapter's
 * child-click callback.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomFlowType;
import com.branovo.operator.R;

import java.util.List;

public final class DialogCustomTypeAdapter
        extends BaseQuickAdapter<CustomFlowType, BaseViewHolder> {

    public DialogCustomTypeAdapter(List<CustomFlowType> data) {
        super(R.layout.item_of_dialog_custom_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomFlowType item) {
        // Both root and iv_delete are registered, so one child-click listener has to tell a
        // selection from a delete by the clicked view id.
        helper.setText(R.id.tv_type_name, item.flowTypeName)
               .addOnClickListener(R.id.root, R.id.iv_delete);
        // The flag means visible, so the allocation label shows only when shareCostType is 1 and
        // is gone for any other value.
        helper.setGone(R.id.tv_allocation, item.shareCostType == 1);
    }
}
