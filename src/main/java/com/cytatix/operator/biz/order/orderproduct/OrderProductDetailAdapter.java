/*
 * Binds each detail row of the order product page. When showDetail is set, it fills in the spec,
 * quantity, unit price, permission-gated cost and profit, sent quantity and discount. For every
 * row that has batches, it shows them in a nested list through OrderProductDetailBatchAdapter.
 * Quantities are rounded with quantityDecimals and prices with priceDecimals, and cost and profit
 * amounts become asterisks when showCostOrProfit is false.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.branovo.operator.R;

import java.util.List;

public class OrderProductDetailAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private final boolean showSend;//订单详情中已送数量展示标识
    private final int batchStatusType;//批次属性 生产日期/到期日期/无批次
    private final boolean showDetail;//有规格商品显示标识
    private final boolean showCostOrProfit;

    /**
     * Both precisions are read once when the adapter is built, so later changes in CorpDataUtils
     * are not picked up by this adapter.
     */
    private final int quantityDecimals = CorpDataUtils.getDecimalPlaces();
    private final int priceDecimals = CorpDataUtils.getDataVersion();

    OrderProductDetailAdapter(int layoutResId, @Nullable List<SaleOrderData.Detail> data,
                              int batchStatusType, boolean showSend, boolean showDetail, boolean showCostOrProfit) {
        super(layoutResId, data);
        this.showSend = showSend;
        this.batchStatusType = batchStatusType;
        this.showDetail = showDetail;
        this.showCostOrProfit = showCostOrProfit;
    }

    /**
     * Cost is shown per priced unit: unit cost times priceUnitRatio, so cost 2.5 with ratio 12
     * gives 30. format_cost adds the price unit name, and format_cost1 is used when there is none.
     */
    private String getCostText(SaleOrderData.Detail detail) {
        if (TextUtils.isEmpty(detail.priceUnitName)) {
            return mContext.getString(R.string.format_cost1,
                    showCostOrProfit ? NumberFormatUtil.formatHalfUp(detail.cost * detail.priceUnitRatio, priceDecimals) : "****");
        } else {
            return mContext.getString(R.string.format_cost,
                    showCostOrProfit ? NumberFormatUtil.formatHalfUp(detail.cost * detail.priceUnitRatio, priceDecimals) : "****",
                    detail.priceUnitName);
        }
    }

    /**
     * Uses the row's stored profit as it is, rounded with priceDecimals.
     */
    private String getProfitText(SaleOrderData.Detail detail) {
        return mContext.getString(R.string.profit_format,
                showCostOrProfit ? NumberFormatUtil.formatHalfUp(detail.profit, priceDecimals) : "****");
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderData.Detail item) {
        // When showDetail is false, the whole detail block is hidden and only the batch list can
        // remain.
        if (showDetail) {
            helper.setGone(R.id.ll_detail, true);
            // Spec elements are joined with single spaces.
            helper.setText(R.id.tv_spec, TextUtils.join(" ", item.elements));
            helper.setText(R.id.tv_quantity_unit, item.unitName);
            helper.setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.stock_order_quantity_number_format),
                    NumberFormatUtil.formatHalfUp(item.quantity, quantityDecimals)));
            // There are four permission cases. With both extend flag 32 and order flag 16384, cost
            // and gross margin both show. With only 32, cost shows. With only 16384, the profit
            // text goes into tv_cost and tv_gross_margin is hidden. With neither, the cost row is
            // hidden.
            if (AuthorityUtils.canOrderExtend(32L) && AuthorityUtils.canOrder(16384L)) {
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, true);
                helper.setText(R.id.tv_cost, getCostText(item));
                helper.setText(R.id.tv_gross_margin, getProfitText(item));
            } else if (AuthorityUtils.canOrderExtend(32L)) {
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, false);
                helper.setText(R.id.tv_cost, getCostText(item));
            } else if (AuthorityUtils.canOrder(16384L)) {
                helper.setGone(R.id.ll_cost, true);
                helper.setGone(R.id.tv_cost, true);
                helper.setGone(R.id.tv_gross_margin, false);
                helper.setText(R.id.tv_cost, getProfitText(item));
            } else {
                helper.setGone(R.id.ll_cost, false);
            }
            helper.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol());
            // The unit suffix is format_sale_price given an empty price and the price unit name,
            // and it is empty when no price unit is set.
            helper.setText(R.id.tv_sale_unit, TextUtils.isEmpty(item.priceUnitName) ? "" : mContext.getString(R.string.format_sale_price, "", item.priceUnitName));
            helper.setText(R.id.tv_sale_price, NumberFormatUtil.formatHalfUp(item.selectPrice, priceDecimals));
            if (showSend) {
                helper.setGone(R.id.tv_sent, true);
                // Without an auxiliary unit the sent text lists only the main quantity; otherwise
                // it lists both quantities with their units.
                if (TextUtils.isEmpty(item.auxiliaryUnitName)) {
                    helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format2, NumberFormatUtil.formatHalfUp(item.realDeliverQuantity, quantityDecimals), item.unitName));
                } else {
                    helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format3,
                            NumberFormatUtil.formatHalfUp(item.realDeliverQuantity, quantityDecimals), item.unitName,
                            NumberFormatUtil.formatHalfUp(item.realDeliverAuxiliaryQuantity, quantityDecimals), item.auxiliaryUnitName));
                }
            } else {
                helper.setGone(R.id.tv_sent, false);
            }

            // Discount is the selected price as a percentage of the listed price: selectPrice 8
            // and price 10 give 80. It shows only when strictly between 0 and 100, so a full
            // price, a higher price or a zero result hides it.
            double discount = DoubleUtil.divide(item.selectPrice, item.price) * 100;
            if (discount < 100 && discount > 0) {
                helper.setGone(R.id.tv_discount, true);
                // Every space is stripped from the formatted label, including any inside
                // priceName.
                helper.setText(R.id.tv_discount, mContext.getString(R.string.order_product_discount_format, item.priceName, NumberFormatUtil.formatHalfUp(discount, 2), "%").replace(" ", ""));
            } else {
                helper.setGone(R.id.tv_discount, false);
            }

        } else {
            helper.setGone(R.id.ll_detail, false);
        }

        //规格商品批次及名称
        List<SaleOrderData.SaleProductBatchDetailEntity> list = item.batchDetails;
        // A null or empty batch list hides rv_batch.
        if (null == list || list.isEmpty()) {
            helper.setVisible(R.id.rv_batch, false);
        } else {
            helper.setVisible(R.id.rv_batch, true);
            //批次列表适配器
            OrderProductDetailBatchAdapter adapter = new OrderProductDetailBatchAdapter(R.layout.adapter_item_order_product_detail_batch, item.batchDetails,
                    item.auxiliaryUnitName, item.unitName, batchStatusType);
            // A new batch adapter is built on every bind. It carries the row's unit names and the
            // page's batch type.
            RecyclerView batchLists = helper.getView(R.id.rv_batch);
            batchLists.setLayoutManager(new LinearLayoutManager(mContext));
            // recycled holders keep their decoration, so add it only once
            if (batchLists.getItemDecorationCount() == 0) {
                batchLists.addItemDecoration(new SpaceItemDecoration(mContext.getResources().getDimensionPixelOffset(com.jxccp.ui.R.dimen.dp_10), 1));
            }

            batchLists.setHasFixedSize(true);
            batchLists.setAdapter(adapter);
        }

    }

}
