/*
 * Shows an order's products: convert hands each ProductExtend's product and sale data to
 * OrderDetailProductAdapterHolder.bind together with three display flags.
 */
package com.cytatix.operator.biz.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

public class OrderDetailProductAdapter extends BaseQuickAdapter<ProductExtend, OrderDetailProductAdapterHolder> {

    private boolean showSent = false;

    private boolean hideCost = false;

    private boolean showCostPrice = true;

    OrderDetailProductAdapter(int layoutResId, @Nullable List<ProductExtend> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(OrderDetailProductAdapterHolder orderProductAdapterHolder, ProductExtend productExtend) {
        // totalQtyNotContainCount is always false here, so a nonzero batchDeliveryType also shows
        // the next arrow.
        orderProductAdapterHolder.bind(productExtend.product, productExtend.saleProduct, showSent, hideCost,
                false, showCostPrice);
    }

    /**
     * Unlike the other two setters this does not refresh rows, so it only affects rows bound after
     * the call.
     */
    public void setShowCostPrice(boolean showCostPrice) {
        this.showCostPrice = showCostPrice;
    }

    void setHideCost(boolean hideCost) {
        this.hideCost = hideCost;
        notifyDataSetChanged();
    }

    void setShowSent(boolean showSent) {
        this.showSent = showSent;
        notifyDataSetChanged();
    }
}
