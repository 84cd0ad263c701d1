/*
 * Lists each SKU of one stock-order product in a cart spec dialog, showing its spec name, unit
 * price and a quantity stepper, plus an auxiliary-unit stepper when the product needs one.
 * bindProduct must run before any row binds, because convert and the change handlers read the
 * product and precisions it stores. Stepper edits never change the bound product. updateQuantity
 * deep-copies it, sets the new value on the matching SKU in the copy, and passes the copy with the
 * fragment index to StockCommonFragment.Listener.onSpecChanged. The caller then decides whether to
 * bind a new product.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.branovo.operator.R;

public class StockOrderSpecListAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    private boolean auxEnabled;
    private ProductExtend productExtend;
    /**
     * Decimal places for the price text and for both steppers' quantities, all set in bindProduct.
     */
    private int pricePrecision, decimalPlaces;
    private final StockCommonFragment.Listener listener;

    /**
     * Sent back with every change so the listener knows which fragment's product was edited.
     */
    private int fragmentIndex;

    public StockOrderSpecListAdapter(StockCommonFragment.Listener listener) {
        super(R.layout.adapter_order_spec, null);
        this.listener = listener;

    }

    /**
     * While the product's conflictStatus is 1, the edit is refused with a toast and the stepper
     * text is reset to the item's current quantity at decimalPlaces.
     */
    private void handleQuantityChange(AddSubView addSubView, StockOrderProduct.Detail item, double value) {

        if (productExtend.stockOrderProduct.conflictStatus == 1) {
            ToastUtils.showShortToastRes(R.string.edit_shopping_cart_product_error);
            addSubView.setText(NumberFormatUtil.formatHalfUp(item.quantity, decimalPlaces));
            return;
        }

        updateQuantity(item, false, value);

    }

    private void handleAuxQuantityChange(StockOrderProduct.Detail item, double value) {
        updateQuantity(item, true, value);
    }

    private void updateQuantity(StockOrderProduct.Detail item, boolean isForAux, double value) {
        // The bound product and the row items stay unchanged; only the copy carries the new value.
        // Example: setting skuId 5 to 2.5 changes quantity on SKU 5 of the copy alone.
        ProductExtend productExtend = SerializeUtil.deepCopy(this.productExtend);
        for (OrderDetailSku sku : productExtend.stockOrderProduct.skuList) {
            // Stops at the first SKU with the same id; if none matches, the unchanged copy is
            // still sent to the listener.
            if (sku.skuId != item.skuId) continue;
            if(!isForAux) {
                sku.quantity = value;
            }else {
                sku.auxiliaryQuantity = value;
            }
            break;
        }
        if (listener != null) {
            listener.onSpecChanged(fragmentIndex, productExtend, false, false);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockOrderProduct.Detail item) {
        helper.setGone(R.id.tv_discount, false);

        // 规格属性
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", item.elements));

        // 金额
        String moneyStr = String.format("%s%s", LocaleUtils.getCurrencySymbol(),
                NumberFormatUtil.formatHalfUp(Double.valueOf(item.purchasePrice), pricePrecision));
        // Example: price 12.5 with pricePrecision 2 and unit name "box" shows the currency symbol
        // then "12.50/box"; an empty unit name leaves just the amount.
        String priceStr = !TextUtils.isEmpty(productExtend.stockOrderProduct.priceUnitName) ?
                String.format("%s/%s", moneyStr, productExtend.stockOrderProduct.priceUnitName) : moneyStr;
        NumberTextView priceTv = helper.getView(R.id.tv_spec_price);
        priceTv.setText(priceStr);
        priceTv.setTextColor(ContextCompat.getColor(priceTv.getContext(), R.color.kpBlue));

        // 数量
        AddSubView addSubView = helper.getView(R.id.add_sub_view);
        addSubView.setQty(CorporationManager.getCorpFlagConfig().unitStep, decimalPlaces, false);
        addSubView.applyBlueTint();
        addSubView.setText(NumberFormatUtil.formatHalfUp(item.quantity, decimalPlaces));
        // The listener is replaced on every bind so a recycled view reports for its current item;
        // the stepper itself is passed so a refused edit can reset its text.
        addSubView.setListener(value -> handleQuantityChange(addSubView, item, value));

        // 辅助单位数量
        if (auxEnabled) {
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, item.auxiliaryUnitName);

            AddSubView auxAddSubView = helper.getView(R.id.add_sub_view_aux);
            auxAddSubView.setVisibility(View.VISIBLE);
            auxAddSubView.setQtyConfig(CorporationManager.getCorpFlagConfig().getAuxUnitStep(), decimalPlaces, false, false);
            auxAddSubView.applyGrayTint();
            auxAddSubView.setText(NumberFormatUtil.formatHalfUp(item.auxiliaryQuantity, decimalPlaces));
            auxAddSubView.setListener(value -> handleAuxQuantityChange(item, value));
        }
    }

    /**
     * Stores everything convert and the handlers read, then replaces the rows from skuList. When
     * stockOrderProduct is null, the stored product still changes but the old rows stay.
     */
    public void bindProduct(ProductExtend productExtend, int index, int pricePrecision, int quantityPrecision) {
        fragmentIndex = index;
        decimalPlaces = quantityPrecision;
        this.pricePrecision = pricePrecision;
        this.productExtend = productExtend;
        this.auxEnabled = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);

        StockOrderProduct stockOrderProduct = productExtend.stockOrderProduct;
        if (stockOrderProduct != null) {
            setNewData(stockOrderProduct.skuList);
        }
    }

}
