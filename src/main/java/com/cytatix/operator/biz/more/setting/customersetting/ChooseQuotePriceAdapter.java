/*
 * Lists quote prices to choose from, in two row kinds: type 0 shows a price type name, type 1
 * shows a customer tag with its price type and ratio. A select icon on each row follows
 * item.select.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import java.util.List;

public class ChooseQuotePriceAdapter extends BaseMultiItemQuickAdapter<QuotePrice, BaseViewHolder> {

    public ChooseQuotePriceAdapter(List<QuotePrice> data) {
        super(data);
        // These type ids must match the values convert tests and the item types the QuotePrice
        // data reports.
        addItemType(0, R.layout.item_of_choose_quote_price_type);
        addItemType(1, R.layout.item_of_choose_quote_customer_tag);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuotePrice item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_price_name, item.priceType.priceTypeName);
            helper.setGone(R.id.iv_select, item.select);
        } else {
            helper.setText(R.id.tv_price_name, item.customerTag.tagName);
            // The ratio is multiplied by 100 and rounded half-up to two places, so 0.8 becomes 80
            // before being placed in the format string after the price type name.
            helper.setText(R.id.tv_tag_desc, mContext.getString(R.string.customer_tag_desc_format,
                    item.customerTag.priceTypeName, NumberFormatUtil.formatHalfUp(item.customerTag.priceRatio * 100.00, 2)));
            helper.setGone(R.id.iv_select, item.select);
        }
    }
}
