/*
 * Binds each unit rule to an item_of_unit_rule row, showing priceUnitName in the offer field and
 * quantityUnitName in the order field. The edit and delete views are registered as child clicks,
 * reported through the adapter's child click listener.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.UnitRule;
import com.branovo.operator.R;

import java.util.List;

public final class UnitRuleAdapter extends BaseQuickAdapter<UnitRule, BaseViewHolder> {
    public UnitRuleAdapter(List<UnitRule> list) {
        super(R.layout.item_of_unit_rule, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitRule item) {
        helper.setText(R.id.tv_offer_unit, item.priceUnitName).setText(R.id.tv_order_unit, item.quantityUnitName).addOnClickListener(R.id.tv_edit, R.id.tv_delete);
    }
}
