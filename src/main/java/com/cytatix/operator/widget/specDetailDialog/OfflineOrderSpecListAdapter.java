/*
 * Lists the SKU rows of one offline cart product, showing each row's spec, selling price,
 * discount, shipped amount and editable quantities. setExtendData must be called first: it stores
 * the product, its cart position and the decimal places, decides whether the auxiliary stepper is
 * shown, and loads the rows. When a stepper changes, the whole product is deep-copied and the
 * matching SKU's quantity or auxiliary quantity is replaced in the copy. The copy is then handed
 * to OfflineShoppingCartPresenter2 together with the stored position.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.widget.AddSubView;
import com.branovo.operator.R;

public class OfflineOrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private int quantityDecimals;
    private int priceDecimals;

    private int position;

    private OfflineProductExtend productExtend;
    private final OfflineShoppingCartPresenter2 cartPresenter;

    private boolean hasAuxUnit;

    public OfflineOrderSpecListAdapter(OfflineShoppingCartPresenter2 shoppingCartPresenter) {
        super(R.layout.adapter_order_spec, null);
        this.cartPresenter = shoppingCartPresenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail detail) {
        // Spec elements are joined with single spaces, e.g. ["Red", "L"] becomes "Red L".
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", detail.elements));
        //设置金额
        helper.setText(R.id.tv_spec_price, String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(Double.valueOf(detail.selectPrice), priceDecimals)));

        //判断价格是否有折扣, 并显示
        double discount = DoubleUtil.divide(detail.selectPrice, detail.price);
        // The ratio selectPrice / price counts as a discount only when it is strictly between 0
        // and 1. E.g. 8 over 10 gives 0.8, which is shown as 80.00 with the percent sign passed as
        // the third format argument. Equal prices or a zero ratio empty the text.
        if (discount < 1 && discount > 0) {
            String s = String.format(mContext.getString(R.string.order_product_discount_format), detail.priceName, NumberFormatUtil.formatHalfUp(Double.valueOf(discount * 100), 2), "%");
            helper.setText(R.id.tv_discount, s.replace(" ", ""));
        } else {
            helper.setText(R.id.tv_discount, "");
        }

        //显示已发货数量
        if (detail.realDeliverQuantity != 0) {
            helper.setGone(R.id.tv_shipped, true);
            helper.setText(R.id.tv_shipped, String.format(helper.itemView.getContext().getString(R.string.sent_format), NumberFormatUtil.formatHalfUp(Double.valueOf(detail.realDeliverQuantity), priceDecimals), ""));
        } else {
            helper.setGone(R.id.tv_shipped, false);
        }

        //规格数量和单位

        AddSubView addSubView = helper.getView(R.id.add_sub_view);
        // Stepper setup is redone on every bind because row views are recycled between details.
        addSubView.setQtyConfig(CorporationManager.getCorpFlagConfig().qtyFlag, quantityDecimals, false, false);
        addSubView.setText(NumberFormatUtil.formatHalfUp(detail.quantity, quantityDecimals));
        // The lambda captures this row's detail, so a change is applied to the SKU with that
        // detail's skuId.
        addSubView.setListener(qty -> updateQuantity(detail, qty));

        if (hasAuxUnit) {
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, detail.auxiliaryUnitName);

            AddSubView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
            addSubViewAux.setVisibility(View.VISIBLE);
            addSubViewAux.setQtyConfig(CorporationManager.getCorpFlagConfig().auxQtyFlag(), quantityDecimals, false, false);
            addSubViewAux.applyGrayTint();
            addSubViewAux.setText(NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity, quantityDecimals));
            addSubViewAux.setListener(qty -> updateAuxQuantity(detail, qty));
        }
    }

    private void updateQuantity(SaleOrderData.Detail detail, double qty) {
        applyQuantity(detail, false, qty);
    }

    private void updateAuxQuantity(SaleOrderData.Detail detail, double auxQty) {
        applyQuantity(detail, true, auxQty);
    }

    private void applyQuantity(SaleOrderData.Detail detail, boolean isAux, double value) {

        // Edits are made on a deep copy, so the held productExtend and the rows on screen are not
        // changed here; only the presenter receives the new values.
        OfflineProductExtend deepCopy = SerializeUtil.deepCopy(productExtend);
        for (OrderDetailSku sku : deepCopy.saleProduct.details) {
            // SKUs are matched by skuId and only the first match is changed; if none matches, the
            // copy is sent unchanged.
            if (sku.skuId != detail.skuId) {
                continue;
            }

            if (!isAux) {
                sku.quantity = value;
            } else {
                sku.auxiliaryQuantity = value;
            }

            break;
        }

        // position is the cart index given to setExtendData and tells the presenter which cart
        // entry the copy belongs to.
        cartPresenter.addOrUpdateProduct(deepCopy, position);
    }

    public int getPosition() {
        return position;
    }

    public void setExtendData(OfflineProductExtend productExtend, int position, int priceDecimals, int quantityDecimals) {
        this.position = position;
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = priceDecimals;
        this.productExtend = productExtend;

        // Worked out once per data load; convert reads it for every row.
        this.hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);

        // Without saleProduct the adapter keeps whatever rows it had before.
        if (this.productExtend.saleProduct != null) {
            setNewData(this.productExtend.saleProduct.details);
        }
    }

}
