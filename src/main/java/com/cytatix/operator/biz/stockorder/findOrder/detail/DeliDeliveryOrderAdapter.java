/*
 * Adapter for the list of order lines on the detail screen. BaseQuickAdapter inflates
 * item_of_deli_order_product for each DetailListBean and calls convert to fill that row's text
 * views from the bean's fields.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.utils.LocaleUtils;
import com.branovo.operator.R;

import java.util.List;

public class DeliDeliveryOrderAdapter extends BaseQuickAdapter<DeliOrderDetail.DetailListBean, BaseViewHolder> {

    public DeliDeliveryOrderAdapter(@Nullable List<DeliOrderDetail.DetailListBean> data) {
        super(R.layout.item_of_deli_order_product, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliOrderDetail.DetailListBean item) {
        // Price and quantity are unformatted: money goes through String.valueOf, and the currency
        // symbol sits in its own view. Count and unit are joined with no separator, so a count of
        // 3 and a unit "box" show as "3box".
        helper.setText(R.id.tv_supplies_num, item.materielNo)
                .setText(R.id.tv_product_name, item.productName)
                .setText(R.id.line_item, item.rowItem)
                .setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
                .setText(R.id.tv_price, String.valueOf(item.money))
                .setText(R.id.tv_qty, item.count + item.unit);

    }
}
