/*
 * Fills each row of a product list on the stock order detail screen from a ProductExtend, using
 * one item layout for two kinds of order data. convert first fills the image, name, attribute text
 * and currency symbol common to both kinds. It then hands the row to bindStockProduct when
 * displayMode is 1, or to bindSaleProduct otherwise, and both paths finish by passing first-batch
 * data to bindBatchView. Price and quantity precision and the price-visibility flag are read once
 * when the adapter is built, so later changes to those settings need a new adapter. Only
 * setShowStockState changes rendering afterwards, and it redraws every row.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleChecker;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

import java.util.List;

import javax.inject.Inject;

public class StockOrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    private int displayMode; // 1为进货单形式，其他为销售形式
    /**
     * Set from the module check in the constructor and never updated. Only stock mode uses it to
     * decide whether prices show.
     */
    private final boolean priceVisible;
    @Inject
    ModuleChecker userConfig;
    /**
     * These initializers run once per adapter, after the superclass constructor and before the
     * constructor body, so both scales stay fixed for the adapter's life.
     */
    private final int salePriceScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getPricePrecision();
    private final int quantityScale = KpApp.getAppComponent().getDataManager().getCorporationManager().getQuantityScale();

    /**
     * Starts false and is read only by stock mode; sale mode always hides the stock line.
     */
    private boolean showStockState = false;

    public StockOrderDetailProductAdapter(@Nullable List<ProductExtend> data, int displayMode) {
        super(R.layout.item_of_stock_order_product, data);
        // Injection must come before the next line, because userConfig stays null until it is
        // filled here.
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.displayMode = displayMode;
        priceVisible = userConfig.isModule2Enabled();
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductExtend p) {
        bindProductInfo(holder, p.product); // 公共部分
        if (displayMode == 1) {
            bindStockProduct(holder, p);
        } else {
            bindSaleProduct(holder, p);
        }
    }

    /**
     * In this holder, setGone(id, true) shows a view and false removes it, so the video icon
     * appears only when the product has a non-empty video value. Tapping the image opens a preview
     * of the same product.
     */
    private void bindProductInfo(BaseViewHolder holder, Product product) {
        ImageView ivProduct = holder.getView(R.id.iv_img);
        ImageLoader.getInstance().loadGoodsLogo("product_img_small", product.getFirstImage(), ivProduct);
        holder.setText(R.id.tv_name, product.productName)
            .setText(R.id.tv_attr, ProductHelper.getAttrText(product))
            .setText(R.id.tv_price_symbol, LocaleUtils.getCurrencySymbol())
            .setGone(R.id.iv_video, !TextUtils.isEmpty(product.video))
            .getView(R.id.iv_img)
            .setOnClickListener(v -> ProductHelper.openImagePreview(product));
    }

    /**
     * Expects extend.stockOrderProduct to be set and its skuList to hold at least one entry, since
     * the first entry is read without a check.
     */
    private void bindStockProduct(BaseViewHolder holder, ProductExtend extend) {
        StockOrderProduct saleProduct = extend.stockOrderProduct;
        // Bit 0x80 of productStatus sets isProductPayable. That flag shapes the price text and
        // turns off the discount badge.
        boolean isProductPayable = (extend.product.productStatus & 0x80L) != 0;
        String priceUnitName = saleProduct.priceUnitName;
        String priceText = saleProduct.getSaleSectionPrice(isProductPayable, salePriceScale);
        // An empty or null unit name is passed through unchanged. Otherwise it is wrapped by the
        // price format, with an empty first argument.
        if (!TextUtils.isEmpty(priceUnitName)) {
            priceUnitName = String.format(mContext.getString(R.string.format_sale_price), "", priceUnitName);
        }
        holder.setText(R.id.tv_unit_price_symbol, priceUnitName)
            .setText(R.id.tv_price, priceText);
        // The price views show only when both the product authority check and the module flag
        // pass. When hidden they are GONE, so the row closes up.
        boolean showPrice = AuthorityUtils.canProduct(32L) && this.priceVisible;
        holder.setGone(R.id.tv_price_symbol, showPrice)
            .setGone(R.id.tv_unit_price_symbol, showPrice)
            .setGone(R.id.tv_price, showPrice);
        // The auxiliary text stays empty unless the product has an auxiliary unit. When it has
        // one, the auxiliary amount and its unit appear in parentheses after the main quantity.
        holder.setText(R.id.tv_unit_symbol, saleProduct.quantityUnitName)
            .setText(R.id.tv_num, NumberFormatUtil.formatHalfUp(saleProduct.priceQuantity, quantityScale))
            .setText(R.id.tv_assist_unit, CorpDataUtils.hasAuxiliaryUnit(extend.product) ?
                String.format("(%s%s)",
                    NumberFormatUtil.formatHalfUp(saleProduct.auxiliaryQuantity, quantityScale),
                    saleProduct.auxiliaryUnitName) : "");
        // setVisible hides with INVISIBLE, so the hint keeps its space. It shows only when three
        // conditions hold: the authority check passes, the cost calculation type is not 1, and
        // excludeCost equals 1.
        holder.setVisible(R.id.tv_product_hint, AuthorityUtils.canProduct(32L) && KpApp.getAppComponent().getDataManager().getCorporationManager().getCorpSettingRead().getCostCalculationType() != 1 && saleProduct.excludeCost == 1);

        if (TextUtils.isEmpty(saleProduct.productRemark)) {
            holder.setGone(R.id.tv_remark, false);
        } else {
            holder.setGone(R.id.tv_remark, true).setText(R.id.tv_remark, saleProduct.productRemark);
        }
        holder.setGone(R.id.tv_stock_state, showStockState);
        if (showStockState) {
            // The remaining-stock text is the rounded quantity, then the unit when it is not null,
            // then the auxiliary amount in parentheses when the product has an auxiliary unit.
            StringBuilder builder = new StringBuilder(NumberFormatUtil.formatHalfUp(saleProduct.productRemainQuantity, quantityScale));
            String unit = saleProduct.quantityUnitName;
            if (unit != null) {
                builder.append(unit);
            }

            if (CorpDataUtils.hasAuxiliaryUnit(extend.product)) {
                builder.append(String.format(
                    "(%s%s)",
                    NumberFormatUtil.formatHalfUp(saleProduct.productRemainAuxiliaryQuantity, quantityScale),
                    saleProduct.auxiliaryUnitName));
            }
            String stock = builder.toString();
            holder.setText(R.id.tv_stock_state, String.format(mContext.getString(R.string.stock_remain_format), stock));
        }

        holder.setGone(R.id.tv_gift, saleProduct.freeProductFlag && userConfig.isModule128Enabled());
        // The badge needs a product that is not payable and not free, with a first-SKU purchase
        // price below the original price. The shown value is the price ratio times 100, rounded
        // half up to two places.
        if (!isProductPayable && !saleProduct.freeProductFlag && saleProduct.skuList.get(0).purchasePrice < saleProduct.skuList.get(0).purchaseOrigionPrice) {
            holder.setGone(R.id.tv_discount, true);
            String discount = NumberFormatUtil.formatHalfUp(saleProduct.skuList.get(0).purchasePrice / saleProduct.skuList.get(0).purchaseOrigionPrice * 100, 2);
            holder.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format), discount));
        } else {
            holder.setGone(R.id.tv_discount, false);
        }

        // Only the first SKU's batch is shown; hasMore tells the view that further SKUs exist.
        StockOrderProduct.Detail detail = saleProduct.skuList.get(0);
        bindBatchView(holder, extend.product, detail.batchNo, detail.failureTime, detail.manufactureTime, saleProduct.skuList.size() > 1);
    }

    /**
     * Bit 1 of batchStatus decides whether the batch view shows at all. When it is set, the full
     * flags go to the view; when it is clear, nothing else on the view is set.
     */
    private void bindBatchView(BaseViewHolder holder, Product product, String batchNo, long failureTime, long manufactureTime, boolean hasMore) {
        boolean hasBatchFeature = (product.batchStatus & 1L) != 0;
        BatchDateView batchView = holder.getView(R.id.batch_view);
        batchView.setVisibility(hasBatchFeature ? View.VISIBLE : View.GONE);
        if (hasBatchFeature) {
            batchView.applyFlags(product.batchStatus);
            batchView.setMoreVisible(hasMore);
            batchView.setBatchNum(batchNo);
            batchView.setExpiryDateMillis(failureTime);
            batchView.setProducedDateMillis(manufactureTime);
        }
    }

    /**
     * Requires p.details to be non-empty. Unit names come from the first detail, while quantities
     * use the line totals totalQty and totalAuxQty.
     */
    private void bindSaleProduct(BaseViewHolder holder, ProductExtend extend) {
        SaleOrderData p = extend.saleProduct;
        boolean isProductPayable = (extend.product.productStatus & 0x80L) != 0;
        SaleOrderData.Detail detail = p.details.get(0);

        // Sale rows never show remaining stock, whatever showStockState holds.
        holder.setGone(R.id.tv_stock_state, false);
        String priceUnitName = detail.priceUnitName;
        String priceText = p.getSaleSectionPrice(isProductPayable, salePriceScale);
        if (!TextUtils.isEmpty(priceUnitName)) {
            priceUnitName = String.format(mContext.getString(R.string.format_sale_price), "", priceUnitName);
        }
        holder.setText(R.id.tv_unit_price_symbol, priceUnitName)
            .setText(R.id.tv_price, priceText);

        holder.setText(R.id.tv_unit_symbol, detail.unitName)
            .setText(R.id.tv_num, NumberFormatUtil.formatHalfUp(p.totalQty, quantityScale))
            .setText(R.id.tv_assist_unit, CorpDataUtils.needsAuxiliaryUnit(extend.product) ?
                String.format("(%s%s)",
                    NumberFormatUtil.formatHalfUp(p.totalAuxQty, quantityScale),
                    detail.auxiliaryUnitName) : "");
        if (TextUtils.isEmpty(p.remark)) {
            holder.setGone(R.id.tv_remark, false);
        } else {
            holder.setGone(R.id.tv_remark, true).setText(R.id.tv_remark, p.remark);
        }
        holder.setGone(R.id.tv_gift, p.isFree() && userConfig.isModule128Enabled());

        if (!isProductPayable && !p.isFree() && detail.selectPrice < detail.price) { // 当选中价格小于商品原价,显示折扣信息,赠品无折扣信息
            holder.setGone(R.id.tv_discount, true);
            // Same ratio as in stock mode, rounded half up to two places.
            String discount = NumberFormatUtil.formatHalfUp(detail.selectPrice / detail.price * 100, 2);
            holder.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format), discount));
        } else {
            holder.setGone(R.id.tv_discount, false);
        }

        SaleOrderData.ProductBatchInfo batchInfo = p.productBatchInfo;
        // Without batch info the batch view is removed. With it, firstBatchDetail.batchDetails
        // must hold at least one entry.
        if (batchInfo == null) {
            holder.setGone(R.id.batch_view, false);
        } else {
            SaleOrderData.SaleProductBatchDetailEntity batchDetailEntity = batchInfo.firstBatchDetail.batchDetails.get(0);
            bindBatchView(holder, extend.product, batchDetailEntity.batchNo, batchDetailEntity.failureTime,
                batchDetailEntity.manufactureTime, p.productBatchInfo.hasMore);
        }
    }

    /**
     * Returning early on an unchanged value avoids a full redraw. A real change must rebind every
     * row, because each row's stock line depends on this flag.
     */
    public void setShowStockState(boolean showStockState) {
        if (this.showStockState == showStockState) {
            return ;
        }
        this.showStockState = showStockState;
        notifyDataSetChanged();
    }
}
