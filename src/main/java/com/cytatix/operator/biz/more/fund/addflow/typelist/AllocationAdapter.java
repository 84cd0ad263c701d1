/*
 * Renders each cost-allocation option as a themed row whose selected state follows the item's
 * selected flag, for use by AllocationDialog.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.AllocationMethod;
import com.branovo.operator.R;

import java.util.List;

/**
 * 成本分摊适配器
 */

public final class AllocationAdapter extends BaseQuickAdapter<AllocationMethod, BaseViewHolder> {
    /**
     * 1 picks the orange row and red-check drawables, and any other value picks the blue ones.
     */
    private final int colorStyle;

    public AllocationAdapter(List<? extends AllocationMethod> data, int colorStyle) {
        super(R.layout.item_of_allocation, (List<AllocationMethod>) data);
        this.colorStyle = colorStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllocationMethod item) {
            // Both backgrounds are selectors, so they change look with the row's selected state
            // set below rather than needing a different drawable for each item.
            helper.setBackgroundRes(R.id.cl_root, (colorStyle == 1 ?
                            R.drawable.selector_of_allocation_item_orange : R.drawable.selector_of_allocation_item_blue))
                    .setBackgroundRes(R.id.cb_select, (colorStyle == 1 ?
                            R.drawable.selector_multiple_check : R.drawable.selector_multiple_check_blue))
                    .setText(R.id.tv_allocation, item.title);

            ConstraintLayout view = (ConstraintLayout) helper.getView(R.id.cl_root);

            // Follows the flag that AllocationDialog sets; after a click the dialog calls
            // notifyDataSetChanged, so every row is bound here again.
            view.setSelected(item.getSelected());

    }
}
