/*
 * Binds one product row of an order detail list from a Product and its SaleOrderData. bind sets
 * each view on every call, showing or hiding image, spec, cost and margin, prices, discount,
 * units, quantities, sent amounts, stock exclusion, combo and remark parts from the data,
 * permission checks and the flags the adapter passes. order.details.get(0) is read without a
 * check, so each order passed in needs at least one detail.
 */
package com.cytatix.operator.biz.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class OrderDetailProductAdapterHolder extends BaseViewHolder {
    /**
     * Both values are read once when the holder is created and reused by every later bind.
     */
    private final int dataVersion = CorpDataUtils.getDataVersion();
    private final int decimalPlaces = CorpDataUtils.getDecimalPlaces();

    /**
     * Alias of this holder; every call through it acts on this holder.
     */
    private final BaseViewHolder itemHolder = this;
    private final Context context;

    public OrderDetailProductAdapterHolder(View view) {
        super(view);
        context = view.getContext();
    }

    public void bind(Product product, SaleOrderData order, boolean showSent,
                     boolean hideCost, boolean totalQtyNotContainCount, boolean canShowCostPrice) {

        // Registers these child ids so that the adapter's child-click listener receives taps on
        // them.
        itemHolder.addOnClickListener(R.id.root, R.id.iv_product_image, R.id.tv_combo_detail);
        // 图片
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(),
                (ImageView) itemHolder.getView(R.id.iv_product_image));

        // setGone(id, true) shows a view and false hides it as GONE; here the video icon shows
        // only when the product has a video.
        itemHolder.setGone(R.id.iv_video, !TextUtils.isEmpty(product.video));
        itemHolder.setText(R.id.tv_product_sort,
                String.valueOf(itemHolder.getAdapterPosition() + 1));
        itemHolder.setText(R.id.tv_product_name, product.productName);
        // The arrow shows when the first detail has elements; unless totalQtyNotContainCount is
        // set, a nonzero batchDeliveryType shows it too.
        if (totalQtyNotContainCount) {
            itemHolder.setGone(R.id.iv_next, order.details.get(0).elements.size() != 0);
        } else {
            itemHolder.setGone(R.id.iv_next, order.details.get(0).elements.size() != 0 ||
                    order.batchDeliveryType != 0);
        }
        String spec = ProductHelper.getAttrText(product);
        if (TextUtils.isEmpty(spec)) {
            itemHolder.setGone(R.id.tv_spec, false);
        } else {
            itemHolder.setGone(R.id.tv_spec, true);
            itemHolder.setText(R.id.tv_spec, spec);
        }

        // 成本信息
        itemHolder.setGone(R.id.tv_cost,
                !hideCost && AuthorityUtils.canProduct(32L));
        itemHolder.setGone(R.id.tv_gross_margin,
                !hideCost && AuthorityUtils.canOrder(16384L));
        itemHolder.setGone(R.id.ll_cost,
                !hideCost && (AuthorityUtils.canProduct(32L)
                        || AuthorityUtils.canOrder(16384L)));
        String priceUnitName = order.details.isEmpty() ?
                "" : order.details.get(0).priceUnitName;
        // Bit 0x80 of productStatus marks a product with SKUs and chooses how the section price
        // texts are built.
        boolean hasSku = (product.productStatus & 0x80L) != 0;
        String costText = order.getCostSectionPrice(hasSku, dataVersion);
        // format_cost1 without a unit is used when the first detail has no price unit name,
        // otherwise format_cost with it; without canShowCostPrice the figure is masked as ****.
        itemHolder.setText(R.id.tv_cost, TextUtils.isEmpty(priceUnitName) ? String.format(
                context.getString(R.string.format_cost1), canShowCostPrice ? costText : "****") :
                String.format(context.getString(R.string.format_cost),
                        canShowCostPrice ? costText : "****", priceUnitName));
        itemHolder.setText(R.id.tv_gross_margin, String.format(context.getString(R.string.profit_format),
                canShowCostPrice ? NumberFormatUtil.formatHalfUp(order.getProductProfit(),
                        dataVersion) : "****"));

        // Sale price per base unit: selectPrice 12 with priceUnitRatio 6 gives 2, so a cost of 2.5
        // colours the cost text red. A ratio of 0 gives Infinity or NaN, and the comparison is
        // then false.
        double price = order.details.get(0).selectPrice / order.details.get(0).priceUnitRatio;
        if (order.cost > price) {
            ViewUtils.highlightSubstringWithColor((TextView) itemHolder.getView(R.id.tv_cost),
                    costText, R.color.kpRed);
        }

        // 赠品
        itemHolder.setGone(R.id.tv_gift, order.isFree());
        // 货币符号
        itemHolder.setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol());

        // 销售价格信息
        String saleQuantityUnit = order.details.get(0).priceUnitName;

        String saleProductText = order.getSaleSectionPrice(hasSku, dataVersion);
        itemHolder.setText(R.id.tv_sale_price, saleProductText);
        // A slash is added only when there is a unit, e.g. "/box"; an empty unit stays empty.
        itemHolder.setText(R.id.tv_sale_unit, !TextUtils.isEmpty(saleQuantityUnit) ? "/" +
                saleQuantityUnit : saleQuantityUnit);

        // Only a ratio strictly between 0 and 1 counts as a discount: 0.85 shows 85 with up to two
        // decimals followed by %, and every space is removed from the whole text.
        if (order.discountRatio < 1 && order.discountRatio > 0) {
            itemHolder.setGone(R.id.tv_discount, true);
            itemHolder.setText(R.id.tv_discount,
                    context.getString(R.string.order_product_discount_format,
                            order.details.get(0).priceName,
                            NumberFormatUtil.formatHalfUp(order.discountRatio * 100, 2),
                            "%").replace(" ", ""));
        } else {
            itemHolder.setGone(R.id.tv_discount, false);
        }


        // 辅单位
        String stockQuantityUnit = order.details.get(0).unitName;
        itemHolder.setText(R.id.tv_quantity_unit, stockQuantityUnit);
        // The auxiliary quantity line appears only when the product has an auxiliary unit name.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            itemHolder.setGone(R.id.tv_sub_unit_number, false);
        } else {
            itemHolder.setGone(R.id.tv_sub_unit_number, true);
            itemHolder.setText(R.id.tv_sub_unit_number,
                    context.getString(R.string.stock_count_product_assist_stock,
                            NumberFormatUtil.formatHalfUp(order.totalAuxQty, decimalPlaces),
                            product.auxiliaryUnitName));
        }
        // 总数量
        itemHolder.setText(R.id.tv_sale_number,
                context.getString(R.string.stock_order_quantity_number_format,
                        NumberFormatUtil.formatHalfUp(order.totalQty, decimalPlaces)));

        // 已发货数
        if (showSent) {
            itemHolder.setGone(R.id.tv_sent, true);
            // With an auxiliary unit the sent text also carries the delivered auxiliary quantity
            // and that unit.
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                itemHolder.setText(R.id.tv_sent, context.getString(R.string.sent_format,
                        NumberFormatUtil.formatHalfUp(order.realDeliverQuantity, decimalPlaces),
                        stockQuantityUnit));
            } else {
                itemHolder.setText(R.id.tv_sent, context.getString(R.string.sent_format1,
                        NumberFormatUtil.formatHalfUp(order.realDeliverQuantity, decimalPlaces),
                        stockQuantityUnit,
                        NumberFormatUtil.formatHalfUp(order.realDeliverAuxQuantity, decimalPlaces),
                        product.auxiliaryUnitName));
            }
        } else {
            itemHolder.setGone(R.id.tv_sent, false);
        }

        // 判断是否有明细排除库存
        itemHolder.setGone(R.id.tv_exclude_stock, false);
        // The label was hidden first because this holder is reused for other rows; the first
        // detail with excludeStock 1 shows it, bit 4 of productStatus picks exclude_stock5 over
        // exclude_stock4, and the loop then stops.
        for (SaleOrderData.Detail detail : order.details) {
            if (detail.excludeStock == 1) {
                itemHolder.setGone(R.id.tv_exclude_stock, true);
                itemHolder.setText(R.id.tv_exclude_stock,
                        ((product.productStatus & 4L) == 0) ?
                                R.string.exclude_stock4
                                : R.string.exclude_stock5);
                break;
            }
        }
        // Bit 0x40 of productStatus shows both combo views, including the clickable combo detail.
        if ((product.productStatus & 0x40L) != 0) {
            itemHolder.setGone(R.id.tv_combo, true);
            itemHolder.setGone(R.id.tv_combo_detail, true);
        } else {
            itemHolder.setGone(R.id.tv_combo, false);
            itemHolder.setGone(R.id.tv_combo_detail, false);
        }

        // 表格备注
        if (TextUtils.isEmpty(order.remark)) {
            itemHolder.setGone(R.id.ll_remark, false);
        } else {
            itemHolder.setGone(R.id.ll_remark, true);
            itemHolder.setText(R.id.tv_remark, order.remark);
        }
    }
}
