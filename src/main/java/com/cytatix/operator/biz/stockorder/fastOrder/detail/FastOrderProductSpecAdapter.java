/*
 * Lists each SaleOrderData.Detail of one product as a row. A row shows the quantity with its unit
 * and an optional auxiliary quantity, the spec elements, the price with currency and price unit, a
 * discount, and a nested FastBatchAdapter of batch details. The constructor takes its rows from
 * the ProductExtend's details, fills orderRepository through the app component, and then reads the
 * precision from it. All amounts in a row use that one precision.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jxccp.im.util.StringUtil;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.branovo.operator.R;

import javax.inject.Inject;

public class FastOrderProductSpecAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    @Inject
    CorporationManager orderRepository;

    private final Product product;
    private final boolean isFree;
    private final int decimalScale;
    private final String currencySymbol = LocaleUtils.getCurrencySymbol();

    public FastOrderProductSpecAdapter(ProductExtend productExtend) {
        super(R.layout.item_of_fast_stock_order_spec_detail, productExtend.saleProduct.details);
        // Injection has to come before the next lines, because decimalScale reads orderRepository,
        // which is null until injected.
        KpApp.getAppComponent().getViewInjector().inject(this);
        this.product = productExtend.product;
        this.isFree = productExtend.saleProduct.isFree();
        this.decimalScale = orderRepository.getQualityPrecision();
        orderRepository.getProductSettingRead().getProductFlag();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail detail) {
        String tvUnit = detail.unitName;
        String priceUnitName = detail.priceUnitName;

        // An empty auxiliary name both drops the bracketed part of the quantity text and is passed
        // to the batch adapter. Without an auxiliary unit, units box and pcs give just the
        // quantity plus "box". With one, they give the quantity plus "box", then the auxiliary
        // quantity plus "pcs" in brackets.
        String deputyUnitName = CorpDataUtils.needsAuxiliaryUnit(product) ? detail.auxiliaryUnitName : "";
        helper.setGone(R.id.group_head, true);

        //数量
        helper.setText(R.id.tv_number, String.format("%s%s",
                TextUtils.isEmpty(tvUnit) ? NumberFormatUtil.formatHalfUp(Double.valueOf(detail.quantity), decimalScale)
                        : NumberFormatUtil.formatHalfUp(Double.valueOf(detail.quantity), decimalScale) + tvUnit,
                TextUtils.isEmpty(deputyUnitName) ? "" : String.format("(%s%s)",
                        NumberFormatUtil.formatHalfUp(Double.valueOf(detail.auxiliaryQuantity), decimalScale), deputyUnitName)));

        //规格信息
        helper.setText(R.id.tv_spec, TextUtils.join(" ", detail.elements));

        TextView priceTv = helper.getView(R.id.tv_price);
        // The price shows only when canProduct(32L) passes. With a price unit, the text is the
        // symbol, the price, "/" and the unit.
        priceTv.setVisibility(AuthorityUtils.canProduct(32L) ? View.VISIBLE : View.GONE);
        String price = NumberFormatUtil.formatHalfUp(detail.selectPrice, decimalScale);
        priceTv.setText(String.format("%s%s", currencySymbol, !StringUtil.isNullOrEmpty(priceUnitName) ? String.format("%s/%s", price, priceUnitName) : price));

        //折扣
        double discount = DoubleUtil.divide(detail.selectPrice, (detail.price)) * 100;
        // The discount is selectPrice over price times 100, so 80 over 100 gives 80. It shows only
        // for non-free sales with a value strictly between 0 and 100, and also only when
        // canProduct(32L) passes.
        if (!isFree && discount < 100 && discount > 0) {
            helper.setGone(R.id.tv_discount, AuthorityUtils.canProduct(32L));
            helper.setText(R.id.tv_discount, mContext.getString(R.string.discount_format, NumberFormatUtil.formatHalfUp(Double.valueOf(discount), 2)));
        } else {
            helper.setGone(R.id.tv_discount, false);
        }

        //批号列表
        RecyclerView rvBatch = helper.getView(R.id.rv_batch);
        // A recycled row keeps its nested adapter. The batch info is updated before setNewData so
        // the new batches are drawn with this row's units.
        FastBatchAdapter batchAdapter = (FastBatchAdapter) rvBatch.getAdapter();
        if (batchAdapter == null) {
            batchAdapter = new FastBatchAdapter(detail.batchDetails);
            batchAdapter.setBatchInfo(product.batchStatus, tvUnit, deputyUnitName);
            rvBatch.setAdapter(batchAdapter);
        } else {
            batchAdapter.setBatchInfo(product.batchStatus, tvUnit, deputyUnitName);
            batchAdapter.setNewData(detail.batchDetails);
        }
    }
}
