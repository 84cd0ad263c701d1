/*
 * Binds each custom income or expenditure item to a list row that shows its name and an allocation
 * tag, with clickable areas for opening and deleting.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomFlowType;
import com.branovo.operator.R;

import java.util.List;

/**
 * 自定义收支项目列表适配器
 */

public final class FlowTypeListAdapter extends BaseQuickAdapter<CustomFlowType, BaseViewHolder> {

    public FlowTypeListAdapter(List<CustomFlowType> data) {
        super(R.layout.item_of_flow_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomFlowType item) {

        // Clicks on the root and delete views are reported through the adapter's child-click
        // callback; setGone shows the allocation tag only when shareCostType is 1 and hides it
        // otherwise.
        helper.setText(R.id.tv_type_name, item.flowTypeName)
                .addOnClickListener(R.id.root, R.id.tv_del)
                .setGone(R.id.tv_allocation, item.shareCostType == 1);

    }
}
