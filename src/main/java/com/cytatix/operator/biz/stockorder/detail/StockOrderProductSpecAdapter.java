/*
 * Binds each StockOrderProduct.Detail of one stock-order product to a list row. A row shows the
 * quantity with its unit and optional auxiliary quantity, the spec elements, the purchase price, a
 * discount label and the batch fields. The constructor captures product-level data once from the
 * ProductExtend: batch status, units, the free flag and the price unit. convert combines that
 * shared data with the per-row values of each Detail.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.im.util.StringUtil;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.widget.BatchDateView;
import com.branovo.operator.R;

/**
 * describe 进货单规格列表适配器
 */
public class StockOrderProductSpecAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    /**
     * Bit flags copied from the product: 0x01 turns on the batch view, while 0x04 and 0x02 pick
     * the date state passed to it.
     */
    private final long batchStatus;
    /**
     * Read once when the adapter is built, and used for quantities and for the purchase price
     * alike.
     */
    private final int decimalPlaces = KpApp.getAppComponent().getDataManager().getCorporationManager().getQualityPrecision();
    private final String currencySymbol = LocaleUtils.getCurrencySymbol();
    private final StockOrderProduct stockOrderProduct;
    private final Product product;

    StockOrderProductSpecAdapter(ProductExtend productExtend) {
        super(R.layout.item_of_stock_order_spec_detail, productExtend.stockOrderProduct.skuList);
        Product product = productExtend.product;
        this.batchStatus = product.batchStatus;
        this.stockOrderProduct = productExtend.stockOrderProduct;
        this.product = product;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StockOrderProduct.Detail detail) {
        String quantityUnitName = stockOrderProduct.quantityUnitName;
        // The quantity is rounded half-up to decimalPlaces and followed by the unit name when
        // there is one; for example, 3 with "kg" becomes "3kg".
        quantityUnitName = TextUtils.isEmpty(quantityUnitName) ? NumberFormatUtil.formatHalfUp(detail.quantity, decimalPlaces)
            : NumberFormatUtil.formatHalfUp(detail.quantity, decimalPlaces) + quantityUnitName;
        baseViewHolder.setText(R.id.tv_number, String.format("%s%s", quantityUnitName,
            CorpDataUtils.hasAuxiliaryUnit(product)
                ? String.format("(%s%s)", NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity, decimalPlaces), detail.auxiliaryUnitName)
                : ""));
        baseViewHolder.setText(R.id.tv_spec, TextUtils.join(" ", detail.elements));

        TextView priceView = baseViewHolder.getView(R.id.tv_price);
        // The price is visible only when AuthorityUtils.canProduct(32L) holds, and the discount
        // label below uses the same check.
        priceView.setVisibility(AuthorityUtils.canProduct(32L) ? View.VISIBLE : View.GONE);
        String sub = NumberFormatUtil.formatHalfUp(detail.purchasePrice, decimalPlaces);
        priceView.setText(String.format("%s%s", currencySymbol, !StringUtil.isNullOrEmpty(stockOrderProduct.priceUnitName) ? String.format("%s/%s", sub, stockOrderProduct.priceUnitName) : sub));

        if (!stockOrderProduct.freeProductFlag
            && detail.purchasePrice < detail.purchaseOrigionPrice) {
            // In BaseQuickAdapter, setGone with true makes the view visible. The label therefore
            // shows only for a non-free row priced below its original price, and only with price
            // authority.
            baseViewHolder.setGone(R.id.tv_discount, AuthorityUtils.canProduct(32L));
            // Same percentage as the header: purchase 8 over original 10 gives 80.0, rounded
            // half-up to two places.
            baseViewHolder.setText(R.id.tv_discount, String.format(mContext.getString(R.string.discount_format), NumberFormatUtil.formatHalfUp(detail.purchasePrice / detail.purchaseOrigionPrice * 100.0, 2)));
        } else {
            baseViewHolder.setGone(R.id.tv_discount, false);
        }
        boolean enableBatch = (batchStatus & 0x01) != 0;
        BatchDateView batchView = baseViewHolder.getView(R.id.batch_view);
        batchView.setVisibility(enableBatch ? View.VISIBLE : View.GONE);
        if (enableBatch) {
            boolean enableProductDate = (batchStatus & 0x04) != 0;
            boolean manageExpDate = (batchStatus & 0x02) != 0;
            // The state is 0 when both bits 0x04 and 0x02 are set, 1 when only 0x04 is set, and 2
            // otherwise; for example, batchStatus 0x05 gives 1 and 0x03 gives 2.
            int dateVisibility = enableProductDate && manageExpDate ? 0 : enableProductDate ? 1 : 2;
            batchView.setState(dateVisibility);
            batchView.setMoreVisible(false);
            batchView.setBatchNum(detail.batchNo);
            batchView.setExpiryDateMillis(detail.failureTime);
            batchView.setProducedDateMillis(detail.manufactureTime);
        }
    }
}
