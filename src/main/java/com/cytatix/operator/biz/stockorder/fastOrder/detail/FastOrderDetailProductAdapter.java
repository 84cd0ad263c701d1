/*
 * Binds each ProductExtend in the fast order detail list to one row. A row shows the image, name,
 * spec text, 1-based position, cost, sale price and unit, ordered and sent quantities, a video
 * mark and the remark. The constructor reads the price and quantity decimal places once. hideCost
 * together with the authority check canProduct(32L) decides whether the cost shows or the sale
 * price views are tinted or hidden. The cost is highlighted red when it is above the first
 * detail's per-unit sale price.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ViewUtils;
import com.branovo.operator.R;

public class FastOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    /**
     * Decimal places applied to prices and quantities. They are read once in the constructor, so
     * later setting changes do not reach an existing adapter.
     */
    private int priceScale;
    private int quantityScale;

    private boolean hideCost;

    private boolean hideSent;

    @Override
    protected void convert(BaseViewHolder holder, ProductExtend extend) {
        // Clicks on the row root and the image are reported through the adapter's child-click
        // listener.
        holder.addOnClickListener(R.id.root, R.id.iv_product_image);

        ImageLoader.getInstance().loadGoodsLogo("product_img_small", extend.product.getFirstImage(),
                ((ImageView) holder.getView(R.id.iv_product_image)));

        holder.setText(R.id.tv_product_name, extend.product.productName);
        holder.setText(R.id.tv_spec, ProductHelper.getAttrText(extend.product));
        // Adapter position 0 shows "1".
        holder.setText(R.id.tv_product_sort, String.valueOf(holder.getAdapterPosition() + 1));

        TextView tvCost = holder.getView(R.id.tv_cost);
        TextView tvSaleUnit = holder.getView(R.id.tv_sale_unit);
        TextView tvSalePrice = holder.getView(R.id.tv_sale_price);
        TextView tvPriceTitle = holder.getView(R.id.tv_price_title);

        // Rows are recycled and an earlier bind may have hidden these views, so all four are made
        // visible before the rules below hide some again.
        tvCost.setVisibility(View.VISIBLE);
        tvSaleUnit.setVisibility(View.VISIBLE);
        tvSalePrice.setVisibility(View.VISIBLE);
        tvPriceTitle.setVisibility(View.VISIBLE);

        if (!hideCost) {
            if (AuthorityUtils.canProduct(32L)) {
                // The cost's unit comes from the first entry of unitList. An empty list or empty
                // name selects format_cost1, which takes no unit.
                String priceUnitName = extend.product != null && !extend.product.unitList.isEmpty() ?
                        extend.product.unitList.get(0).unitName : "";
                tvCost.setText(TextUtils.isEmpty(priceUnitName) ? String.format(mContext.getString(R.string.format_cost1),
                        NumberFormatUtil.formatHalfUp(Double.valueOf(extend.product.productCostPrice), priceScale)) :
                        String.format(mContext.getString(R.string.format_cost), NumberFormatUtil.formatHalfUp(Double.valueOf(extend.product.productCostPrice), priceScale), priceUnitName));
            } else {
                tvCost.setVisibility(View.GONE);
            }
        } else {
            // With the cost hidden, the sale price views are tinted kpBlue when canProduct(32L)
            // passes and are hidden when it fails.
            tvCost.setVisibility(View.GONE);

            if (AuthorityUtils.canProduct(32L)) {
                tvSaleUnit.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.kpBlue));
                tvSalePrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.kpBlue));
                tvPriceTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.kpBlue));
            } else {
                tvSaleUnit.setVisibility(View.GONE);
                tvSalePrice.setVisibility(View.GONE);
                tvPriceTitle.setVisibility(View.GONE);
            }
        }

        // The per-unit sale price is the first detail's selectPrice divided by priceUnitRatio. For
        // example, 120 with ratio 12 gives 10, so a cost of 11 is highlighted.
        double totalSalePrice = extend.saleProduct.details.get(0).selectPrice / extend.saleProduct.details.get(0).priceUnitRatio;
        double productCostPrice = extend.product.productCostPrice;

        if (productCostPrice > totalSalePrice) {
            String priceCost = NumberFormatUtil.formatHalfUp(productCostPrice, priceScale);
            // Only the formatted cost substring inside tvCost's text is colored.
            ViewUtils.highlightSubstringWithColor(tvCost, priceCost, R.color.kpRed);
        }

        tvPriceTitle.setText(LocaleUtils.getCurrencySymbol());

        // Bit 0x80 of productStatus is read as the free flag. For example, status 0x81 gives true
        // and 0x01 gives false.
        boolean isFreeProduct = (extend.product.productStatus & 0x80L) != 0;
        String tvPriceUnit = extend.saleProduct.details.get(0).priceUnitName;
        String tvPrice = extend.saleProduct.getSaleSectionPrice(isFreeProduct, priceScale);

        // format_sale_price receives an empty price argument, so only the unit part is filled. An
        // empty unit is set as it is.
        tvSaleUnit.setText(!TextUtils.isEmpty(tvPriceUnit) ? String.format(mContext.getString(R.string.format_sale_price), "", tvPriceUnit) : tvPriceUnit);
        tvSalePrice.setText(tvPrice);

        String tvUnit = extend.saleProduct.details.get(0).unitName;

        holder.setText(R.id.tv_quantity_unit, tvUnit);
        holder.setText(R.id.tv_sale_number, String.format(mContext.getString(R.string.stock_order_quantity_number_format),
                NumberFormatUtil.formatHalfUp(Double.valueOf(extend.saleProduct.totalQty), quantityScale)));
        // With hideSent false, the sent quantity shows, using the same unit as the ordered
        // quantity.
        holder.setGone(R.id.tv_sent, !hideSent);
        holder.setText(R.id.tv_sent, String.format(mContext.getString(R.string.sent_format),
                NumberFormatUtil.formatHalfUp(Double.valueOf(extend.saleProduct.realDeliverQuantity), quantityScale), tvUnit));

        // The video mark shows only when the product has a non-empty video value.
        holder.setGone(R.id.iv_video, !TextUtils.isEmpty(extend.product.video));

        if (TextUtils.isEmpty(extend.saleProduct.remark)) {
            holder.setGone(R.id.ll_remark, false);
        } else {
            holder.setGone(R.id.ll_remark, true);
            holder.setText(R.id.tv_remark, extend.saleProduct.remark);
        }
    }

    /**
     * Each row is item_of_fast_order_detail_product, which holds the views convert binds.
     */
    protected FastOrderDetailProductAdapter() {
        super(R.layout.item_of_fast_order_detail_product);
        // priceScale comes from getDataVersion and quantityScale from getDecimalPlaces. Both are
        // used for every row this adapter binds.
        priceScale = CorpDataUtils.getDataVersion();
        quantityScale = CorpDataUtils.getDecimalPlaces();
    }
}
