/*
 * Binds one product row for multi-select lists on top of BaseProductViewHolder's common binding.
 * After bindData fills the shared views, it turns off swiping and hides the share, edit, copy,
 * same-product-order and empty views. It then shows the check mark and sets its state from the
 * selected-products map, keyed by productId. Price text and unit are recomputed from the
 * sale-order settings, the product's status bits and mode through ProductHelper.getPriceDisplay.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.image.SaleOrderConfig;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.ProductHelper;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class MultiSelectProductViewHolder extends BaseProductViewHolder {

    public MultiSelectProductViewHolder(View itemView) {
        super(itemView);
    }

    public void bindProduct(ProductExtend productExtend, LongSparseArray<Product> selectedProducts, boolean multiSelect, int priceType, int unitType, String keyword) {
        Product product = productExtend.product;
        // 每次绑定时都更新为最新数据
        scale = unitType;
        priceScale = priceType;
        // The scales are stored before this check, so a row with no product keeps its earlier
        // bound content but gets the new scale values.
        if (product == null) {
            return;
        }
        bindData(productExtend, keyword, priceType, unitType);
        if (itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) itemView).setSwipeEnable(false);
        }
        tvWechatShare.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);
        tvSameProductOrder.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        ivCheck.setVisibility(View.VISIBLE);
        if (selectedProducts != null) {
            boolean selecte = selectedProducts.get(product.productId) != null;
            // The check state depends on both mode and membership. With multiSelect true, a
            // product absent from the map shows checked; with multiSelect false, only a product
            // present in the map does. A null map leaves the earlier check state as it was.
            ivCheck.setSelected(multiSelect == !selecte);
        }
        boolean isHideProductPrice = (productExtend.product.productStatus & 0x80L) != 0;
        SaleOrderConfig settings = this.settings;
        boolean hidePrice = settings.flagBit1;
        // 模式为1且需检查时，按产品自身判断是否显示价格
        boolean isShowNone = !isHideProductPrice && mode == 1 && hidePrice && settings.flagBit128
                ? !ProductHelper.isPriceChanged(productExtend) : hidePrice;
        // Example: with mode 1, flagBit1 and flagBit128 set and status bit 0x80 clear, the price
        // is hidden only when isPriceChanged returns false. In every other combination it is
        // hidden exactly when flagBit1 is set.
        Pair pricePair = ProductHelper.getPriceDisplay(productExtend, isShowNone, priceScale, mode);
        tvPrice.setText((CharSequence) pricePair.first);
        tvProductUnit.setText((CharSequence) pricePair.second);
    }
}
