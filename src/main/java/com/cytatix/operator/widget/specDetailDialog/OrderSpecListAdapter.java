/*
 * Lists the SKU rows of one cart product in an order being edited, with a price, discount, shipped
 * amount and quantity steppers for each row. setData must be called before binding: it stores the
 * product, its cart position and the decimal places, and loads the rows. A main-quantity change
 * must pass checks on conflict state, shipped amount, a removed unit, saleable limit and stock.
 * Only then does a deep copy with the new value go to ShoppingCartPresenter.saveCartProduct. An
 * auxiliary-quantity change skips these checks.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.data.CorporationManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpDataUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtil;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.utils.ProductOrderUtils;
import com.cytatix.operator.utils.SerializeUtil;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.branovo.operator.R;

public class OrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private int quantityDecimals;
    private int priceDecimals;

    private int position;

    private ProductExtend productExtend;
    private final ShoppingCartPresenter cartPresenter;

    private boolean hasAuxUnit;

    public OrderSpecListAdapter(ShoppingCartPresenter shoppingCartPresenter) {
        super(R.layout.adapter_order_spec, null);
        this.cartPresenter = shoppingCartPresenter;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail detail) {
        helper.setText(R.id.tv_spec_name, TextUtils.join(" ", detail.elements));
        //设置金额
        String priceText = String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtil.formatHalfUp(Double.valueOf(detail.selectPrice), priceDecimals));
        // A price unit is appended after a slash, e.g. "$5.00" with "kg" becomes "$5.00/kg".
        if (!TextUtils.isEmpty(detail.priceUnitName)) {
            priceText = String.format("%s/%s", priceText, detail.priceUnitName);
        }
        helper.setText(R.id.tv_spec_price, priceText);

        //判断价格是否有折扣, 并显示
        double discount = DoubleUtil.divide(detail.selectPrice, detail.price);
        // A ratio strictly between 0 and 1 counts as a discount: 9 over 12 gives 0.75, shown as
        // 75.00 plus the percent sign. Any other ratio hides the view.
        if (discount < 1 && discount > 0) {
            helper.setGone(R.id.tv_discount, true);
            String s = String.format(mContext.getString(R.string.order_product_discount_format), detail.priceName, NumberFormatUtil.formatHalfUp(Double.valueOf(discount * 100), 2), "%");
            helper.setText(R.id.tv_discount, s.replace(" ", ""));
        } else {
            helper.setGone(R.id.tv_discount, false);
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
        addSubView.setQtyConfig(CorporationManager.getCorpFlagConfig().qtyFlag, quantityDecimals, false, false);
        addSubView.setText(NumberFormatUtil.formatHalfUp(detail.quantity, quantityDecimals));
        // The stepper is passed along so that a refused change can reset its text to
        // detail.quantity.
        addSubView.setListener(qty -> onQuantityChanged(addSubView, detail, qty));

        if (hasAuxUnit) {
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, detail.auxiliaryUnitName);

            AddSubView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
            addSubViewAux.setVisibility(View.VISIBLE);
            addSubViewAux.setQtyConfig(CorporationManager.getCorpFlagConfig().auxQtyFlag(), quantityDecimals, false, false);
            addSubViewAux.applyGrayTint();
            addSubViewAux.setText(NumberFormatUtil.formatHalfUp(detail.auxiliaryQuantity, quantityDecimals));
            addSubViewAux.setListener(qty -> onAuxQuantityChanged(detail, qty));
        }
    }

    private void onQuantityChanged(AddSubView addSubView, SaleOrderData.Detail detail, double qty) {
        updateQuantity(addSubView, detail, qty);
    }

    private void onAuxQuantityChanged(SaleOrderData.Detail detail, double auxQty) {
        // Auxiliary edits go straight to applyQuantity, without the checks in updateQuantity.
        applyQuantity(detail, true, auxQty);
    }

    private void applyQuantity(SaleOrderData.Detail detail, boolean isAux, double value) {

        // Edits are made on a deep copy, so the held productExtend and the rows on screen stay
        // unchanged here; the presenter receives the copy.
        ProductExtend deepCopy = SerializeUtil.deepCopy(productExtend);
        for (OrderDetailSku sku : deepCopy.saleProduct.details) {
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

        // position is the cart index given to setData and tells the presenter which entry the copy
        // belongs to.
        cartPresenter.saveCartProduct(position, deepCopy, false, false);
    }

    private void updateQuantity(AddSubView addSubView, SaleOrderData.Detail detail, double value) {
        // When conflictStatus is 1 the change is refused with a toast, and the stepper shows the
        // old quantity again.
        if (productExtend.saleProduct.conflictStatus == 1) {
            ToastUtils.showShortToastRes(R.string.edit_shopping_cart_product_error);
            addSubView.setText(NumberFormatUtil.formatHalfUp(detail.quantity, quantityDecimals));
            return;
        }
        //判断输入的数量是否低于已发货数量
        if (checkDeliverQuantity(addSubView.getContext(), detail, value)) {
            // checkDeliverQuantity shows its own dialog when it refuses, so only the stepper text
            // is reset here.
            addSubView.setText(NumberFormatUtil.formatHalfUp(detail.quantity, quantityDecimals));
            return;
        }

        //判断选择的单位是否已删除
        int unitIndex = detail.unitIndex;
        // Guards the unitList.get(unitIndex) call below; on this path the stepper text is not
        // reset.
        if (unitIndex >= productExtend.product.unitList.size()) {
            ToastUtils.showShortToastRes(R.string.add_order_error_hint);
            return;
        }

        //是否超出可销售数量
        double productDeliverQuantity = ProductOrderUtils.getProductDeliverQuantity(productExtend, detail);
        Product product = productExtend.product;
        // limitSaleQuantity may change the typed value using the deliverable quantity, the product
        // stock and the chosen unit; the stock check below tests the limited value.
        value = ProductHelper.limitSaleQuantity(value, productDeliverQuantity, product.productStock, product.unitList.get(unitIndex));
        // Rejects a rise to a positive quantity when stock is zero or less, the stock limit setting
        // is on, and canOrder(1024L) is false.
        if (value > 0 && value > detail.quantity
                && productExtend.product.productStock <= 0
                && KpApp.getAppComponent().getModuleChecker().isModule1Enabled()
                && !AuthorityUtils.canOrder(1024L)) {
            // This refusal is silent: only the stepper text goes back to detail.quantity.
            addSubView.setText(NumberFormatUtil.formatHalfUp(detail.quantity, quantityDecimals));
            return;
        }

        // Only a value that passed every check, possibly after limiting, reaches the cart.
        applyQuantity(detail, false, value);
    }

    /**
     * 判断输入的数量是否越过已发货数量
     * @param context 弹窗的context
     * @param detail 表单详情
     * @param value 要修改的数量
     * @return true - 数量越过已发货数量, 禁止修改
     */
    private boolean checkDeliverQuantity(Context context, SaleOrderData.Detail detail, double value) {

        //草稿或发货类型不为1时, 不需要判断
        ShoppingCartRead read = KpApp.getAppComponent().getDataManager().getOrderManager().getCartRead();
        if (read.isDraft() || read.getDeliveryType() != 1) {
            return false;
        }

        //已发货数量为正时不能改小, 为负时不能改大
        if ((detail.realDeliverQuantity > 0.0 && value < detail.realDeliverQuantity)
                || (detail.realDeliverQuantity < 0.0 && value > detail.realDeliverQuantity)) {
            // E.g. with 5 shipped, 3 is refused but 5 or 8 is allowed. With -2 shipped, -1 and 0
            // are refused but -3 is allowed. With 0 shipped, no value is ever refused.
            OneButtonDialog.ButtonDialogBuilder builder = new OneButtonDialog.ButtonDialogBuilder();
            builder.setTitleText(context.getString(R.string.update_qty_error));
            OneButtonDialog dialog = builder.build(context);
            // The dialog can be closed only through its button, whose listener dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(v -> dialog.dismiss());
            dialog.show();
            return true;
        }

        return false;
    }


    public void setData(ProductExtend productExtend, int position, int priceDecimals, int quantityDecimals) {
        this.position = position;
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = priceDecimals;
        this.productExtend = productExtend;

        // Worked out once per load; each bind reads it to decide whether to show the auxiliary
        // stepper.
        this.hasAuxUnit = CorpDataUtils.needsAuxiliaryUnit(productExtend.product);

        // Without saleProduct the adapter keeps its old rows; updateQuantity also reads
        // saleProduct, so edits need it to be set.
        if (productExtend.saleProduct != null) {
            setNewData(productExtend.saleProduct.details);
        }
    }

}
